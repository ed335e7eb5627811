/*
 * Writes the notification's extras to the debug log under the PushDispatcher tag; the intent is
 * not read and nothing is started.
 */
package unnamed;

import android.content.Intent;

import com.fenmero.baselibrary.utils.GSLog;

/**
 * Stand-in for the push routing of a notification's n_extras: push is not rebuilt, so the extras
 * are only logged.
 */
public class PushDispatcher {
    public static void dispatchExtras(Intent intent, String extras) {
        GSLog.logDebugTagged("PushDispatcher", "push extras not routed: " + extras);
    }
}
