/*
 * Reads ForegroundMonitor's started-activity count, and any count above zero counts as foreground.
 */
package unnamed;

import android.content.Context;

/**
 * Whether one of the app's activities is started (counted by ForegroundMonitor).
 */
public class AppStateHelper {

    public static boolean isAppInForeground(Context context) {
        return ForegroundMonitor.get(context).startedCount > 0;
    }
}
