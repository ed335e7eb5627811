/*
 * onScrollChanged passes only the new and old vertical offsets to the listener, after the parent
 * class has handled the change; horizontal offsets are dropped. Setting a listener replaces the
 * previous one, and null stops the reports.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports each vertical scroll change to one optional listener, like
 * MyScrollView.
 */
public class MyNestedScrollView extends NestedScrollView {
    public interface ScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private ScrollListener scrollListener;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the view's own scroll state is already updated when the listener
        // reads it.
        if (scrollListener != null) scrollListener.onScroll(t, oldt);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
