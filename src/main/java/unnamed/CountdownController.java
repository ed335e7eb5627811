/*
 * Keeps one callback in a public field, null until some caller assigns it.
 */
package unnamed;

/**
 * Holds the callback that CountdownRunnable tells when a countdown has finished.
 */
public class CountdownController {
    public Callback callback;

    public interface Callback {
        void onFinish();
    }
}
