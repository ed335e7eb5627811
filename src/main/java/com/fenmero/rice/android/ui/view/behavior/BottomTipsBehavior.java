/*
 * Positions a TextView tip against any RecyclerViewExt sibling in a CoordinatorLayout. Each change
 * of that sibling hands the tip to ViewUtils.applyToView with 1200, while layout keeps the
 * parent's default placement.
 */
package com.fenmero.rice.android.ui.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenmero.rice.android.ui.view.recyclerview.RecyclerViewExt;

import unnamed.ViewUtils;

public class BottomTipsBehavior extends CoordinatorLayout.Behavior<TextView> {
    public BottomTipsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTipsBehavior() {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        // CoordinatorLayout calls onDependentViewChanged only for siblings accepted here, so only
        // a RecyclerViewExt can trigger it.
        return dependency instanceof RecyclerViewExt;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        int parentHeight = parent.getHeight();
        int dependencyHeight = dependency.getHeight();
        // 自己的高度
        int height = child.getHeight();

        ViewUtils.applyToView(child, 1200);
        // Returning false tells CoordinatorLayout this callback did not change the child's size or
        // position.
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, TextView child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // parent.onLayoutChild applies the default placement first; the base Behavior then returns
        // false, which also leaves layout to CoordinatorLayout's default handling.
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
