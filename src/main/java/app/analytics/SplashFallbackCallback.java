/*
 * First link of a host-based listener chain (host, then primaryUrl, then secondaryUrl). On
 * completion it submits a code-1 request to primaryUrl plus listenerPath and passes both remaining
 * URLs to SplashDownloadCallback. On error it opens the web view at host plus listenerPath.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashFallbackCallback implements CompletionListener {
    public final SplashActivity activity;
    public final String host;
    public final String primaryUrl;
    public final String secondaryUrl;

    public SplashFallbackCallback(SplashActivity activity, String host, String primaryUrl, String secondaryUrl) {
        this.activity = activity;
        this.host = host;
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    @Override
    public void onComplete() {
        String base = primaryUrl;
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append(RequestUtil.listenerPath);
        String url = sb.toString();

        SplashActivity splashActivity = activity;
        String secondary = secondaryUrl;
        RequestUtil.submitWithListener(splashActivity, url, 1, new SplashDownloadCallback(splashActivity, base, secondary));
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
