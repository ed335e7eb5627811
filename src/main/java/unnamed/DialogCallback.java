/*
 * The type parameter lets each dialog pass back its own kind of data.
 */
package unnamed;

/** What a dialog hands back when it is confirmed. */
public interface DialogCallback<T> {
    void onConfirm(T data);
}
