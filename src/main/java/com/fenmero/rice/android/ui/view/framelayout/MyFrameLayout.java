/*
 * Decides whether this layout takes a touch gesture away from its children. Each non-move event
 * records its raw screen position. A move event is intercepted once it is more than the touch slop
 * away from that position along either axis.
 */
package com.fenmero.rice.android.ui.view.framelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmero.baselibrary.utils.GSLog;

public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(@NonNull Context context) {
        this(context,null);

    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    public int touchSlop = ViewConfiguration.getTouchSlop();
    /**
     * 上次非move事件的x
     */
    public float lastX;

    /**
     * 上次非move事件的y
     */
    public float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        GSLog.logDebugTagged("MyFrameLayout", "MyFrameLayout  onInterceptTouchEvent");
        float x = event.getRawX();
        float y = event.getRawY();
        // The distance is measured from the last non-move event, not from the previous move, so it
        // adds up. With touchSlop 8 and a down at x=100, moves to 104 and 107 still reach the
        // children, and a move to 109 (9 > 8) is intercepted. After this returns true, the
        // children get a cancel and the rest of the gesture goes to this view's onTouchEvent.
        if(event.getAction() == MotionEvent.ACTION_MOVE){ // 滑动中, 超过touchSlop则拦截
            final boolean intercept;
            if(Math.abs(x - lastX) > touchSlop){
                intercept = true;
            } else intercept = Math.abs(y - lastY) > touchSlop;
            GSLog.logDebugTagged("MyFrameLayout", "MyFrameLayout  onInterceptTouchEvent "+intercept);
            return intercept;
        }else { //非move时记录位置
            lastX = x;
            lastY = y;
        }
        return super.onInterceptTouchEvent(event);

    }
}
