/*
 * Keeps both parts in fields so either setter can rebuild the whole text. Null becomes empty and
 * two spaces always separate the parts, so setting only the end text gives two leading spaces.
 */
package com.fenmero.rice.android.ui.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** A content text followed by an end text (a time or date), shown on one view. */
public class ContentTimeTextView extends TextView {
    private String content = "";
    private String endContent = "";

    public ContentTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        setText(this.content + "  " + endContent);
    }

    public void setEndContent(String endContent) {
        this.endContent = endContent == null ? "" : endContent;
        setText(content + "  " + this.endContent);
    }
}
