/*
 * Second link of a host-based listener chain after SplashFallbackCallback. On completion it sends
 * a code-3 request to secondaryUrl plus listenerPath, with a SplashRetryCallback for the same
 * base. On error it opens the web view at primaryUrl plus listenerPath.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashDownloadCallback implements CompletionListener {
    public final SplashActivity activity;
    public final String primaryUrl;
    public final String secondaryUrl;

    public SplashDownloadCallback(SplashActivity activity, String primaryUrl, String secondaryUrl) {
        this.activity = activity;
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    @Override
    public void onComplete() {
        StringBuilder sb = new StringBuilder();
        sb.append(secondaryUrl);
        sb.append(RequestUtil.listenerPath);
        String url = sb.toString();

        SplashActivity splashActivity = activity;
        RequestUtil.submitWithListener(splashActivity, url, 3, new SplashRetryCallback(splashActivity, secondaryUrl));
    }

    @Override
    public void onError(String error) {
        String base = primaryUrl;
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append(RequestUtil.listenerPath);
        String url = sb.toString();
        SplashActivity.openWebView(activity, error, url);
    }
}
