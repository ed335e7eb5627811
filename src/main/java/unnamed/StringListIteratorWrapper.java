/*
 * Read-only ListIterator over the string list of a StringListHolder, starting at startIndex.
 * hasNext, next, previous and the index methods pass straight to a list iterator made once in the
 * constructor. remove, add and set always throw UnsupportedOperationException, so the list cannot
 * be changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator {
    public final ListIterator<String> iterator;
    public final StringListHolder owner;
    public final int startIndex;

    public StringListIteratorWrapper(StringListHolder owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        // Under the List contract a start index outside 0 to size makes listIterator throw
        // IndexOutOfBoundsException.
        this.iterator = StringListHolder.getList(owner).listIterator(startIndex);
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // next and previous yield Strings but are typed Object because the class implements the
        // raw ListIterator.
        return (String) this.iterator.next();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
