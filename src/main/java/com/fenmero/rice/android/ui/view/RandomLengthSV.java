/*
 * Animates a row of vertical bars whose heights rise and fall between a minimum and a maximum,
 * drawn on a SurfaceView from a background thread. The constructor reads sizes, colors, timing and
 * speed from styled attributes, and initialize() sets up the paint, the per-bar height and
 * direction arrays and the surface callback. Each time the surface is created a new thread runs
 * run(), which calls drawFrame() and then sleeps frameDelay milliseconds until the view is
 * detached or the surface is destroyed. onMeasure supplies the height and start padding that each
 * frame uses.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solnotor.gslicai.R;

public class RandomLengthSV extends SurfaceView implements Runnable{

    /**
     * Per-bar direction flag; all entries start false, so every bar shrinks first.
     */
    private boolean barMovingUp[];
    private int barOffsets[];

    private int speed = 10;

    private boolean attached;

    private int barCount;
    private int barWidth;
    private int barSpacing;

    private int measuredHeight;
    private int measuredWidth;

    private int startPadding;

    private boolean surfaceDestroyed;

    private SurfaceHolder surfaceHolder;

    private int maxBarHeight;
    private int minBarHeight;

    private boolean evenlySpaced;
    private int travelRange;

    private Paint paint;
    private int frameDelay;
    private int barColor;

    public RandomLengthSV(Context context) {
        this(context, null);
    }

    public RandomLengthSV(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomLengthSV(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index, so each index must match the attribute's position in the
        // RandomLengthView styleable; the second argument is the default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RandomLengthView);
        barCount = a.getInt(2, 3);
        barWidth = a.getDimensionPixelSize(4, 10);
        barSpacing = a.getDimensionPixelSize(3, 10);
        frameDelay = a.getInt(0, 200);
        speed = a.getInt(7, 12);
        barColor = a.getColor(1, getResources().getColor(R.color.colorAccent));
        // Both heights default to 0, which gives a travel range of 0 and keeps every bar at height
        // 0 on each frame.
        maxBarHeight = a.getDimensionPixelSize(5, 0);
        minBarHeight = a.getDimensionPixelSize(6, 0);
        initialize();
    }

    private void initialize(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(barColor);
        paint.setStrokeWidth(barWidth);

        if(barCount <= 0){
            barCount = 3;
        }
        barOffsets = new int[barCount];
        barMovingUp = new boolean[barCount];

        // Staggers the starting heights so the bars move out of step: with max 100, min 40 and 3
        // bars, travelRange is 60, the step is 20 and the bars start at 40, 60 and 80. When the
        // range is smaller than the bar count the step would be 0, so every bar starts at
        // maxBarHeight instead.
        travelRange = maxBarHeight - minBarHeight;
        if(travelRange < barCount){
            evenlySpaced = false;
            for(int i = 0; i < barCount; i ++){
                barOffsets[i] = maxBarHeight;
            }
        }else{
            evenlySpaced = true;
            int barTimes = travelRange / barCount;
            for(int i = 0; i < barCount; i ++){
                int height = minBarHeight + barTimes * i;
                barOffsets[i] = height;
            }
        }
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceDestroyed = false;
                (new Thread(RandomLengthSV.this)).start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Waits for a frame in progress so the surface isn't released while it is drawn.
                synchronized (RandomLengthSV.this) {
                    surfaceDestroyed = true;
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (hSpecMode){
            case MeasureSpec.EXACTLY:
                measuredHeight = hSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = maxBarHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = hSpecSize;
                break;
        }

        switch (wSpecMode){
            case MeasureSpec.EXACTLY: measuredWidth = wSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                // startPadding is only assigned here, so in the other width modes the bars are
                // drawn from x = 0 whatever the left padding.
                startPadding = getPaddingLeft();
                if(startPadding == 0) startPadding = getPaddingStart();

                int endPadding = getPaddingRight();
                if(endPadding == 0) endPadding = getPaddingEnd();

                // Packs the bars tightly: with no padding, 3 bars 10 wide and spacing 10, the
                // width is 30 + 20 + 5 = 55 pixels.
                measuredWidth = startPadding + endPadding + barCount * barWidth + (barCount - 1) * barSpacing + 5;
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = wSpecSize;
                break;
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, wSpecMode),
                MeasureSpec.makeMeasureSpec(measuredHeight, hSpecMode));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void run() {
        while (attached && !surfaceDestroyed) {
            drawFrame();
            SystemClock.sleep(frameDelay);

        }
    }

    private synchronized void drawFrame(){
        if(surfaceDestroyed) {
            return;
        }
        // lockCanvas can return null when the surface isn't ready; the frame is then skipped and
        // the loop tries again after the next delay.
        Canvas canvas = surfaceHolder.lockCanvas();
        if(canvas == null) {
            return;
        }

        canvas.drawColor(getResources().getColor(R.color.gray_F5));
        for(int i = 0; i < barCount; i ++){
            int offset;
            // Moves the bar by speed and turns it at the limits without overshooting: at 96 moving
            // up with speed 12 and max 100, 108 is too high, so the bar turns down and stays at 96
            // for this frame.
            if(barMovingUp[i]){
                offset = barOffsets[i] + speed;
                if(offset > maxBarHeight){
                    barMovingUp[i] = false;
                    offset = offset - speed;
                }
            }else{
                offset = barOffsets[i] - speed;
                if(offset < minBarHeight){
                    barMovingUp[i] = true;
                    offset = offset + speed;
                }
            }
            barOffsets[i] = offset;
            // draw a bar with rounded ends
            int left = startPadding + i * barWidth + i * barSpacing;
            // Bars sit side by side at startPadding + i × (barWidth + barSpacing): with
            // startPadding 0, width 10 and spacing 10, the second bar (i = 1) spans x 20 to 30.
            int right = left + barWidth;
            // The bottom is raised by half a bar width so the lower cap stays above the bottom
            // padding; top lies offset pixels above it.
            int bottom = measuredHeight - getPaddingBottom() - barWidth / 2;
            int top = bottom - offset;

            // Each cap is a half circle of diameter barWidth, the upper half centred on top and
            // the lower half centred on bottom, around the rectangle between them.
            RectF rectF = new RectF(left, top - barWidth / 2f, left + barWidth, top + barWidth / 2f);
            canvas.drawArc(rectF, 180, 180, false, paint);

            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, paint);

            rectF.set(left, bottom - barWidth / 2f, left + barWidth, bottom + barWidth / 2f);
            canvas.drawArc(rectF, 0, 180, false, paint);
        }
        // Posts while the object's lock is still held, so surfaceDestroyed cannot run between
        // drawing and posting.
        surfaceHolder.unlockCanvasAndPost(canvas);
    }
}
