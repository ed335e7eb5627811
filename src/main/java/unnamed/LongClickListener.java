/*
 * Single-method callback, so Java and Kotlin callers can pass a lambda.
 */
package unnamed;

/** Long press on a list row: its position and the touch point on screen. */
public interface LongClickListener {
    void onLongClick(int position, float x, float y);
}
