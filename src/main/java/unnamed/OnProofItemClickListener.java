/*
 * Callback for tapping an uploaded proof picture, identified by position and itemId.
 */
package unnamed;

import android.view.View;

/** A tap on a picture of the proof list: action "delete" or "again" (retry its upload). */
public interface OnProofItemClickListener {
    void onItemClick(View view, int position, String itemId, String action);
}
