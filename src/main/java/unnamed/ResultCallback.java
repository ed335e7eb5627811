package unnamed;

/**
 * A callback with one result.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
