/*
 * Pull-to-refresh header for SmartRefreshLayout built around one ImageView. While the user drags,
 * onMoving scales the image with the pull fraction and swaps in the pull image once the pull
 * reaches full height. onStateChanged shows the pull image, or starts a frame animation for
 * refreshing, and onFinish stops that animation. The imageReset flag is the state shared between
 * onMoving and onFinish.
 */
package com.fenmero.rice.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class GSRefreshHeader extends LinearLayout implements RefreshHeader {

    public ImageView headerImage;
    public AnimationDrawable animationDrawable;
    /**
     * True once the pull image has been set for the current pass above full pull; it stops
     * onMoving from setting the same resource on every move event.
     */
    public boolean imageReset = false;

    public GSRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public GSRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        headerImage = View.inflate(context, R.layout.widget_custom_refresh_header, this)
                .findViewById(R.id.iv_refresh_header);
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

        // States other than these two leave the image as it is.
        switch (newState) {
            case PullDownToRefresh:
                headerImage.setImageResource(R.drawable.common_pull_image);
                break;
            case Refreshing:
                headerImage.setImageResource(R.drawable.anim_pull_refreshing);
                // The cast requires anim_pull_refreshing to be an AnimationDrawable. The reference
                // is kept so onFinish can stop it.
                animationDrawable = (AnimationDrawable) headerImage.getDrawable();
                animationDrawable.start();
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger-driven movement resizes the image; movement during release or refresh
        // animations is ignored.
        if (isDragging) {
            // Below full pull the image is scaled to the pull fraction, so 0.4 draws it at 40%
            // size. The flag is cleared here so that the next crossing sets the image again.
            if (percent < 1) {
                headerImage.setScaleX(percent);
                headerImage.setScaleY(percent);
                if(imageReset) {
                    imageReset = false;
                }
            }
            // At or past full pull the image stays at full size, and the pull image is set once
            // per crossing.
            if(percent >= 1) {
                headerImage.setScaleX(1);
                headerImage.setScaleY(1);
                if(!imageReset) {
                    headerImage.setImageResource(R.drawable.common_pull_image);
                    imageReset = true;
                }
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
        // animationDrawable stays null until the first Refreshing state, hence the null check.
        if(animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // Clearing the flag lets the next pull set the pull image again after the refreshing
        // animation replaced it.
        imageReset = false;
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
