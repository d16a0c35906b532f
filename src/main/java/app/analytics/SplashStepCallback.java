/*
 * Drives the handler-style fallback chain, where success at any step forwards the three strings to
 * SplashActivity.requestUrl. On failure, action 2 moves on to the secondary handler URL as action
 * 1, and action 1 moves to the tertiary URL as action 0. Action 0 reads three stored bases and
 * continues through SplashLoginCallback and SplashUrlCallback, which ends as action 3. A failure
 * at action 3 sends the user to the home runnable.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

import util.StringHelper;

public final class SplashStepCallback implements ResponseHandler {
    public final int action;
    public final SplashActivity activity;

    public SplashStepCallback(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String path, String flag) {
        SplashActivity.requestUrl(activity, url, path, flag);
    }

    @Override
    public void onFailure() {
        switch (action) {
            case 0: {
                SplashActivity splashActivity = activity;
                PrefsHolder prefs = PrefsHolder.getInstance();
                String n = StringHelper.decode(new byte[]{}, new byte[]{});
                // A missing key yields an empty base, so the URL below would be handlerPath alone.
                String primaryHost = prefs.prefs.getString(n, "");

                PrefsHolder prefs2 = PrefsHolder.getInstance();
                String n2 = StringHelper.decode(new byte[]{}, new byte[]{});
                String loginHost = prefs2.prefs.getString(n2, "");

                PrefsHolder prefs3 = PrefsHolder.getInstance();
                String n3 = StringHelper.decode(new byte[]{}, new byte[]{});
                String tokenHost = prefs3.prefs.getString(n3, "");

                StringBuilder sb = new StringBuilder();
                sb.append(primaryHost);
                sb.append(RequestUtil.handlerPath);
                String url = sb.toString();

                // The first stored base is tried now, and the other two ride along in
                // SplashLoginCallback for its own failure path.
                RequestUtil.submitWithHandler(splashActivity, url, 1,
                        new SplashLoginCallback(splashActivity, loginHost, tokenHost));
                break;
            }
            case 1: {
                RequestUtil.submitWithHandler(activity, RequestUtil.tertiaryHandlerUrl, 3, new SplashStepCallback(activity, 0));
                break;
            }
            case 2: {
                RequestUtil.submitWithHandler(activity, RequestUtil.secondaryHandlerUrl, 2, new SplashStepCallback(activity, 1));
                break;
            }
            default: {
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it to the main thread otherwise.
                activity.runOnUiThread(new SplashHomeRunnable(activity, 10));
                break;
            }
        }
    }
}
