/*
 * Animates the number shown in a TextView from a start value to an end value. setValues stores the
 * range and prefix and selects float mode. playRaise ignores calls while a run is active, marks
 * the state as playing, and runs an int or float ValueAnimator. Every frame rewrites the text, and
 * the frame that reaches fraction 1 resets the state and notifies the end listener.
 */
package com.fenmero.rice.android.ui.view.digitalanimation;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import java.text.DecimalFormat;

import unnamed.OnEndListener;

@SuppressLint("AppCompatCustomView")
public class RaiseNumberTextView extends TextView {

    /**
     * Only the final frame of a run resets this to 0, so playRaise stays blocked until then.
     */
    public int animationState = 0;// 0 stop 1 play
    public long duration = 500;// default is 500ms
    public float startValue;
    public float endValue;
    /**
     * A value of 1 selects animateInt and any other value selects animateFloat. setValues always
     * stores 2.
     */
    public int valueType = 2;// 1 int 2 float
    public String prefix = "";// 外缀
    public int textColor = 0xFFFFFFFF;
    public int textSize = 30;
    /**
     * Always shows two decimals, with at least one integer digit: 3.14159 becomes "3.14" and 0.5
     * becomes "0.50".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    public OnEndListener endListener = null;// 动作完成监听

    public RaiseNumberTextView(Context context) {
        this(context, null);
    }

    public RaiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor reads textSize and textColor from the attributes and applies them. The
     * one- and two-argument constructors leave both fields at their defaults and do not apply
     * them.
     */
    public RaiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RaiseNumberView, defStyle, 0);

        // These attribute indices are positions within the RaiseNumberView styleable. The size is
        // read as pixels and applied to setTextSize in pixels.
        textSize = a.getDimensionPixelSize(1, 30);
        textColor = a.getColor(0, 0xFFFFFFFF);

        a.recycle();

        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public boolean isAnimating() {
        return animationState == 1;
    }

    public final void animateFloat() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, this.endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(prefix + decimalFormat.format(
                        Float.parseFloat(animation.getAnimatedValue().toString())));
                // The fraction reaches 1 only on the last frame, so the state is reset before the
                // listener runs and the listener may start another run.
                if (animation.getAnimatedFraction() >= 1) {// 动画执行完毕
                    animationState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        animator.start();
    }

    public final void animateInt() {
        // Casting truncates toward zero, so 9.9 counts to 9. Int mode writes neither the prefix
        // nor decimalFormat.
        ValueAnimator animator = ValueAnimator.ofInt((int) this.startValue, (int) this.endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1) {// 动画执行完毕
                    animationState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        animator.start();
    }

    public void setValues(float startValue, float endValue, String prefix) {
        this.endValue = endValue;
        this.valueType = 2;
        this.startValue = startValue;
        this.prefix = prefix;
    }

    public void playRaise() {
        if (isAnimating()) {
            // Values set during a run are used only by the next playRaise.
            return;
        }
        animationState = 1;
        if (valueType == 1) {
            animateInt();
        } else {
            animateFloat();
        }
    }

    public void setDuration(long duration) {
        // The duration is read when an animator is created, so a change during a run affects only
        // the next one.
        this.duration = duration;
    }

    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }
}
