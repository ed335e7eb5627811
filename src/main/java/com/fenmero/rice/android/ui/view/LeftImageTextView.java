/*
 * Adds nothing to TextView but setShowContent, which passes the string straight to setText with no
 * formatting of its own.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * A text with an icon on its left (the icon is the layout's drawableLeft); setShowContent sets the
 * text.
 */
public class LeftImageTextView extends TextView {

    public LeftImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowContent(String content) {
        setText(content);
    }
}
