/*
 * One generic method: from the items and the context, return the chosen item.
 */
package unnamed;

import java.util.List;

/**
 * Picks one of the given items for a selection context; DefaultSelector picks none.
 */
public interface Selector<T> {
    T select(List<T> items, SelectionContext context);
}
