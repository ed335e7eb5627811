/*
 * Read-only iterator over the String keys of the owner's map, taken from its key set when
 * constructed; remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeyIterator implements Iterator<String> {
    public final KeyedMapHolder owner;
    public final Iterator<String> keyIterator;

    @Override
    public final String next() {
        return (String) this.keyIterator.next();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }

    public MapKeyIterator(KeyedMapHolder owner) {
        this.owner = owner;
        this.keyIterator = owner.map.keySet().iterator();
    }
}
