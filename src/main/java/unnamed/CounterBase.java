/*
 * Adds a thread-safe integer counter, starting at zero, to BaseCounter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterBase extends BaseCounter {
   public final AtomicInteger counter = new AtomicInteger();
}
