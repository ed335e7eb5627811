/*
 * Draws a row of rounded vertical bars that rise and fall continuously, like a level meter. The
 * constructor reads styled attributes, then init builds the paint, the per-bar length and
 * direction arrays and an endlessly repeating animator whose updates step every bar and request a
 * redraw. onMeasure sizes the view and seeds staggered starting lengths, and drawBars paints each
 * bar from those lengths. The animator runs from construction, is cancelled on detach and
 * restarted on attach.
 */
package com.fenmero.rice.android.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solnotor.gslicai.R;

public class RandomLengthView extends View{
    public final String tag = "RandomLengthView";
    public Paint paint;
    public int color;// 柱子的颜色
    public int duration;  // 动画的持续时间
    public int barCount;  // 柱子的数量
    public int barWidth;  // 柱子的宽度
    public int barGap;  // 柱子之间的间隔

    /**
     * Pixels a bar moves on each animator tick, in either direction.
     */
    public int step = 10;

    /**
     * Upper bound of a bar's length, where a growing bar turns back; also the content height used
     * when the height is wrap-limited.
     */
    public int minHeight;  // 柱子的最大高度

    /**
     * Lower bound of a bar's length; a shrinking bar that would drop below it turns back.
     */
    public int baseOffset;  // 柱子的基础高度值

    public int width;  // 控件宽度

    public int height;  // 控件高度

    public int left;  // 第一根柱子左边的xx值


    public int[] barLengths;  // 柱子的高度

    public boolean[] growing;  // 标识柱子是在增高还是在减低

    public ValueAnimator animator;


    public RandomLengthView(Context context) {
        this(context, null);
    }

    public RandomLengthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomLengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in the styleable's order; defaults are 3 bars, 10px width
        // and gap, a 10000ms duration, the accent colour and zero bounds.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RandomLengthView);
        barCount = ta.getInt(2, 3);
        barWidth = ta.getDimensionPixelSize(4, 10);  // 默认10
        barGap = ta.getDimensionPixelSize(3, 10);  // 默认10
        duration = ta.getInt(0, 10000);  // 默认10000
        color = ta.getColor(1, getResources().getColor(R.color.colorAccent));
        minHeight = ta.getDimensionPixelSize(5, 0);
        baseOffset = ta.getDimensionPixelSize(6, 0);
        // Runs after every attribute is read because the paint, the arrays and the animator depend
        // on them.
        init();
    }



    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(barWidth);
        // A zero or negative count falls back to 3, so the arrays and layout math always have bars
        // to work with.
        if (barCount <= 0) {
            barCount = 3;
        }
        barLengths = new int[barCount];
        growing = new boolean[barCount];

        // The value goes from 0 to 3 and back linearly over each duration, so the integer changes
        // about six times per cycle, and each change is one step for every bar.
        animator = ValueAnimator.ofInt(0, 3, 0);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                // Skips frames where the integer value has not changed, so bars move once per
                // value change rather than once per frame.
                if (lastValue == value) {
                    return;
                }
                for (int i = 0;i < barCount;i++) {
                    if (growing[i]) {
                        // 如果是增高
                        barLengths[i] += step;
                        // Overshooting undoes the step and flips direction, keeping lengths
                        // between baseOffset and minHeight; with minHeight 40 and step 10, 30
                        // grows to 40 and is kept, then the try at 50 is undone.
                        if (barLengths[i] > minHeight) {
                            growing[i] = false;
                            barLengths[i] -= step;
                        }
                    } else {
                        barLengths[i] -= step;
                        // Same bounce at the lower edge; growing starts all false, so each bar's
                        // first tick is a shrink.
                        if (barLengths[i] < baseOffset) {
                            growing[i] = true;
                            barLengths[i] += step;
                        }
                    }
                }
                invalidate();
                lastValue = value;
            }
        });
        animator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }

    public final void drawBars(Canvas canvas) {
        int length;
        for (int i = 0;i < barCount;i++) {
            length = barLengths[i];
            // Bars are spaced by width plus gap from left; with width 10 and gap 10, the third bar
            // starts at left + 40.
            int l = left + i*barWidth + i*barGap;
            // The bottom is raised by half a bar width so the lower round cap stays above the
            // bottom padding.
            int startPoint = height - getPaddingBottom() - barWidth/2;
            int endPoint = startPoint - length;
            RectF rf = new RectF(l, endPoint - barWidth/2.0F, l + barWidth, endPoint + barWidth/2.0F);
            // The upper half circle caps the top, the rectangle spans from the top cap's centre
            // down to the bottom cap's centre, and the lower half circle closes the bottom.
            canvas.drawArc(rf, 180, 180, false, paint);
            Rect rect = new Rect(l, endPoint, l+barWidth, startPoint);
            canvas.drawRect(rect, paint);
            rf.set(l, startPoint - barWidth/2.0F, l + barWidth, startPoint + barWidth/2.0F);
            canvas.drawArc(rf, 0, 180, false, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation when re-attached after onDetachedFromWindow cancelled it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Starts at 0, the animator's first value, so the very first update is skipped.
     */
    public int lastValue;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A wrap-limited height is just minHeight plus vertical padding; otherwise the given size
        // is used.
        if (heightMode == MeasureSpec.AT_MOST) {
            height = minHeight + getPaddingTop() + getPaddingBottom();
            heightSize = height;
        }else{
            height = heightSize;
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            left = getPaddingLeft();
            // Falls back to the start padding when the left padding is zero.
            if (left == 0) {
                left = getPaddingStart();
            }
            int end = getPaddingRight();
            if (end == 0) {
                end = getPaddingEnd();
            }
            // A wrap-limited width fits every bar and gap plus padding and 5 extra pixels; 3 bars
            // of 10 with gaps of 10 and no padding give 55.
            width = left + end + barWidth*barCount + barGap*(barCount-1) + 5;
            widthSize = width;
        }else{
            width = widthSize;
        }
        // Every measure pass reseeds the lengths in even steps of height/barCount above
        // baseOffset, so with height 90 and 3 bars they start at baseOffset, +30 and +60.
        int barLength = height / barCount;
        int curHeight;
        for(int i = 0;i < barCount;i++){
            curHeight = baseOffset + i * barLength;
            barLengths[i] = curHeight;
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }
}
