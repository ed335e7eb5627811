/*
 * Holds the DisplayMetrics of the latest activity passed to init in a static field, and falls back
 * to the application's metrics when none is held. The dp conversions use that density.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Keeps the display metrics of the screen in front, for size calculations made without a view.
 */
public final class AppInitializer {
    public static DisplayMetrics displayMetrics;

    public static void init(Application application, Activity activity) {
        // The application argument is not read; only the activity's metrics are kept.
        init(activity);
    }

    public static void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** The screen the metrics came from is gone: the application's apply until another screen starts. */
    public static void onActivityDestroyed(Activity activity) {
        // Compares by identity, so only the activity whose metrics are still held clears them.
        // Metrics already replaced by a newer screen's init are left alone.
        if (displayMetrics == activity.getResources().getDisplayMetrics()) {
            displayMetrics = null;
        }
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics != null ? displayMetrics : ContextHolder.getApplication().getResources().getDisplayMetrics();
    }

    /**
     * A tablet is a screen at least 600dp wide on its shortest side.
     */
    public static boolean isPad() {
        Configuration configuration = ContextHolder.getApplication().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** dp to pixels, rounded down / rounded up / to nearest, on the screen's metrics. */
    public static int dpToPxFloor(float dp) {
        // Example at density 2.75: 10 dp is 27.5, so floor gives 27, ceil gives 28, and dp2px
        // rounds to 28.
        return (int) Math.floor(dp * getDisplayMetrics().density);
    }

    public static int dpToPxCeil(float dp) {
        return (int) Math.ceil(dp * getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * getDisplayMetrics().density);
    }
}
