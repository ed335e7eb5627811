/*
 * Draws a horizontal progress bar stacked top to bottom: a percent label, then a track drawable
 * with a left-to-right gradient fill over it, then a fixed loading label. The vertical layout is
 * percentTextSize, topSpacing, track height, bottomSpacing and loadingTextSize, and onMeasure,
 * onSizeChanged, onDraw and setProgress all rely on these same offsets. setProgress stores a
 * fraction, rebuilds the label and the fill bounds, and invalidates. onSizeChanged recomputes the
 * fill from the stored fraction once the width is known. onDraw only paints what those two
 * prepared.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solnotor.gslicai.R;

import java.util.Locale;

import unnamed.ResUtils;
import unnamed.ThemeHolder;

public class GSProgressBar extends View {

    public String progressText = "0%";
    /**
     * Fraction of the bar to fill, read as 0 to 1; it scales both the fill width and the percent
     * label.
     */
    public float progress;
    public int percentTextSize = ResUtils.getDimensionPixelSize(R.dimen.text_size_5);
    public int loadingTextSize = ResUtils.getDimensionPixelSize(R.dimen.text_size_7);
    public int topSpacing = ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 12);
    public int bottomSpacing = ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 8);
    public int centerX;
    public int centerY;
    public int textColor = ResUtils.getColor(R.color.gold_A97335);
    public Paint.FontMetrics fm = new Paint.FontMetrics();
    public Rect textBounds = new Rect();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable trackDrawable;
    public GradientDrawable progressDrawable;

    public GSProgressBar(Context context) {
        this(context, null);
    }

    public GSProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar);
        progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                0xffedd0b0,
                0xffb57e40
        });

        ThemeHolder.Companion.getInstance().applyTypeface(paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Under AT_MOST or UNSPECIFIED the width is the smaller of the offered size and the
        // track's intrinsic width; the height below is likewise capped by the sum of the stacked
        // bands.
        widthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widthSize, trackDrawable.getIntrinsicWidth());
        heightSize = heightMode == MeasureSpec.EXACTLY ? heightSize : Math.min(heightSize, percentTextSize + topSpacing + trackDrawable.getIntrinsicHeight() + bottomSpacing + loadingTextSize);

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        int bgTop = percentTextSize + topSpacing;
        int circleDiameter = trackDrawable.getIntrinsicHeight();
        trackDrawable.setBounds(0, bgTop, w, bgTop + trackDrawable.getIntrinsicHeight());
        // The fill starts one track height wide, a circle at progress 0, and grows over the rest
        // of the width: w 300, track height 20 and progress 0.5 give 20 + 140 = 160.
        progressDrawable.setBounds(0, bgTop, circleDiameter + (int) ((w - circleDiameter) * progress), bgTop + circleDiameter);
        progressDrawable.setCornerRadius(centerY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        trackDrawable.draw(canvas);
        progressDrawable.draw(canvas);

        paint.setColor(textColor);

        // 百分比文本绘制
        paint.setTextSize(percentTextSize);
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        paint.getFontMetrics(fm);
        // Integer halving centers the text on centerX; a baseline at percentTextSize minus descent
        // puts the glyph bottoms on the lower edge of the top text band.
        canvas.drawText(progressText, centerX - textBounds.width()/2, percentTextSize - fm.descent, paint);

        // loading文本绘制
        paint.setTextSize(loadingTextSize);
        String loadingTxt = "loading...";
        paint.getTextBounds(loadingTxt, 0, loadingTxt.length(), textBounds);
        paint.getFontMetrics(fm);
        // The baseline is loadingTextSize below the track bottom plus bottomSpacing, less the
        // descent, so the label fills the bottom band.
        canvas.drawText(loadingTxt, centerX - textBounds.width()/2, trackDrawable.getBounds().bottom + bottomSpacing+ loadingTextSize - fm.descent, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The cast truncates, so 0.999 shows as 99%.
        progressText = String.format(Locale.CHINA, "%d%%", (int) (progress * 100));
        int top = percentTextSize + topSpacing;
        int circleDiameter = trackDrawable.getIntrinsicHeight();
        // Before layout getWidth() is 0, so these bounds are provisional; onSizeChanged sets them
        // again from the stored progress.
        progressDrawable.setBounds(0, top, circleDiameter + (int) ((getWidth() - circleDiameter) * this.progress), top + circleDiameter);
        invalidate();
    }

}
