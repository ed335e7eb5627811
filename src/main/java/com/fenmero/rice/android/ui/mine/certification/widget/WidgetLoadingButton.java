/*
 * Builds a submit button from a layout holding a background layout, a progress bar and a label.
 * Callers set the label and background, and show or hide the bar around a submission with
 * setProgressBarShow. The getters hand out the inner views, for example so a click listener can be
 * attached to the background layout.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * Hint     : 每天进步一点点!!! <br/>
 * Desc     : 带有旋转控件的提交按钮<br/>
 * Notes:<br/>
 *   1. 使用getProgressBar方法获取控件<br/>
 */
public class WidgetLoadingButton extends RelativeLayout {

    public RelativeLayout submitLayout;
    public ProgressBar    progressBar;
    public TextView       contentText;

    public WidgetLoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WidgetLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetLoadingButton(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.widget_loading_buttom, this);
        submitLayout = (RelativeLayout)findViewById(R.id.widget_loading_submit);
        progressBar  = (ProgressBar ) findViewById(R.id.iv_loading);
        contentText  = (TextView    ) findViewById(R.id.widget_loading_content);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public RelativeLayout getRl_submitButtom(){
        return submitLayout ;
    }

    /**
     * Overloads View.setBackground with a resource id. It paints the inner submitLayout, not this
     * outer view.
     */
    public void setBackground(int backgroundId){
        submitLayout.setBackgroundResource(backgroundId);
    }

    public void setContentText(String content){
        contentText.setText(content);
    }

    /**
     * Only swaps the field; the inflated bar stays in the layout, and setProgressBarShow and
     * getProgressBar then act on the passed bar.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setProgressBarShow(boolean show){
        if(show){
            progressBar.setVisibility(VISIBLE);
        }else {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Like setProgressBar, this only repoints the field, so setBackground and the getter then use
     * the passed layout instead of the inflated one.
     */
    public void setRl_submitButtom(RelativeLayout rl_submitButtom) {
        this.submitLayout = rl_submitButtom;
    }
}
