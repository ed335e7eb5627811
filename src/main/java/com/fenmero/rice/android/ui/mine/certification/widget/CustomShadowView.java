/*
 * Draws a black rounded rectangle with a grey drop shadow across the view's full width. The
 * constructor switches the view to a software layer so that the shadow layer set on the paint is
 * actually drawn.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 阴影View
 */

public class CustomShadowView extends View {

    public Paint paint = new Paint();

    public CustomShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        //关闭硬件加速才能得到阴影效果
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * 绘制阴影和圆角按钮，周围的区域不绘制，是不受影响
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shadow has a blur radius of 10 and is shifted 15 px right and 15 px down. The
        // rectangle's height is fixed at 500, whatever the view's own height.
        paint.setShadowLayer(10f, 15f, 15f, Color.GRAY);

        //绘制圆角按钮（周围的区域不绘制，是不受影响的）
        canvas.drawRoundRect(new RectF(0,0,getWidth(),500),75,75,paint);

    }
}
