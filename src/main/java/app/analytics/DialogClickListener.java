package app.analytics;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelio.wjbet.web.SplashActivity;
import com.evvelio.wjbet.web.WebViewActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: { // case_openSettings
                SplashActivity splashActivity = (SplashActivity) activity;
                int def = SplashActivity.defaultValue;
                splashActivity.openAppNotificationSettings();
                break;
            }
            case 1: { // case_checkNetwork
                SplashActivity splashActivity = (SplashActivity) activity;
                int def = SplashActivity.defaultValue;
                splashActivity.checkNetwork();
                break;
            }
            case 2: { // case_openSettings2
                SplashActivity splashActivity = (SplashActivity) activity;
                int def = SplashActivity.defaultValue;
                splashActivity.openAppNotificationSettings();
                break;
            }
            case 3: { // case_checkNetwork2
                SplashActivity splashActivity = (SplashActivity) activity;
                int def = SplashActivity.defaultValue;
                splashActivity.checkNetwork();
                break;
            }
            default: { // case_webViewDismiss
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                int def = WebViewChromeClient.NO_VALUE;
                WebView secondaryWebView = webViewActivity.secondaryWebView;
                if (secondaryWebView != null) {
                    secondaryWebView.destroy();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
