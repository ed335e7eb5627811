package com.fenmero.rice.android.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base for login screens, adding a helper to hide the soft keyboard.
 */
public abstract class ExtendBaseLoginActivity extends ExtendBaseActivity {


    public boolean isSoftInputAllowed = true;

    public void hideInputSoft(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window for its token to be valid.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Told true when the soft keyboard covers over a quarter of the root view, false when it goes. */
    public interface OnKeyboardToggleListener {
        void onKeyboardToggle(boolean mark);
    }

    /** Watches the root's layouts; the listener hears the first state and then each change. */
    public void keyboardHeightListener(final View root, final OnKeyboardToggleListener listener) {
        final Boolean[] shown = {null};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            boolean covered = root.getRootView().getHeight() - visible.bottom > root.getRootView().getHeight() / 4;
            if (shown[0] == null || shown[0] != covered) {
                shown[0] = covered;
                listener.onKeyboardToggle(covered);
            }
        });
    }
}
