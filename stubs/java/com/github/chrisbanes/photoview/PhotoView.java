/*
 * Unlike PhotoView, this stub has no double-tap zoom and no fling; only pinch-zoom, dragging while
 * zoomed in, and single taps as clicks take effect.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (not on the registry): an ImageView that pinch-zooms between the minimum
 * and maximum scale, pans by dragging, and still reports taps as clicks.
 */
public class PhotoView extends AppCompatImageView {
    private float minScale = 1.0f;
    private float maxScale = 3.0f;
    private float scale = 1.0f;
    private final Matrix zoom = new Matrix();
    private ScaleType fitType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1.0f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * Out-of-range values are clamped to the minimum and maximum scale here, whereas PhotoView's
     * setScale throws IllegalArgumentException for a scale outside that range.
     */
    public void setScale(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * No check is made against the other zoom levels here, whereas PhotoView throws
     * IllegalArgumentException when the minimum, medium and maximum scales are not in ascending
     * order.
     */
    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    private void zoomTo(float target, float focusX, float focusY) {
        target = Math.max(minScale, Math.min(maxScale, target));
        zoom.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        if (scale == 1.0f) {
            zoom.reset();
        }
        apply();
    }

    /** Zoomed: the fitted image times the zoom matrix. At scale 1 the view's own scale type is back. */
    private void apply() {
        if (zoom.isIdentity()) {
            if (fitType != null) {
                setScaleType(fitType);
            }
            return;
        }
        if (fitType == null) {
            fitType = getScaleType();
        }
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            m.postScale(fit, fit);
            m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        }
        m.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
