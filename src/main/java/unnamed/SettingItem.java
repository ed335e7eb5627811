/*
 * Each row builds its own ViewHolder and fills it by position; the three line checks also take the
 * position, so one item can draw lines differently in different places.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** One row of a settings list: it makes and fills its own view, and says which lines it shows. */
public interface SettingItem {
    SettingAdapter.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    void bindViewHolder(SettingAdapter.ViewHolder viewHolder, int position);

    boolean showLongLineAtBottom(int position);

    boolean showShortLineAtBottom(int position);

    boolean showDividerAtTop(int position);
}
