/*
 * Implementers choose their reaction from the single int alone.
 */
package unnamed;

/**
 * A tap on the video error view's action, with the status it shows.
 */
public interface ErrorActionListener {
    void onAction(int action);
}
