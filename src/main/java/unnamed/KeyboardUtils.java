/*
 * Hides the soft keyboard of the window that a given view belongs to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard.
 */
public final class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects the window, and flags 0 request no special hide
        // behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
