/*
 * Reads the display size and orientation from a context's display metrics. The sizes are in pixels
 * and follow the current orientation, so width and height swap when the device rotates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Display size in pixels, and its orientation.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize() {
        // The application context is used, so this works without an Activity.
        DisplayMetrics metrics = ContextHolder.getApplication().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isLandscape(Context context) {
        // Compares the configuration orientation with ORIENTATION_LANDSCAPE, so portrait and
        // undefined orientations both give false.
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }
}
