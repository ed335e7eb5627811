/*
 * get registers the single instance on the Application once, and from then on it counts started
 * activities. The stop that brings the count to 0, outside a configuration change, marks the app
 * as backgrounded. The next start that brings the count back to 1 tells every listener the app has
 * returned, and also asks for the lock screen when a logged-in account has fingerprint lock on.
 * Every stop is passed on to the listeners as well.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts started activities to tell when the app goes to the background and comes back.
 * Coming back with a locked account asks the listeners for the lock screen.
 */
public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public static ForegroundMonitor instance;
    public final List<Listener> listeners = new ArrayList<>();
    public int startedCount;
    public boolean wasBackground;

    public interface Listener {
        void onLockRequired(Activity ctx);

        void onForeground(String activity);

        void onActivityStopped(Activity ctx);
    }

    public static synchronized ForegroundMonitor get(Context context) {
        if (instance == null) {
            instance = new ForegroundMonitor();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Example: leaving the app from A stops it (count 1 to 0, wasBackground set), and coming
        // back starts A (0 to 1), so the block runs once. A rotation stops A while
        // isChangingConfigurations is true, so wasBackground stays false and nothing fires.
        if (startedCount == 1 && wasBackground) {
            wasBackground = false;
            // Worked out once per return, so every listener gets the same answer, based on the
            // phone saved at login.
            boolean locked = AppPreferences.isLoggedIn() && AppPreferences.isLockFingerprint(AppPreferences.getLoginPhone());
            for (Listener listener : listeners) {
                listener.onForeground(activity.getClass().getSimpleName());
                if (locked) {
                    listener.onLockRequired(activity);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            wasBackground = true;
        }
        for (Listener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
