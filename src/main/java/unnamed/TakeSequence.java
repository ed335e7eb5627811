/*
 * Lazy sequence that yields the wrapped sequence without its first count elements; skipping
 * happens inside the iterator on its first hasNext or next call, and drop folds a further skip
 * into a single count.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public TakeSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // A negative count is rejected, so -1 gives the message "count must be non-negative, but
        // was -1."
        if (this.count < 0) {
            String message = "count must be non-negative, but was " + this.count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Example: count 3 and drop(2) give a sequence over the original that skips 5. If the int
        // sum overflows to a negative value, this sequence is wrapped again with n, so the two
        // skips run one after the other.
        int total = this.count + n;
        return total < 0 ? new TakeSequence<>(this, n) : new TakeSequence<>(this.sequence, total);
    }

    @Override
    public Iterator<T> iterator() {
        // skips the first count elements of the wrapped sequence
        final class CountIterator implements Iterator<T>, MappedMarker {
            public final Iterator<T> iterator;
            public int left;

            public CountIterator(TakeSequence<T> owner) {
                iterator = TakeSequence.access$getSequence$p(owner).iterator();
                left = TakeSequence.access$getCount$p(owner);
            }

            /**
             * Called by both hasNext and next; once left reaches zero or the source runs out,
             * later calls do nothing, so a source shorter than count yields no elements.
             */
            public final void skip() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                skip();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new CountIterator(this);
    }

    /**
     * Static accessors through which the local iterator class reads the owner's fields.
     */
    public static final Sequence access$getSequence$p(TakeSequence owner) {
        return owner.sequence;
    }

    public static final int access$getCount$p(TakeSequence owner) {
        return owner.count;
    }
}
