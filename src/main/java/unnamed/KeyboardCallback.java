/*
 * Receives soft keyboard events: shown, with its height, or hidden.
 */
package unnamed;

/** What KeyboardHeightWatcher tells when the soft keyboard shows (with its height) or hides. */
public interface KeyboardCallback {

    void onKeyboardShown(int height);

    void onKeyboardHidden();
}
