/*
 * Subclasses map an item to its type; registerItemType returns this for chaining, and a second
 * call for one type replaces its layout.
 */
package unnamed;

import android.util.SparseIntArray;

/** Item type of each row and the layout registered for each type (BRVAH's MultiTypeDelegate). */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public int getLayoutId(int type) {
        // An unregistered type gives 0.
        return layouts.get(type);
    }
}
