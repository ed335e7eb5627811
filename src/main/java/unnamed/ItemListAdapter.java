/*
 * A RecyclerView adapter in which each ListItem builds its own holder and binds itself. DataHelper
 * owns the item list and the view types. onCreateViewHolder turns a view type back into an item
 * index and asks that item for its holder, so a view type identifies an item rather than a layout.
 * The DataObserver registered in the constructor forwards each change notification to DataHelper
 * as an end-exclusive position range.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * For support a special item view, you must implement {@link ListItem}
 *
 * @see ListItem
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> implements DataSetHost {
    public LayoutInflater inflater;

    public DataHelper dataHelper;

    public ItemListAdapter(Context context, List<? extends ListItem> items) {
        // The adapter passes itself as the DataSetHost, so the helper can refer back to it.
        dataHelper = new DataHelper(context, items, this);

        inflater = LayoutInflater.from(context);
        // Registered here so DataHelper sees every notification made on this adapter from the
        // start.
        registerAdapterDataObserver(new DataObserver(dataHelper));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem item = dataHelper.getItems().get(position);
        // Binding goes to the item's own ItemHolder, not to the RecyclerView wrapper.
        item.bind(holder.holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is converted back to an item index. If that index is at or past the list
        // size, the method returns null.
        int position = dataHelper.toItemIndex(viewType);
        ViewHolder holder = null;
        if (position < dataHelper.getItems().size()) {
            ListItem listItem = dataHelper.getItems().get(position);
            ListItem.ItemHolder itemHolder = listItem.createHolder(inflater, parent);
            holder = new ViewHolder(itemHolder);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataHelper.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataHelper.getItemType(position);
    }

    public static class DataObserver extends RecyclerView.AdapterDataObserver {
        public DataHelper helper;

        public DataObserver(DataHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onChanged() {
            // For the whole list the end is size, for example 0..5 for five items.
            helper.notifyRange(0, helper.getItems().size());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            helper.notifyRange(positionStart, positionStart + itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            helper.notifyRange(positionStart, positionStart + itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Covers both the old and the new positions. For example, moving 1 item from 2 to 7
            // notifies 2 to 8.
            int start = fromPosition > toPosition ? toPosition : fromPosition;
            int end = fromPosition > toPosition ? fromPosition + itemCount : toPosition + itemCount;
            helper.notifyRange(start, end);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removals go to notifyChangeRange instead of notifyRange, with the same end-exclusive
            // range.
            helper.notifyChangeRange(positionStart, positionStart + itemCount);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ListItem.ItemHolder holder;

        public ViewHolder(ListItem.ItemHolder holder) {
            // The item's own view becomes the view RecyclerView lays out and recycles.
            super(holder.itemView);
            this.holder = holder;
        }
    }
}
