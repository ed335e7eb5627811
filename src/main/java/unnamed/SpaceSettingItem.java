/*
 * Draws a full-width empty View as a fixed gap and turns off every line around it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** A blank gap between groups of settings rows. */
public class SpaceSettingItem extends BaseSettingItem {
    @Override
    public SettingAdapter.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The height is R.dimen.d_12, read from the inflater's context.
        View gap = new View(layoutInflater.getContext());
        gap.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                layoutInflater.getContext().getResources().getDimensionPixelSize(R.dimen.d_12)));
        return new SettingAdapter.ViewHolder(gap);
    }

    @Override
    public void bindViewHolder(SettingAdapter.ViewHolder viewHolder, int position) {
    }

    @Override
    public boolean showLongLineAtBottom(int position) {
        // All three line checks return false, so no line touches the gap at either edge.
        return false;
    }

    @Override
    public boolean showShortLineAtBottom(int position) {
        return false;
    }

    @Override
    public boolean showDividerAtTop(int position) {
        return false;
    }
}
