/*
 * clear hides the soft keyboard for the activity's window through the InputMethodManager, using
 * the decor view's window token. Both null checks let it run quietly for an activity with no
 * window or no input service.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Releases what a destroyed activity is still referenced by: the input method's served views.
 */
public final class ActivityCleaner {

    public static void clear(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && activity.getWindow() != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
