/*
 * Last link of the host-based listener chain. Completion does nothing, and an error opens the web
 * view at host plus listenerPath.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashRetryCallback implements CompletionListener {
    public final SplashActivity activity;
    public final String host;

    public SplashRetryCallback(SplashActivity activity, String host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onComplete() {
        // no-op
    }

    @Override
    public void onError(String error) {
        String base = host;
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append(RequestUtil.listenerPath);
        String url = sb.toString();
        SplashActivity.openWebView(activity, error, url);
    }
}
