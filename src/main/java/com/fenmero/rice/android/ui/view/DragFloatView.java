/*
 * Handles one gesture at a time in screen coordinates. ACTION_DOWN records the start point, each
 * ACTION_MOVE past a small threshold shifts the view by the finger's motion within the parent, and
 * ACTION_UP fires a click only if no drag began.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The home floating ad: shows its picture and can be dragged inside its parent; a touch that
 * does not move is a click.
 */
public class DragFloatView extends View {
    /**
     * The last raw screen point seen; it is moved forward on each drag step, so the next delta is
     * incremental.
     */
    private float downX, downY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once dragged is set, every later move follows the finger. Before that, abs(dx)
                // plus abs(dy) must pass 10 px, so a 6,3 wiggle (sum 9) stays a tap while 8,4 (sum
                // 12) starts a drag.
                if (dragged || Math.abs(dx) + Math.abs(dy) > 10) {
                    dragged = true;
                    ViewGroup parent = (ViewGroup) getParent();
                    // The clamp keeps the view inside its parent: with a parent 1080 wide and a
                    // view 200 wide, x stays in 0..880.
                    setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                    // Rebased only after a step is applied, so moves below the threshold still add
                    // up against the down point.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
