/*
 * setTotalPageCount rebuilds the dots from nothing and selects the first. setCurrentSelection then
 * marks one child through its selected state, so it has an effect only after the count has been
 * set.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;

/**
 * A row of dots, one per page, the current page's dot selected (GuideActivity).
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTotalPageCount(int count) {
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.page_indicator_dot);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.page_indicator_dot);
            LayoutParams lp = new LayoutParams(size, size);
            // The gap between neighbouring dots equals one dot: a 10 px dot gets 5 px on each
            // side, which makes 10 px between dots.
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        setCurrentSelection(0);
    }

    public void setCurrentSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0..count-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
