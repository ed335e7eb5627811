/*
 * The view only draws and has no touch handling. Each setter stores its value and invalidates, so
 * onDraw repaints the whole grid from dotCount, the two colours and the answer list.
 */
package com.zenvezo.android_libs_view.gesture_lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small preview of a pattern: a dotCount x dotCount grid of dots, numbered row by row from 0 like
 * GestureLockLayout; the dots of the answer are drawn in the selected colour.
 */
public class GestureLockDisplayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3;
    private int selectedColor = 0xFF3D7FFF;
    private int unSelectedColor = 0xFFCCCCCC;
    /**
     * The list is kept by reference, so later changes to it show only after another invalidate.
     */
    private List<Integer> answer = new ArrayList<>();

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        invalidate();
    }

    public void setDotSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setDotUnSelectedColor(int color) {
        unSelectedColor = color;
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        this.answer = answer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cell comes from the shorter side, which keeps the grid square in the top-left corner; in
        // a 300 x 200 view with 3 dots, cell is about 66.7 and each radius about 16.7.
        float cell = Math.min(getWidth(), getHeight()) / (float) dotCount;
        // With dotCount 0 the loop draws nothing.
        for (int i = 0; i < dotCount * dotCount; i++) {
            paint.setColor(answer.contains(i) ? selectedColor : unSelectedColor);
            // Column is i % dotCount and row is i / dotCount, so dot 5 of a 3 x 3 grid sits in
            // column 2, row 1, centred at (2.5, 1.5) cells.
            canvas.drawCircle((i % dotCount + 0.5f) * cell, (i / dotCount + 0.5f) * cell, cell / 4, paint);
        }
    }
}
