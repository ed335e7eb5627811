/*
 * Inflates a submit button made of a text label and a loading icon, and switches the button's
 * background between an enabled look and a disabled look. startLoading and stopLoading show or
 * hide the spinning icon and turn clicks on this view on or off. setTvEnabled records the flag and
 * swaps the background but does not touch clickability. Every setter uses views looked up in
 * initView, so initView runs from each constructor before anything else.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * @Description 提交按钮
 */
public class LoadingButton extends RelativeLayout {

    public TextView contentText;
    public RelativeLayout submitLayout;

    public Animation loadingAnimation;
    public ImageView loadingIcon;

    /**
     * Holds the last value passed to setTvEnabled; initView sets it to true.
     */
    public boolean enabled;

    public LoadingButton(Context context) {
        super(context);
        initView(context);
    }

    public LoadingButton(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_loading_button, this);

        submitLayout = (RelativeLayout) this.findViewById(R.id.widget_loading_submit);

        contentText = (TextView) this.findViewById(R.id.widget_loading_content);

        loadingIcon = (ImageView)this.findViewById(R.id.iv_loading);

        // Loaded once here and reused by every startLoading call.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.commit_circle);

        setTvEnabled(true);
    }

    /**
     * Sets the background on the inner submit layout, not on this view. This int overload is
     * separate from View.setBackground(Drawable).
     */
    public void setBackground(int resourceID){
        submitLayout.setBackgroundResource(resourceID);
    }

    public void setContentText(String text){
        contentText.setText(text);
    }

    public void setTvEnabled(boolean enabled) {
        this.enabled = enabled;

        if (enabled){
            setBackground(R.drawable.bg_dialog_button_gradient_release);
        } else {
            // A color resource id is accepted here because setBackgroundResource takes any
            // resource that resolves to a drawable.
            setBackground(R.color.gray_c7c7cc);
        }
    }

    /** Shows the turning icon and ignores taps until stopLoading. */
    public void startLoading() {
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.startAnimation(loadingAnimation);
        setClickable(false);
    }

    /**
     * Stops the rotation, hides the icon and lets taps through again, reversing startLoading step
     * by step.
     */
    public void stopLoading() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(GONE);
        setClickable(true);
    }
}
