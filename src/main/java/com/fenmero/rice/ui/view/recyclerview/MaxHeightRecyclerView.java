package com.fenmero.rice.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final int getMMaxHeight() {
        return this.maxHeight;
    }

    // A positive max height caps the measured height (AT_MOST)
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // For example, a maxHeight of 300 lets the list measure up to 300px. A value of 0 or less
        // keeps the parent's height spec unchanged.
        super.onMeasure(widthSpec, this.maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }

    public final void setMMaxHeight(int i) {
        this.maxHeight = i;
    }

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
