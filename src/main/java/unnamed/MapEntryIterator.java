/*
 * Thin iterator that forwards hasNext, next and remove to one entry-set iterator made when it is
 * built.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks an ObjectMap's entries for MapEntrySet; remove takes the entry out of the map.
 */
public class MapEntryIterator implements Iterator<Map.Entry> {
    public final Iterator<Map.Entry<Comparable, Object>> entries;

    public MapEntryIterator(ObjectMap map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }

    @Override
    public void remove() {
        // Follows the Iterator rule: valid once per next call, on the entry just returned.
        entries.remove();
    }
}
