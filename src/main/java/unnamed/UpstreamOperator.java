/*
 * Base for operators that keep an m53 source, passed through i73.e.
 */
package unnamed;

public abstract class UpstreamOperator<T, R> extends m53<R> {
    public final m53<T> source;

    public UpstreamOperator(m53<T> source) {
        this.source = i73.e(source, "source is null");
    }
}
