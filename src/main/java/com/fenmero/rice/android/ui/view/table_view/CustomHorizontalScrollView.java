/*
 * A horizontal scroll view that passes each change of its scroll position to a single listener.
 * The framework calls onScrollChanged after the position changes, and this view then calls the
 * listener with the new x and y offsets.
 */
package com.fenmero.rice.android.ui.view.table_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    /**
     * Holds at most one listener; setting a new one replaces the old, and null turns the
     * notification off.
     */
    public HorizontalScrollListener scrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface HorizontalScrollListener {
        void onScroll(HorizontalScrollView scrollView, int l, int t);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t);
        }
    }

    /**
     * This is an overload that takes this class's own listener type. View's
     * setOnScrollChangeListener keeps its own separate listener.
     */
    public void setOnScrollChangeListener(HorizontalScrollListener listener) {
        this.scrollListener = listener;
    }
}
