/*
 * A single-method callback that receives one result value.
 */
package unnamed;

/**
 * Receives one result.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
