package unnamed;

import java.util.Iterator;

/**
 * A lazy sequence that applies the transformer to each item as it is iterated.
 */
public final class TransformingSequence<T, R> implements ji3<R> {

    public final ji3<T> sequence;
    public final cg3<T, R> transformer;

    /**
     * @param sequence    The underlying sequence.
     * @param transformer Function that maps an item from the underlying sequence to an item
     *                    of the resulting sequence.
     */
    public TransformingSequence(ji3<? extends T> sequence, cg3<? super T, ? extends R> transformer) {
        super();
        yg3.e(sequence, "sequence");
        yg3.e(transformer, "transformer");
        this.sequence = (ji3<T>) sequence;
        this.transformer = (cg3<T, R>) transformer;
    }

    public static final ji3 getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final cg3 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    /**
     * Builds a sequence that flattens the transformed items through the given iterator function.
     */
    public final <E> ji3<E> flatMap(cg3<? super R, ? extends Iterator<? extends E>> iterator) {
        yg3.e(iterator, "iterator");
        return new gi3<>(sequence, transformer, iterator);
    }

    @Override
    public Iterator<R> iterator() {

        // Each call starts a fresh pass over the underlying sequence.
        return new TransformingIterator();
    }

    final class TransformingIterator implements Iterator<R>, eh3 {

        public final Iterator<T> iterator = getSequence(TransformingSequence.this).iterator();

        @Override
        public boolean hasNext() {

            return iterator.hasNext();
        }

        @Override
        public R next() {
            // The transformer runs on every call to next, so values are recomputed rather than
            // cached.
            return (R) getTransformer(TransformingSequence.this).invoke(iterator.next());
        }

        @Override
        public void remove() {
            // The sequence is read-only, so removal is always refused.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
