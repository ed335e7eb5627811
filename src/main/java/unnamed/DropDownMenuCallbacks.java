/*
 * Serves only as a holder for the listener type; the listener receives the confirm button, not the
 * chosen options.
 */
package unnamed;

import android.widget.TextView;

/** Callbacks of a drop-down filter panel. */
public final class DropDownMenuCallbacks {
    /** The options chosen in a panel are confirmed (showText is the confirm button). */
    public interface OnOptionSelectedListener {
        void onConfirm(TextView showText);
    }
}
