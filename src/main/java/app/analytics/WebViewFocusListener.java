package app.analytics;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvelio.jili277.R;
import com.evvelio.wjbet.web.WebViewActivity;

/**
 * The address field's focus listener: on focus it shows the page's address, selected, and the go icon;
 * on leaving it shows the page title and the refresh icon.
 */
public final class WebViewFocusListener implements View.OnFocusChangeListener {
    public final WebViewActivity activity;
    public final int kind;

    public WebViewFocusListener(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        WebViewActivity activity = this.activity;
        EditText editText = activity.urlEditText;
        WebView webView = activity.webView;
        ImageView startButton = activity.startButton;
        if (hasFocus) {
            if (editText != null) {
                editText.setText(webView != null ? webView.getUrl() : null);
                editText.selectAll();
            }
            if (startButton != null) {
                startButton.setImageResource(R.drawable.go);
            }
        } else {
            if (editText != null) {
                editText.setText(webView != null ? webView.getTitle() : null);
            }
            if (startButton != null) {
                startButton.setImageResource(R.drawable.refresh);
            }
        }
    }
}
