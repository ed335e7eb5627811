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
}
