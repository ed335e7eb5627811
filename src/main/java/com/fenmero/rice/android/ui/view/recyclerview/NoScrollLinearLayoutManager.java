/*
 * A linear layout manager that reports vertical scrolling as impossible, so its RecyclerView lays
 * out items but does not scroll vertically. It can be created in code or from XML.
 */
package com.fenmero.rice.android.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * RecyclerView checks this before scrolling vertically, so returning false stops vertical
     * drags and flings.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
