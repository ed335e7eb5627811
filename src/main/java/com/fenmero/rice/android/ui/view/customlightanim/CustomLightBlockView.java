/*
 * Sweeps a highlight bitmap across an ImageView in an endless loop. The constructor decodes the
 * highlight drawable, and the first onDraw starts a ValueAnimator whose evaluator yields
 * LightPosition values from just left of the view to 2.8 times its measured width. Each animation
 * frame stores the position, sets needsRedraw and invalidates, and the next onDraw draws a scaled,
 * rotated copy of the bitmap there. Detaching sets a flag that makes the next frame cancel the
 * animator, and attaching clears it and restarts the sweep.
 */
package com.fenmero.rice.android.ui.view.customlightanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.solnotor.gslicai.R;

import unnamed.LightPosition;
import unnamed.LightPositionEvaluator;

@SuppressLint("AppCompatCustomView")
public class CustomLightBlockView extends ImageView {


    // 高光图
    public Bitmap highlightBitmap;

    // 光影动画
    public ValueAnimator animator;

    // 光位置
    public LightPosition lightPosition;

    /**
     * Lets onDraw start the animation only on its first call, when the measured width needed for
     * the end position is known.
     */
    public boolean drawnOnce = false;

    /**
     * Set by each animation frame and cleared once the highlight is drawn, so a redraw not caused
     * by the animator shows no highlight.
     */
    public boolean needsRedraw = false;

    /**
     * Checked by the update listener; true from onDetachedFromWindow until startLightSweep runs
     * again.
     */
    public boolean detached;

    public Paint paint;

    public CustomLightBlockView(Context context) {
        this(context, null);
    }

    public CustomLightBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLightBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The styled attributes are obtained and recycled without reading any value.
        context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomLightAnimView, defStyle, 0).recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        highlightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.highlight_yellow_icon);
    }


    public final void drawLight(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (needsRedraw) {
            Matrix matrix = new Matrix();
            getMeasuredWidth();
            highlightBitmap.getWidth();
            // The width scale is fixed at 1.2, and the height scale stretches the bitmap to the
            // view height: a 100 px view with a 50 px bitmap gives 2.0. The result is then rotated
            // by 5 degrees.
            matrix.postScale(0.5f * 2.4f, (float) getMeasuredHeight() / highlightBitmap.getHeight());
            matrix.postRotate(5f);

            Bitmap newbit = Bitmap.createBitmap(highlightBitmap, 0, 0, highlightBitmap.getWidth(),
                    highlightBitmap.getHeight(), matrix, true);
            // lightPosition is assigned before needsRedraw becomes true, so it is set whenever
            // this line runs.
            canvas.drawBitmap(newbit, lightPosition.getX(), lightPosition.getY(), paint);
            needsRedraw = false;
        }
    }

    /**
     * A null animator yields false, so startLightSweep builds a new animator instead of restarting
     * a missing one.
     */
    public final boolean isAnimatorStopped(ValueAnimator animator) {
        if (animator == null) {
            return false;
        }
        return !animator.isStarted() || animator.isPaused();
    }

    /**
     * 抛出给外部可以手动开启SweepView
     */
    public void startLightSweep() {
        detached = false;
        // An existing animator that is idle or paused restarts after one second. A null or running
        // animator is replaced through beginAnimation.
        if (isAnimatorStopped(animator)) {
            animator.setStartDelay(1000);
            animator.start();
        } else {
            beginAnimation();
        }
    }

    public final void beginAnimation() {

        createAndStartAnimator();
    }

    public final void createAndStartAnimator() {
        // The start x is minus a quarter of the bitmap width, using integer division: a 200 px
        // bitmap starts at -50. The end x is 2.8 times the measured width, so a 100 px view ends
        // at 280.
        LightPosition lightPositionStart = new LightPosition(-(highlightBitmap.getWidth() / 4), 0);
        LightPosition lightPositionEnd = new LightPosition((float) (getMeasuredWidth() * 2.8), 0);

        // Cancelling first keeps only one animator writing lightPosition.
        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofObject(new LightPositionEvaluator(),
                lightPositionStart, lightPositionEnd);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once detached, the first running frame cancels the animator instead of moving
                // the light.
                if (detached && animation.isRunning()) {
                    animation.cancel();
                    animation.removeAllListeners();
                    return;
                }

                lightPosition = (LightPosition) animation.getAnimatedValue();
                needsRedraw = true;
                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Each pass takes 2000 ms and speeds up toward the end, and it repeats until cancelled.
        animator.setDuration(2000);
        animator.setInterpolator(new AccelerateInterpolator());
        // 无限闪动
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void markDetached() {
        this.detached = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLightSweep();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        markDetached();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first draw finds needsRedraw false and so draws no highlight; it only starts the
        // sweep that sets lightPosition.
        if (!drawnOnce) {
            drawLight(canvas);
            beginAnimation();
            drawnOnce = true;
        } else {
            drawLight(canvas);
        }
    }
}
