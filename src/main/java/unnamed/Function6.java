package unnamed;

/**
 * Marker for a six-argument function; it adds nothing to ResultFunction.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends ResultFunction<R> {
}
