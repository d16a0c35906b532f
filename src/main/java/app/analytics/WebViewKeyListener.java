/*
 * Turns an Enter key-down in a view into a click on the activity's start button, then clears focus
 * from its URL field. The listener never consumes the event.
 */
package app.analytics;

import android.view.KeyEvent;
import android.view.View;

import com.evvelio.wjbet.web.WebViewActivity;

public final class WebViewKeyListener implements View.OnKeyListener {
    public final WebViewActivity activity;

    public WebViewKeyListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        WebViewActivity webViewActivity = activity;

        boolean isEnter = keyCode == KeyEvent.KEYCODE_ENTER;
        // Because isDown already requires isEnter, an Enter key-up does nothing and only the down
        // event triggers the click.
        boolean isDown = isEnter && event.getAction() == KeyEvent.ACTION_DOWN;

        if (isEnter && isDown) {
            View startBtn = webViewActivity.startButton;
            if (startBtn != null) {
                startBtn.callOnClick();
            }
            View urlField = webViewActivity.urlEditText;
            if (urlField != null) {
                urlField.clearFocus();
            }
            // Returning false lets the view's default Enter handling still run after the click.
            return false;
        }
        return false;
    }
}
