package unnamed;

/**
 * A function of one argument returning R, called through invoke.
 */
public interface Function1<P1, R> extends ResultFunction<R> {
    R invoke(P1 p1);
}
