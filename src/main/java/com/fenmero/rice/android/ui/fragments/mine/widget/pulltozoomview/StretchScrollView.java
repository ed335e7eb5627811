/*
 * A ScrollView that shifts its single child, using the child's own scroll offset, at 40% of the
 * finger movement while this view sits at its top or bottom. After release, the child is stepped
 * back to zero. handleTouch moves the child on ACTION_MOVE. On ACTION_UP it stores the offset and
 * a step size and posts message 1. The handler then subtracts one step every 20 ms until the
 * offset reaches zero or a new drag clears releasing.
 */
package com.fenmero.rice.android.ui.fragments.mine.widget.pulltozoomview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class StretchScrollView extends ScrollView {

    /**
     * “弹力”处理后的字段区域
     */
    public View contentView;
    public float lastTouchY;
    public boolean releasing = false;
    public int pullOffset = 0;
    public int stepSize = 0;

    /**
     * Each message 1 subtracts one step, clamps to zero if the step crossed past zero, applies the
     * result, and reposts itself. The loop stops once pullOffset is 0 or releasing is false.
     */
    public Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if(1 == msg.what && 0 != pullOffset && releasing){
                pullOffset -= stepSize;
                if(stepSize < 0 && pullOffset > 0 || stepSize > 0 && pullOffset < 0){
                    pullOffset = 0;
                }
                contentView.scrollTo(0, pullOffset);
                sendEmptyMessageDelayed(1, 20);
            }
        };
    };

    public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StretchScrollView(Context context) {
        super(context);

        init();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if(getChildCount() > 0){
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recording the down position during interception captures it even when a child
                // handles the down event.
                lastTouchY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(contentView != null){
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 触屏事件处理
     */
    public final void handleTouch(MotionEvent ev){
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                // A positive delta means the finger moved up, which pushes the child's content
                // upward.
                int scrollDelta = (int) (lastTouchY - currentY);
                lastTouchY = currentY;

                if(isAtEdge()){
                    int scrollY = contentView.getScrollY();
                    // Shifting happens only while the child's scroll is within ±400. Each move
                    // adds 40% of the delta, so a 50px move shifts 20px. Clearing releasing stops
                    // any bounce already in progress.
                    if(scrollY < 400 && scrollY > -400){
                        contentView.scrollBy(0, (int) (scrollDelta * 0.4f));
                        releasing = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                pullOffset = contentView.getScrollY();
                if(0 != pullOffset){
                    releasing = true;
                    //回弹时每一步的位移量
                    stepSize = (int) (pullOffset / 10f) != 0 ? (int) (pullOffset / 10f) : Integer.signum(pullOffset);
                    handler.sendEmptyMessage(1);
                }
                break;
        }

    }

    /**
     * 判断内容当前是否处于上下边缘
     */
    public final boolean isAtEdge(){
        int contentViewHeight = contentView.getMeasuredHeight();
        int scrollViewHeight = this.getHeight();
        int marginBottom = contentViewHeight - scrollViewHeight;
        int currentScrollY = getScrollY();
        // The edge is a scroll of 0 or the maximum scroll, which is the child's height minus this
        // view's height.
        if (currentScrollY == 0 || currentScrollY == marginBottom) {
            return true;
        }
        return false;
    }

    public final void init(){
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

}
