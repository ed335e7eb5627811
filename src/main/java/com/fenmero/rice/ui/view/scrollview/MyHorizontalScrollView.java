/*
 * Horizontal scroll view that decides in onInterceptTouchEvent whether a gesture belongs to it or
 * to its parent. On touch down it records the point and stops the parent from intercepting. On a
 * move past the touch slop it takes the gesture when the move is horizontal enough and it can
 * still scroll that way; otherwise it lets the parent intercept again.
 */
package com.fenmero.rice.ui.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.fenmero.rice.android.ui.view.table_view.CustomHorizontalScrollView;

public final class MyHorizontalScrollView extends CustomHorizontalScrollView {
    public final int touchSlop;
    public float downX = 0.0f;
    public float downY = 0.0f;

    public MyHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Platform touch slop in pixels, scaled for the screen density; moves within it never
        // cause interception.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction();
        if (action != 0) {
            if (action == 2) {
                float abs = Math.abs(x - downX);
                float abs2 = Math.abs(y - downY);
                int i = touchSlop;
                if (abs > i || abs2 > i) {
                    // Take mostly horizontal drags, unless already at the edge in the drag direction
                    if (!(abs / abs2 < 1.28f) && (getScrollX() > 0 || !(x > downX))
                            && (getScrollX() < computeHorizontalScrollRange() - getMeasuredWidth() || !(x < downX))) {
                        return true;
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // The reference point stays put during moves, so each move is compared to the down
            // point, not to the previous position.
            if (action != 2) {
                downX = x;
                downY = y;
            }
            return false;
        }
        downX = ev.getX();
        downY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        downX = x;
        downY = y;
        return false;
    }

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
