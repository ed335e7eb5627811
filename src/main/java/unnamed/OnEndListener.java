/*
 * Single-method listener for the end of a count-up animation.
 */
package unnamed;

/**
 * Called when RaiseNumberTextView's count-up animation reaches its end value.
 */
public interface OnEndListener {
    void onEnd();
}
