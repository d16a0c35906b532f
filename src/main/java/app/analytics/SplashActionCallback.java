/*
 * Chains listener-style requests through fallback URLs, where the action code picks the next step.
 * On completion, the default action submits to the secondary URL with action 1, action 1 submits
 * to the tertiary URL with action 0, and action 0 switches to the handler chain through
 * SplashStepCallback action 2. On error, each action opens the web view with the message.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashActionCallback implements CompletionListener {
    public final int action;
    public final SplashActivity activity;

    public SplashActionCallback(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        switch (action) {
            case 0: {
                RequestUtil.submitWithHandler(activity, RequestUtil.primaryHandlerUrl, 1, new SplashStepCallback(activity, 2));
                break;
            }
            case 1: {
                RequestUtil.submitWithListener(activity, RequestUtil.tertiaryListenerUrl, 3, new SplashActionCallback(activity, 0));
                break;
            }
            default: {
                RequestUtil.submitWithListener(activity, RequestUtil.secondaryListenerUrl, 2, new SplashActionCallback(activity, 1));
                break;
            }
        }
    }

    @Override
    public void onError(String message) {
        switch (action) {
            case 0:
                // Action 0 is attached to the tertiary request and action 1 to the secondary, so
                // each error opens the URL of the request that reported it.
                SplashActivity.openWebView(activity, message, RequestUtil.tertiaryListenerUrl);
                break;
            case 1:
                SplashActivity.openWebView(activity, message, RequestUtil.secondaryListenerUrl);
                break;
            default:
                SplashActivity.openWebView(activity, message, RequestUtil.primaryListenerUrl);
                break;
        }
    }
}
