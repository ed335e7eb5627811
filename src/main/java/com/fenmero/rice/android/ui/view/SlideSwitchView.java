/*
 * Keeps the switch position in one boolean that onDraw paints from. setState repaints without
 * notifying anyone, while an ACTION_UP in onTouchEvent flips the position and then reports it to
 * the listener. getState and isOn read the same field.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track, gold when on, with the knob at the right end when on. A
 * slideable switch flips itself when tapped; one that is not passes touches on to the row around
 * it, which sets the state. A tap that flips it tells the SwitchListener.
 */
public class SlideSwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean state;
    /**
     * Starts as true, so the switch answers taps itself unless setSlideable(false) is called.
     */
    private boolean slideable = true;
    private SwitchListener switchListener;

    public interface SwitchListener {
        void onSwitchOff();

        void onSwitchOn();
    }

    public SlideSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(boolean state) {
        this.state = state;
        invalidate();
    }

    public boolean getState() {
        return state;
    }

    public boolean isOn() {
        return state;
    }

    public void setSlideSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideable) {
            // Returning false declines the whole gesture, so this view gets no further events from
            // it.
            return false;
        }
        // Any ACTION_UP flips the switch, even one after a long drag. DOWN and MOVE are consumed
        // only so that UP arrives here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setState(!state);
            if (switchListener != null) {
                if (state) {
                    switchListener.onSwitchOn();
                } else {
                    switchListener.onSwitchOff();
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are semicircles. For 100x40, r is 20, and the
        // knob has radius 16 and sits at x 80 when on and x 20 when off.
        float w = getWidth(), r = getHeight() / 2f;
        paint.setColor(state ? 0xFFD0A369 : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, 2 * r, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(state ? w - r : r, r, r * 0.8f, paint);
    }
}
