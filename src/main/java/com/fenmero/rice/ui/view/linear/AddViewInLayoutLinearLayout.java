/*
 * LinearLayout that exposes the protected addViewInLayout, so callers can add a child during a
 * layout pass without the layout request and invalidation that addView triggers.
 */
package com.fenmero.rice.ui.view.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class AddViewInLayoutLinearLayout extends LinearLayout {

    public AddViewInLayoutLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void addChildInLayout(View child, int index, ViewGroup.LayoutParams layoutParams) {
        // The true flag stops the newly added child from requesting layout on this view.
        addViewInLayout(child, index, layoutParams, true);
    }

    public AddViewInLayoutLinearLayout(Context context) {
        this(context, null);
    }

    public AddViewInLayoutLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
