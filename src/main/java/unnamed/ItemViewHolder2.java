/*
 * View holder on ViewOverlayBase whose click callbacks add the clicked item view to
 * overlayViewGroup on a primary click and remove it on a secondary click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewHolder2 extends ViewOverlayBase implements ViewClickListener {
    public ItemViewHolder2(Context context, ViewGroup parent, View itemView) {
        super(context, parent, itemView);
    }

    public static ItemViewHolder2 fromGroup(ViewGroup parent) {
        // The cast throws ClassCastException if createFrom builds anything other than an
        // ItemViewHolder2.
        return (ItemViewHolder2) ViewOverlayBase.createFrom(parent);
    }

    @Override
    public void onPrimaryClick(View itemView) {
        overlayViewGroup.add(itemView);
    }

    @Override
    public void onSecondaryClick(View itemView) {
        overlayViewGroup.remove(itemView);
    }
}
