/*
 * Keeps a reference to a SplashActivity and does nothing else with it.
 */
package app.analytics;

import com.evvelio.wjbet.web.SplashActivity;

public final class SplashHolder {
    public final SplashActivity activity;

    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
