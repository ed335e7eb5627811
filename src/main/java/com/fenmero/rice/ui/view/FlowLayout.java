package com.fenmero.rice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Children are never positioned here, so none of them get laid out.
     */
    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Each child is measured with the parent's own specs, but the sizes read here are not used
        // afterwards.
        int childCount = getChildCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = getChildAt(i3);
            measureChild(childAt, i, i2);
            int measuredHeight = childAt.getMeasuredHeight();
            int measuredWidth = childAt.getMeasuredWidth();
        }
        // The final size comes from the default ViewGroup measurement, not from the children.
        super.onMeasure(i, i2);
    }
}
