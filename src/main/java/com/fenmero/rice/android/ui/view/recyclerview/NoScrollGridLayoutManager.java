/*
 * A grid layout manager that reports vertical scrolling as impossible, so the RecyclerView using
 * it never scrolls vertically.
 */
package com.fenmero.rice.android.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {
    /**
     * This is the only constructor, and it takes XML attributes: the signature RecyclerView uses
     * when a layoutManager is named in layout XML.
     */
    public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
