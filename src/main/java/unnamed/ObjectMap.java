package unnamed;

import java.util.TreeMap;

/**
 * Sorted map of comparable keys to values that MapEntrySet gives a live entry view of.
 */
public class ObjectMap extends TreeMap<Comparable, Object> {
}
