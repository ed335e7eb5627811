/*
 * A TextView that scrolls its own text and, while it holds more lines than it may show, tells its
 * parent whether to take the touch stream. During a drag it keeps the parent out while the text
 * can still scroll in the finger's direction, and lets it back in at the top or bottom edge or
 * when the gesture ends, so an enclosing scrolling container takes over at the ends.
 */
package com.fenmero.rice.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ScrollTextView extends TextView {
    /**
     * Raw screen Y of the previous down or move event, the reference for each move's direction.
     */
    public float lastTouchY = 0;

    public ScrollTextView(Context context) {
        super(context);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    //设置父布局不拦截
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当内容多余显示区域的时候,才不让父view消耗touch事件
        if (getLineCount() > getMaxLines()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //根据上手指上次移动的位置与当前位置判断方向
                //中间误差值，防止上下抖动
                int error = 5;
                //内容高度
                int textContentHeight = getLineHeight() * getLineCount();
                //显示高度
                int textShowHeight = getLineHeight() * getMaxLines();
                //距离差
                float cy = lastTouchY - event.getRawY();
                if (cy > 0) {//手指向上方向滑动
                    // Counts as the bottom when the hidden height minus the scroll offset is under
                    // 5 pixels; line height 20, 10 lines and 4 max lines hide 120, so scrollY from
                    // 116 to 124 qualifies.
                    if (Math.abs(textContentHeight - textShowHeight - getScrollY()) < error) {//已经滑动到底部了
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (cy < 0) {//内容向下滑动,手指向下方向滑动
                    if (getScrollY() == 0) {//已经顶部了
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // A zero difference changes nothing; the position is stored so the next move
                // compares against this one.
                lastTouchY = event.getRawY();
            } else {
                // Any other action, such as up or cancel, hands interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // The superclass, through the scrolling movement method, does the actual scrolling.
        return super.onTouchEvent(event);
    }

}
