/*
 * Keeps the shown rows in the public items list, which setData swaps by reference without copying.
 * Subclasses call clickListener with a tapped item. The showAmount flag, flipped by
 * setMoneyVisible, tells subclass rows whether to mask amounts, and each change redraws every row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list (items) whose subclasses build their own holders and report a
 * tapped item to the OnItemClickListener.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public List<T> items = new ArrayList<>();
    public OnItemClickListener<T> clickListener;

    /** Replaces the rows (a null list clears them) and redraws. */
    public void setData(List<T> data) {
        // The caller's list becomes the adapter's own, so both share it. A null list becomes a
        // fresh empty one, so getItemCount never meets null.
        items = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Whether rows show their amounts or mask them with "****" (the asset screens' eye toggle). */
    public boolean showAmount = true;

    public void setMoneyVisible(boolean visible) {
        showAmount = visible;
        // Redraws every row, since any of them may show or mask an amount.
        notifyDataSetChanged();
    }

    /** An income amount in the rise/fall colour of its sign; a masked or non-numeric text in the flat one. */
    public void setIncomeText(android.widget.TextView view, String text) {
        view.setText(text);
        view.setTextColor(ColorUtils.riseFallColor(text));
    }
}
