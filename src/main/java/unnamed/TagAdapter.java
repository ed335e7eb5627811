/*
 * Base adapter that a TagFlowLayout reads for the tag count, the items and their views. The layout
 * registers itself through attach so that later data changes can be pushed back to it.
 */
package unnamed;

import android.view.View;

import com.fenmero.rice.android.ui.view.flowLayout.FlowLayout;
import com.fenmero.rice.android.ui.view.flowLayout.TagFlowLayout;

import java.util.List;

/** The tags of a TagFlowLayout: one view per item; notifyDataChanged rebuilds them. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // A null list counts as no tags instead of failing; getItem still needs a non-null list
        // and a position below getCount.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        // Before attach there is no layout, so this call does nothing.
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
