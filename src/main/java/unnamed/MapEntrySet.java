/*
 * Presents an ObjectMap's entries as a live Set of Map.Entry values, so each operation reads or
 * writes the backing map directly. An entry counts as a member when the map holds its key with an
 * equal value. remove and add check membership first, then delete or put by key, and iteration
 * delegates to MapEntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet<Map.Entry> {

        public final ObjectMap map;

        public MapEntrySet(final ObjectMap map) {
            this.map = map;
        }

        @Override
        public final void clear() {
            map.clear();
        }

        @Override
        public final boolean contains(final Object rawInput) {
            // Any argument that is not a Map.Entry causes a ClassCastException here rather than a
            // false result.
            Map.Entry input = (Map.Entry) rawInput;
            Object key = input.getKey();
            Object realValue = map.get(key);
            Object value = input.getValue();
            // The identity test covers two nulls, so whenever get yields null for the key, an
            // entry whose value is null is reported as contained.
            return realValue == value || (realValue != null && realValue.equals(value));
        }

        @Override
        public final Iterator<Map.Entry> iterator() {
            return new MapEntryIterator(map);
        }

        @Override
        public final boolean remove(final Object rawInput) {
            Map.Entry input = (Map.Entry) rawInput;
            if (contains(input)) {
                Object key = input.getKey();
                map.remove(key);
                return true;
            }
            return false;
        }

        @Override
        public final int size() {
            return map.size();
        }

        @Override
        public final boolean add(final Map.Entry input) {
            if (!contains(input)) {
                // The key is cast to Comparable, so adding an entry whose key is not Comparable
                // throws ClassCastException.
                map.put((Comparable) input.getKey(), input.getValue());
                return true;
            }
            return false;
        }
    }
