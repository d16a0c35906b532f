/*
 * Handler-chain step that carries two stored bases. Success forwards the three returned strings to
 * SplashActivity.requestUrl. Failure tries login plus handlerPath with code 2, and hands token to
 * SplashUrlCallback as the base to try after that.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashLoginCallback implements ResponseHandler {
    public final SplashActivity activity;
    public final String login;
    /**
     * Used only as the next fallback base after the login request fails.
     */
    public final String token;

    public SplashLoginCallback(SplashActivity activity, String login, String token) {
        this.activity = activity;
        this.login = login;
        this.token = token;
    }

    @Override
    public void onSuccess(String str1, String str2, String str3) {
        SplashActivity.requestUrl(activity, str1, str2, str3);
    }

    @Override
    public void onFailure() {
        StringBuilder sb = new StringBuilder();
        sb.append(login);
        sb.append(RequestUtil.handlerPath);
        String url = sb.toString();

        SplashActivity splashActivity = activity;
        RequestUtil.submitWithHandler(splashActivity, url, 2, new SplashUrlCallback(splashActivity, token));
    }
}
