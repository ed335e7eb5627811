/*
 * A RecyclerView that logs each call to onScrollChanged and passes the new offsets to a single
 * listener. This works the same way as the custom horizontal scroll view, but the listener gets a
 * RecyclerView.
 */
package com.fenmero.rice.android.ui.view.table_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.utils.GSLog;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Holds at most one listener; a later setOnScrollChangeListener call replaces it, and null
     * turns the notification off.
     */
    public RecyclerScrollListener scrollListener;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface RecyclerScrollListener {
        void onScroll(RecyclerView scrollView, int l, int t);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Logs the new and old x offsets, so horizontal movement between calls can be read from
        // the log.
        GSLog.logInfoTagged("onScrollChanged", "onScrollChanged --> " + l + "  " + oldl );
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t);
        }
    }

    public void setOnScrollChangeListener(RecyclerScrollListener listener) {
        this.scrollListener = listener;
    }
}
