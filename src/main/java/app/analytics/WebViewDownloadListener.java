/*
 * Hands any download the WebView starts to another app. It builds an intent whose data is the
 * download URL and starts it in a new task. Any exception, such as no app being able to handle the
 * intent, is printed and the download is dropped.
 */
package app.analytics;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.evvelio.wjbet.web.WebViewActivity;

import util.StringHelper;

public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewActivity activity;

    public WebViewDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            Intent intent = new Intent(
                    StringHelper.decode(new byte[]{}, new byte[]{}),
                    Uri.parse(url)
            );
            // Adding FLAG_ACTIVITY_NEW_TASK lets the target app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
