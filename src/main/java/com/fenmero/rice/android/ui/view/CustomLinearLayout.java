/*
 * Inflates a layout holding a left and a right text view into itself; every constructor chains
 * into the three-argument one, which does the inflation.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * desc: 左右两个文本并排显示的View
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        this(context, null);

    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // With attachToRoot true, the inflated views become children of this layout. The two text
        // view references are not stored, so callers must look them up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_left_right_tv, this, true);
        TextView left_tv = findViewById(R.id.tv_left);
        TextView right_tv = findViewById(R.id.tv_right);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
