package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

/**
 * The splash screen's last fallback: opens the web view at the home address, with no report address.
 */
public final class SplashHomeRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashHomeRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        SplashActivity.openWebView(activity, activity.homeUrl, "");
    }
}
