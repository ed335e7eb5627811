/*
 * Load-more footer for SmartRefreshLayout that inflates its own layout and toggles one inner view:
 * any state change makes it visible and onFinish hides it. The remaining callbacks are empty or
 * return fixed values.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


public class GSRefreshFooter extends LinearLayout implements RefreshFooter {

    public View refreshingView;

    public GSRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public GSRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout and returns the footer itself, so the
        // lookup searches its new children; the layout must contain ll_refreshing, since both
        // callbacks below dereference it.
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
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Shows the view on every state change whatever newState is. Only onFinish hides it again.
        refreshingView.setVisibility(VISIBLE);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int refreshHeight, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        refreshingView.setVisibility(GONE);
        // The returned 0 is the delay in milliseconds that the layout waits before closing the
        // footer.
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

}
