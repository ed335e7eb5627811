/*
 * Receives a result as an l63 value.
 */
package unnamed;

public interface ResultConsumer {
    void onResult(l63 disposable);
}
