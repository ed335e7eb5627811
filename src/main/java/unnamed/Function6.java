package unnamed;

import kotlin.Function;

/**
 * Marker for a six-argument function; it adds nothing to Function.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
