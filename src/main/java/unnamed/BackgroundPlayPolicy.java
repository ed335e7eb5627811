/*
 * Decided by API level alone: isImmediate is true below Android 10 (Q) and false from Q on.
 */
package unnamed;

import android.os.Build;

/**
 * When the full-screen video goes on in the floating window after the Home or Recents key. Before
 * Android 10 it starts at once; from 10 on an app may start it only once it has really left the
 * front, so the screen waits for that (VideoPlayActivity's foreground check).
 */
public class BackgroundPlayPolicy {

    public static boolean isImmediate() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
