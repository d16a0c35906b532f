/*
 * Routes a dialog button click by an action code fixed at construction. Codes 0 and 2 open the
 * app's notification settings on a SplashActivity, and codes 1 and 3 rerun its network check. Any
 * other code destroys the WebViewActivity's secondary web view, when there is one, and dismisses
 * the dialog.
 */
package app.analytics;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelio.wjbet.web.SplashActivity;
import com.evvelio.wjbet.web.WebViewActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Codes 0 to 3 need a SplashActivity and every other code needs a WebViewActivity; a mismatch
     * makes the cast throw ClassCastException.
     */
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.openAppNotificationSettings();
                break;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.checkNetwork();
                break;
            }
            // PermissionResultCallback wires code 2 to the positive button and code 3 to the
            // negative button of its permission dialog.
            case 2: {
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.openAppNotificationSettings();
                break;
            }
            case 3: {
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.checkNetwork();
                break;
            }
            default: {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                WebView secondaryWebView = webViewActivity.secondaryWebView;
                if (secondaryWebView != null) {
                    secondaryWebView.destroy();
                }
                // The default branch is the only one that dismisses the dialog itself.
                dialog.dismiss();
                break;
            }
        }
    }
}
