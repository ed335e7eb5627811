/*
 * A single-method function from one argument to one result.
 */
package unnamed;

/** A function of one argument with a result. */
public interface ResultFunction<A, R> {
    R apply(A arg);
}
