/*
 * Nested scroll view that caps any TableView found inside a measured child to the available
 * height. During a nested pre-scroll it scrolls itself first whenever it is not at its top. When a
 * nested scroll stops with a positive type, the first MaxHeightRecyclerView found under it is
 * flung with that type as its vertical velocity.
 */
package com.fenmero.rice.ui.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenmero.rice.android.ui.view.MyNestedScrollView;
import com.fenmero.rice.android.ui.view.table_view.TableView;
import com.fenmero.rice.ui.view.recyclerview.MaxHeightRecyclerView;

import unnamed.ViewUtils;

public class SelfNestedScrollView extends MyNestedScrollView {
    public SelfNestedScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        TableView tableView = ViewUtils.INSTANCE.findViewOfType(child, TableView.class);
        if (tableView != null) {
            // The cap is set before super measures the child, so the table's own measure already
            // uses it; for a parent height spec of 800px the cap is 800.
            tableView.setMaxHeight(View.MeasureSpec.getSize(parentHeightMeasureSpec));
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    // While scrolled away from the top, this view consumes the vertical pre-scroll itself
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // There is no super call, so at scrollY 0 nothing is consumed and the target keeps the
        // whole dy. Example: at scrollY 50 with dy -20 this view scrolls by -20 and reports all of
        // dy as consumed.
        if (getScrollY() > 0) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
        if (type > 0) {
            MaxHeightRecyclerView findViewOfType = ViewUtils.INSTANCE.findViewOfType(this, MaxHeightRecyclerView.class);
            if (findViewOfType != null) {
                findViewOfType.fling(0, type);
            }
        }
    }

    public SelfNestedScrollView(Context context) {
        this(context, null);
    }

    public SelfNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
