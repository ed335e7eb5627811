package com.fenmero.rice.android.ui.base;

import android.content.Context;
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
}
