/*
 * Observable operator that drops each item whose key, taken by keySelector, compares equal under
 * comparer to the previous item's key, so the first item and every changed one go downstream. The
 * observer stores the newest key even when it drops an item, so each item is compared with its
 * immediate predecessor. When e is nonzero, onNext forwards values to a unchecked and poll does
 * the filtering instead.
 */
package unnamed;

public final class DistinctUntilChangedOperator<T, K> extends k83<T,T> {
    public final c73<? super T, K> keySelector;
    public final r63<? super K, ? super K> comparer;

    public DistinctUntilChangedOperator(a63<T> source,
                                        c73<? super T, K> keySelector, r63<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(c63<? super T> observer) {
        a_5.subscribe(new DistinctObserver<>(observer, keySelector, comparer));
    }

    public static final class DistinctObserver<T, K> extends r73<T,T> {

        public final c73<? super T, K> keySelector;

        public final r63<? super K, ? super K> comparer;

        public K lastKey;

        public boolean hasValue;

        public DistinctObserver(c63<? super T> actual, c73<? super T, K> keySelector,
                         r63<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T value) {
            // Ignores values once d is set.
            if (d) {
                return;
            }

            if (this.e != 0) {
                a.onNext(value);
                return;
            }

            K key;

            try {
                // A failure in key selection or comparison goes to c, and this value is not
                // emitted.
                key = keySelector.apply(value);

                boolean equal;
                if (hasValue) {
                    equal = comparer.a(lastKey, key);
                    // The key is stored even for a dropped value; e.g. keys 1, 1, 2 emit the first
                    // 1, drop the second and emit 2.
                    lastKey = key;
                    if (equal) {
                        return;
                    }
                } else {
                    // The first value is always emitted and only sets the reference key.
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                c(ex);
                return;
            }

            a.onNext(value);
        }

        @Override
        public int requestFusion(int mode) {
            return d(mode);
        }


        @Override
        public T poll() throws Exception {
            // Skips equal-key values, so each call returns the next distinct value, or null once
            // c.poll returns null.
            for (;;) {
                T v = c.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return v;
                }

                if (!comparer.a(lastKey, key)) {
                    lastKey = key;
                    return v;
                }

                lastKey = key;
            }
        }
    }
}
