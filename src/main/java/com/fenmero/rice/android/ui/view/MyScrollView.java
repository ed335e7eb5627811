/*
 * Extends ScrollView to report each scroll change to at most one registered listener, passing the
 * new and previous vertical offsets and dropping the horizontal ones.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Receives the top scroll offset after a change (nowY) and the one before it (oldY), both in
     * pixels.
     */
    public interface ScrollListener{
        void onScrolled(int nowY, int oldY);
    }

    private ScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(null != scrollListener) scrollListener.onScrolled(t, oldt);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setScrollListener(ScrollListener listener){
        this.scrollListener = listener;
    }
}
