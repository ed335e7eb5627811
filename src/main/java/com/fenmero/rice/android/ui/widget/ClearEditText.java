/*
 * The clear icon lives in the right compound-drawable slot. A text watcher adds or removes it
 * after each edit, and onTouchEvent treats an ACTION_UP in the rightmost strip as a tap on it.
 * Emptying the text fires the watcher again, which removes the icon.
 */
package com.fenmero.rice.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText that shows a clear icon at its end while it holds text; a tap on the icon empties it. */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are half the intrinsic size. setCompoundDrawables uses bounds as given, so this
        // sets both the drawn size and the hit width used in onTouchEvent.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept, and any right drawable from the layout is
        // replaced.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the icon's width plus the right padding: with a width of 600, padding
        // of 20 and an icon 24 wide, any x above 556 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
