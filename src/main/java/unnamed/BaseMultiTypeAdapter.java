/*
 * Replaces BaseQuickAdapter's single row layout with a per-item choice. getDefItemViewType asks
 * the delegate for an item's type, and onCreateDefViewHolder inflates the layout the delegate
 * gives for that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/** A BaseQuickAdapter whose rows take their type and layout from a MultiTypeDelegate. */
public abstract class BaseMultiTypeAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private MultiTypeDelegate<T> multiTypeDelegate;

    public BaseMultiTypeAdapter(List<T> data) {
        super(data);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Needs the delegate set before rows are first laid out. The position here already
        // excludes the header row.
        return multiTypeDelegate.getItemType(mData.get(position));
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(multiTypeDelegate.getLayoutId(viewType), parent, false));
    }
}
