package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Math utilities for saturating {@code long} arithmetic.
 */
public final class SaturatedMath {

  /**
   * Adds {@code delta} to {@code value}, capping the result at {@link Long#MAX_VALUE}.
   *
   * @param value the initial value that will be incremented by {@code delta}
   * @param delta argument for saturating addition operator
   * @return the previous value
   */
  public static long getAndAddSaturated(AtomicLong value, long delta) {
    while (true) {
      long current = value.get();
      // Once saturated the value never changes again, so the loop exits without a compare-and-set.
      if (current == Long.MAX_VALUE)
        return(Long.MAX_VALUE);
      long next = saturatedAdd(current, delta);
      // If another thread changed the value since it was read, the add is retried on the fresh
      // value.
      if (value.compareAndSet(current, next))
        return current;
    }
  }

  public static long saturatedAdd(long a, long b) {
    // For example, Long.MAX_VALUE plus 1 wraps negative and becomes Long.MAX_VALUE; a negative
    // delta giving a negative sum is capped too.
    long naiveSum = a + b;
    // A negative sum is treated as an overflow and capped.
    return naiveSum < 0L ? Long.MAX_VALUE : naiveSum;
  }
}
