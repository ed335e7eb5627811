/*
 * Static styling hook for tab views; calling it leaves the passed views unchanged.
 */
package unnamed;

import android.view.View;

/**
 * Debug builds' tab styling of MainActivity; the tree holds no debug styles, so tabs keep their
 * layout style.
 */
public class TabStyleHelper {
    public static void applyTabStyles(View... tabs) {
    }
}
