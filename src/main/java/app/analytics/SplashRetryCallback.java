package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashRetryCallback implements CompletionListener {
    public final SplashActivity activity;
    public final String message;

    public SplashRetryCallback(SplashActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onComplete() {
        // no-op
    }

    @Override
    public void onError(String error) {
        String base = message;
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append(RequestUtil.listenerPath);
        String url = sb.toString();
        SplashActivity.openWebView(activity, error, url);
    }
}
