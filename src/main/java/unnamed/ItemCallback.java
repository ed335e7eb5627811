/*
 * Hands a caller an item and one value belonging to it in a single call.
 */
package unnamed;

/**
 * A callback with an item and a value, e.g. a link's title and address.
 */
public interface ItemCallback<T, V> {
    void callback(T item, V value);
}
