package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.d22;
import unnamed.g22;
import unnamed.h22;
import unnamed.k22;

/**
 * Load-more footer that only shows or hides the ll_refreshing view. All other callbacks are left
 * empty.
 */
public class GSRefreshFooter extends LinearLayout implements d22 {

    public View refreshingView;

    public GSRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public GSRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        refreshingView = View.inflate(context, R.layout.smart_refresh_footer, this)
                .findViewById(R.id.ll_refreshing);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(h22 layout, RefreshState oldState, RefreshState newState) {
        // Shows the view on every state change whatever newState is. Only h hides it again.
        refreshingView.setVisibility(VISIBLE);
    }

    @Override
    public void b(h22 refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void o(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void j(h22 refreshLayout, int refreshHeight, int maxDragHeight) {
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void f(float percent, int offset, int height) {

    }

    @Override
    public int h(h22 refreshLayout, boolean success) {
        // Hides the loading view when loading ends.
        refreshingView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void n(g22 refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public k22 getSpinnerStyle() {
        return k22.a;
    }

    @Override
    public boolean d(boolean noMoreData) {
        return false;
    }

}
