/*
 * Selector shared through a static instance; its select returns null for any list.
 */
package unnamed;

import java.util.List;

public class DefaultSelector<T> implements Selector<T> {
    public static DefaultSelector instance = new DefaultSelector();

    @Override
    public T select(List<T> items, SelectionContext selectors) {
        return null;
    }
}
