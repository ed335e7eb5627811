/*
 * Comparison helpers: compareNullable orders null before any non-null value, and naturalOrder
 * hands out the one shared NaturalComparators.INSTANCE, cast to whatever element type the caller
 * asks for.
 */
package unnamed;

import java.util.Comparator;

public class ComparatorUtils {
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // The same reference, two nulls included, counts as equal before any compareTo call; for
        // example, compareNullable(null, "a") gives -1.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }

    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return (Comparator<T>) (Comparator) NaturalComparators.INSTANCE;
    }
}
