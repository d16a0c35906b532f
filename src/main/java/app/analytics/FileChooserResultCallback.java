/*
 * Receives the result of a file-picking activity and passes it to the WebView's pending file
 * callback, which WebViewChromeClient.onShowFileChooser stores in the activity's filePathCallback
 * field before it launches the picker.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvelio.wjbet.web.WebViewActivity;

public final class FileChooserResultCallback implements ActivityResultCallback {
    public final WebViewActivity activity;

    public FileChooserResultCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // Any result code other than RESULT_OK, such as RESULT_CANCELED when the user backs out,
        // answers null so the page's file input is released, and the stored callback is cleared.
        if (result.getResultCode() != Activity.RESULT_OK) {
            ValueCallback<Uri[]> filePathCallback = this.activity.filePathCallback;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            this.activity.filePathCallback = null;
            return;
        }
        Intent data = result.getData();
        // Only the single URI from Intent.getData is read, and a result with no data intent or no
        // URI is answered with null.
        Uri data2 = data != null ? data.getData() : null;
        if (data2 == null) {
            ValueCallback<Uri[]> filePathCallback2 = this.activity.filePathCallback;
            if (filePathCallback2 != null) {
                filePathCallback2.onReceiveValue(null);
                return;
            }
            return;
        }
        ValueCallback<Uri[]> filePathCallback3 = this.activity.filePathCallback;
        if (filePathCallback3 != null) {
            filePathCallback3.onReceiveValue(new Uri[]{data2});
        }
    }
}
