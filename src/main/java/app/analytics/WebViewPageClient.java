/*
 * Decides where each WebView navigation goes. URLs with a fixed prefix load in place. URLs under
 * the activity's primary or secondary domain open in a new WebViewActivity, which receives the URL
 * as an extra. Any other URL is sent out through an external intent in a new task. Both
 * redirecting branches also dismiss the activity's dialog when one is showing.
 */
package app.analytics;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDialog;

import com.evvelio.wjbet.web.WebViewActivity;

import util.StringHelper;

public final class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        if (request != null) {
            uri = request.getUrl();
        }
        // A null request or URL becomes the text "null", which then falls through the prefix and
        // domain checks.
        String urlStr = String.valueOf(uri);
        String prefix = StringHelper.decode(new byte[]{}, new byte[]{});
        if (urlStr.startsWith(prefix)) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        WebViewActivity webViewActivity = activity;
        // Both domain fields must be non-null, or startsWith throws NullPointerException.
        if (urlStr.startsWith(webViewActivity.primaryDomain) ||
            urlStr.startsWith(webViewActivity.secondaryDomain)) {
            Intent intent = new Intent(webViewActivity, WebViewActivity.class);
            String key = StringHelper.decode(new byte[]{}, new byte[]{});
            intent.putExtra(key, urlStr);
            webViewActivity.startActivity(intent);
            AppCompatDialog dialog = webViewActivity.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Returning false means the current WebView also loads this URL, in addition to the
            // new activity opening it.
            return false;
        } else {
            try {
                Intent intent = new Intent(
                    StringHelper.decode(new byte[]{}, new byte[]{}),
                    Uri.parse(urlStr)
                );
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webViewActivity.startActivity(intent);
                AppCompatDialog dialog = webViewActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
        // Returning true cancels the load in this WebView, even when starting the external intent
        // failed and was swallowed.
        return true;
    }
}
