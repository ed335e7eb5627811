/*
 * Map-like holder keyed by typed Key objects, keeping values in insertion order, while each
 * subclass decides how get finds a key. EmptyTypedMap is a shared instance whose get checks the
 * key through yg3.e and then returns null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TypedMap {
    public final Map<Key<?>, Object> values = new LinkedHashMap<Key<?>, Object>();

    public abstract <T> T get(Key<T> key);

    public final Map<Key<?>, Object> getValues() {
        return values;
    }

    public interface Key<T> {}

    public static final class EmptyTypedMap extends TypedMap {
        public static final EmptyTypedMap EMPTY = new EmptyTypedMap();

        @Override
        public <T> T get(Key<T> key) {
            yg3.e(key, "key");

            return null;
        }
    }
}
