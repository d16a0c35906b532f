/*
 * Forwards activity pauses and resumes to the Adjust SDK so its session tracking follows whichever
 * activity is in the foreground. Every callback first rejects a null activity. The created,
 * started, stopped, destroyed and save-state callbacks do nothing beyond that check, so only
 * resume and pause change any state, and that state is held inside Adjust.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import util.StringHelper;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
        // Runs after the null check, so a null activity throws before Adjust is ever told about a
        // pause.
        Adjust.onPause();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
        // Unlike onActivityCreated, where the bundle may be null and is not checked, the state
        // bundle here must also be non-null.
        StringHelper.checkNotNullParameter(bundle, StringHelper.decode(new byte[]{}, new byte[]{}));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
        // Pairs with Adjust.onPause in onActivityPaused, so each resume and pause of any activity
        // reaches the SDK in the same order the system delivers them.
        Adjust.onResume();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        StringHelper.checkNotNullParameter(activity, StringHelper.decode(new byte[]{}, new byte[]{}));
    }
}
