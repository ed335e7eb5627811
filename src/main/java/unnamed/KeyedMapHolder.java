/*
 * Keeps a string-keyed map, held by reference, for iteration over its keys.
 */
package unnamed;

import java.util.Map;

/**
 * Holds a map whose keys MapKeyIterator walks.
 */
public class KeyedMapHolder {
    public final Map<String, ?> map;

    public KeyedMapHolder(Map<String, ?> map) {
        this.map = map;
    }
}
