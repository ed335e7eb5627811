/*
 * Static helpers that act on an Activity's window; every alias forwards to setTransparentStatusBar
 * or setDarkMode. Call setTransparentStatusBar before setDarkMode, because it overwrites all
 * system UI flags and would drop the light-bar flag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon style.
 */
public final class StatusBarUtils {

    public static int getStatusBarHeight() {
        // Looks up the framework dimension by name in the application's resources; when it is
        // absent, getIdentifier gives 0 and the height returned is 0.
        int id = ContextHolder.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ContextHolder.getApplication().getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour set below takes effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content now lays out under the status bar, so screens must leave room for it themselves,
        // for example with getStatusBarHeight.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    /**
     * Dark icons on a light bar when dark is true, light icons otherwise.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-bar bit changes; other flags already set, such as the layout ones, stay.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setDarkMode(activity, dark);
    }

    // The names below are the ones callers use for the same two jobs.
    public static void setTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setup(Activity activity) {
        setTransparentStatusBar(activity);
    }

    /**
     * As with setDarkMode, true here gives dark icons.
     */
    public static void setLightMode(Activity activity, boolean dark) {
        setDarkMode(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        setDarkMode(activity, dark);
    }
}
