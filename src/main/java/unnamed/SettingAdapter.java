/*
 * Gives each SettingItem class its own view type, builds a holder through the first item of that
 * class, and binds each row through its own item. itemClasses only grows, so a class keeps its
 * type number.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings list: each row's item makes its own holder (one view type per item class, so a
 * holder is only reused for a row of its class) and fills it.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<SettingItem> items;
    /**
     * Filled lazily by getItemViewType; a class's index in this list is its view type.
     */
    private final List<Class<?>> itemClasses = new ArrayList<>();

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        if (!itemClasses.contains(items.get(position).getClass())) {
            itemClasses.add(items.get(position).getClass());
        }
        // Types follow first appearance: items of classes A, B, A give types 0, 1, 0.
        return itemClasses.indexOf(items.get(position).getClass());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (SettingItem item : items) {
            // The first item of the type's class builds the holder; the row it later binds may be
            // a different item of that class.
            if (item.getClass() == itemClasses.get(viewType)) {
                return item.createViewHolder(inflater, parent);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
