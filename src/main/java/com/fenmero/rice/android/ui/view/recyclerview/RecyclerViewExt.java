/*
 * A RecyclerView that can also report whether it is currently moving. It is built from code or
 * XML, and all three constructors end in one super call.
 */
package com.fenmero.rice.android.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(@NonNull Context context) {
        // Chaining to the three-argument form with 0 means RecyclerView's two-argument
        // constructor, and the default style attribute it passes, is never used.
        this(context,null);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the list is being dragged or is still settling. */
    public boolean isScrolling() {
        // Both SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING count as scrolling.
        return getScrollState() != SCROLL_STATE_IDLE;
    }
}
