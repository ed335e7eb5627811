/*
 * Maps the AdapterModel hooks onto createViewHolder and bindViewHolder. create and bind are final
 * and only forward, so subclasses implement just the two abstract methods. A row also remembers
 * the ModelListAdapter given to it through the package-private setAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a ModelListAdapter list (the old search's rows): it creates its own holder and binds
 * it. This is the AdapterModel role under the names its callers use.
 */
public abstract class ListModel extends AdapterModel<ListModel.ItemHolder> {

    private ModelListAdapter adapter;

    public abstract ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(ItemHolder holder, int position);

    @Override
    public final ItemHolder create(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    public final void bind(ItemHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    /** The adapter that last bound this row. */
    public ModelListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stays null until code in this package sets an adapter.
     */
    void setAdapter(ModelListAdapter adapter) {
        this.adapter = adapter;
    }

    public static class ItemHolder extends AdapterModel.Holder {
        public final View rootView;

        public ItemHolder(View itemView) {
            super(itemView);
            // The same view as itemView, under the name that row code uses.
            rootView = itemView;
        }
    }
}
