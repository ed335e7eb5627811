/*
 * Lets subclasses implement list size and removal through getSize and removeAt; the standard size
 * and remove(int) are final and only forward to them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class SizedList<E> extends AbstractList<E> implements List<E>, KMutableList {
    public abstract int getSize();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
