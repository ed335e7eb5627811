/*
 * Lifecycle contract: start, stop and registration of an i62 listener.
 */
package unnamed;

public interface StateListener {
    void start();

    void stop();

    void addListener(i62 listener);
}
