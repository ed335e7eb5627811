/*
 * Draws a ring that shrinks counterclockwise from the top as a progress counter falls from 100
 * toward -1. Each onDraw draws the arc for the current progress and posts a tick. The tick lowers
 * progress and invalidates, which causes the next draw and so the next tick. The chain ends once
 * progress passes zero, because no redraw is then requested.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solnotor.gslicai.R;

/**
 * desc: 圆形进度条
 */
public class CircleProgressView extends View {

    //控件宽度
    public int viewWidth;
    //控件高度
    public int viewHeight;

    public final RectF arcBounds;
    public final Paint arcPaint;
    public final int maxProgress;

    //进度环的颜色
    public int strokeColor;
    //宽度
    public float strokeWidth;
    //进度递减的总时长(毫秒)
    public int duration;

    public int progress;

    public Runnable tickRunnable;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        maxProgress = 100;
        progress = maxProgress;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        strokeColor = typedArray.getColor(0, Color.parseColor("#D0A369"));
        strokeWidth = typedArray.getDimension(1, 6);
        duration = typedArray.getInt(2, 5000);
        // The configured duration is shortened by a fixed 1890 before use, so the default 5000
        // becomes 3110 ms spread over 100 ticks.
        duration -= 1890;
        typedArray.recycle();

        arcBounds = new RectF();

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(strokeColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

    }

    /**
     * 延时执行，递减进度
     */
    public final void scheduleTick() {
        // Integer division, so 3110 / 100 gives a 31 ms delay per step.
        final int tickDuration = duration / 100;
        if (tickRunnable == null) {
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    progress--;
                    // Clamps at -1 and drops the runnable so no redraw, and therefore no further
                    // tick, follows; a later draw would build a fresh runnable.
                    if (progress <= -1) {
                        progress = -1;
                        tickRunnable = null;
                    } else {
                        invalidate();
                    }
                }
            };
        }
        this.postDelayed(tickRunnable, tickDuration);
    }

    /**
     * 重新设置圆弧宽度的边距
     *
     * @param bounds
     */
    public final void applyStrokeInset(RectF bounds, int inset) {
        // Halved because a stroke is centered on its path; with width 6 the bounds become (3, 3,
        // side - 3, side - 3), keeping the ring inside the view.
        inset = inset / 2;
        bounds.left = inset;
        bounds.top = inset;
        bounds.right = viewWidth - inset;
        bounds.bottom = viewHeight - inset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The shorter side is used so the ring stays circular, placed in the top-left square.
        if (viewWidth != viewHeight) {
            int min = Math.min(viewWidth, viewHeight);
            viewWidth = min;
            viewHeight = min;
        }
        canvas.drawColor(Color.TRANSPARENT);
        applyStrokeInset(arcBounds, (int) strokeWidth);
        // A negative sweep draws counterclockwise from -90 degrees (the top): progress 75 gives
        // -270 degrees, and 0 gives no arc.
        float progressArc = -(float) progress / 100 * 360;
        canvas.drawArc(arcBounds, -90, progressArc, false, arcPaint);
        scheduleTick();
    }
}
