/*
 * Lazily yields a source sequence's elements for as long as a predicate accepts them, stopping at
 * the first rejected one. The iterator looks one element ahead: hasNext() and next() fetch through
 * advance() only when nothing is buffered, and next() hands out the buffered element and clears
 * it. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteringSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>)predicate;
    }

    @Override
    public Iterator<T> iterator() {

        final class FilterIterator implements Iterator<T>, KMappedMarker {

            public final Iterator<T> iterator;
            /**
             * -1 means nothing has been fetched yet, 1 means nextItem holds an accepted element,
             * and 0 means ended. Since advance() runs only from -1, an ended iterator stays ended.
             */
            public int state;
            public T nextItem;

            {
                // Each iterator() call gets its own source iterator, so separate iterations start
                // from the beginning independently.
                iterator = FilteringSequence.getSource(FilteringSequence.this).iterator();
                state = -1;
            }

            // Ends the sequence at the first element that fails the predicate.
            public final void advance() {
                // For source 2, 4, 5, 6 and an is-even predicate, the iterator yields 2 and 4,
                // then 5 fails and sets state 0, so 6 is never read.
                if (iterator.hasNext()) {
                    T item = iterator.next();
                    if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(item))) {
                        state = 1;
                        nextItem = item;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public T next() {
                if (state == -1) {
                    advance();
                }
                if (state == 0)
                    throw new NoSuchElementException();
                T result = nextItem;
                // Clearing the buffer and resetting to -1 makes the following call fetch a fresh
                // element.
                nextItem = null;
                state = -1;
                return result;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FilterIterator();
    }

    public static final Function1 getPredicate(FilteringSequence $this) {
        return $this.predicate;
    }

    public static final Sequence getSource(FilteringSequence $this) {
        return $this.source;
    }
}
