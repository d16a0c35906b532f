/*
 * Lazily creates a single process-wide holder for one private SharedPreferences file, opened
 * through the context stored in App.appContext.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelio.wjbet.web.App;

import util.StringHelper;

public final class PrefsHolder {
    public static PrefsHolder instance;
    public final SharedPreferences prefs;

    static {
        StringHelper.decode(new byte[]{}, new byte[]{});
    }

    public PrefsHolder() {
        // App.appContext must be set before the first getInstance call, or this throws
        // NullPointerException.
        Context ctx = App.appContext;
        this.prefs = ctx.getSharedPreferences(StringHelper.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Checks instance both outside and inside the lock, so only the first caller constructs it and
     * later calls skip locking.
     */
    public static PrefsHolder getInstance() {
        if (instance == null) {
            synchronized (PrefsHolder.class) {
                if (instance == null) {
                    instance = new PrefsHolder();
                }
            }
        }
        return instance;
    }
}
