/*
 * Handler-chain step holding one more base URL. Success forwards the three strings to
 * SplashActivity.requestUrl. Failure tries url plus handlerPath with code 3 and ends the chain
 * with SplashStepCallback action 3.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashUrlCallback implements ResponseHandler {
    public final SplashActivity activity;
    public final String url;

    public SplashUrlCallback(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(String str1, String str2, String str3) {
        SplashActivity.requestUrl(activity, str1, str2, str3);
    }

    @Override
    public void onFailure() {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append(RequestUtil.handlerPath);
        String url2 = sb.toString();

        SplashActivity splashActivity = activity;
        RequestUtil.submitWithHandler(splashActivity, url2, 3, new SplashStepCallback(splashActivity, 3));
    }
}
