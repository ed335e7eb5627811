/*
 * Each dot draws one ring in a fixed colour, switching from outline to filled while the view's
 * selected flag is set, which GestureLockLayout sets and then invalidates. A 150-pixel dot gives r
 * = 75, a circle radius of 67.5 and a stroke of 7.5.
 */
package com.zenvezo.android_libs_view.gesture_lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One dot of the gesture grid: a ring, filled while the finger has passed over it.
 */
public class QQLockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QQLockView(Context context) {
        super(context);
    }

    /** A fresh dot of the same style, for each cell of the grid. */
    QQLockView copy() {
        return new QQLockView(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(0xFFD9A45B);
        paint.setStyle(isSelected() ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.9f, paint);
    }
}
