/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a title line for the pull, release and
 * refreshing states, plus a last-updated time line. onFinish records the current time and shows
 * it, and later pulls reformat that stored time through DateFormatter when PullDownToRefresh
 * begins. onMoving sets the release title as soon as a drag reaches full height.
 */
package com.fenmero.rice.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import unnamed.DateFormatter;

@SuppressLint("RestrictedApi")
public class GSRefreshHeaderTime extends LinearLayout implements RefreshHeader {

    public TextView titleText;
    public TextView timeText;
    /**
     * Wall-clock milliseconds of the last finished refresh; it is 0 until onFinish first runs.
     */
    public long lastUpdateTime;

    public GSRefreshHeaderTime(Context context) {
        this(context, null, 0);
    }

    public GSRefreshHeaderTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSRefreshHeaderTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.widget_custom_refresh_header_time, this);
        titleText = view.findViewById(R.id.tv_control);
        timeText = view.findViewById(R.id.tv_time);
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
        // Other states leave both text views unchanged.
        switch (newState) {
            case PullDownToRefresh:
                titleText.setText("下拉刷新");
                // lastUpdateTime stays 0 until the first onFinish call, so before any finished refresh
                // the time line keeps the layout's text.
                if(lastUpdateTime > 0) {
                    timeText.setText("最后更新：" + DateFormatter.format(lastUpdateTime));
                }
                break;
            case Refreshing:
                titleText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                titleText.setText("释放刷新");
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger drags change the title here; below full pull the title is left to
        // onStateChanged.
        if (isDragging) {
            if (percent >= 1) {
                titleText.setText("释放刷新");
            }
        }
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
        // The success flag is not read, so the same title shows for both outcomes.
        titleText.setText("刷新成功");
        lastUpdateTime = System.currentTimeMillis();
        timeText.setText("最后更新：" + DateFormatter.format(lastUpdateTime));
        // The returned 0 is the delay in milliseconds before the layout closes the header.
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

}
