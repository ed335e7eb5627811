/*
 * Binds the eleven views of one fund card row into the HomeSimuAdapter holder, and nulls them on
 * unbind so the holder keeps no view references. Each lookup is by id and is checked against the
 * expected widget class, so a layout missing any of these ids fails as soon as this binding is
 * constructed rather than later during a bind.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class HomeSimuAdapter$ViewHolder_ViewBinding<T extends HomeSimuAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public HomeSimuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The message string names the field, so a failed lookup reports which one broke.
    target.mLlGlobal = Utils.findRequiredViewAsType(source, R.id.ll_global, "field 'mLlGlobal'", LinearLayout.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_home_hot, "field 'mIvHot'", ImageView.class);
    target.mIvExtractive = Utils.findRequiredViewAsType(source, R.id.iv_extractive, "field 'mIvExtractive'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondFund = Utils.findRequiredViewAsType(source, R.id.tv_second_fund, "field 'mTvSecondFund'", TextView.class);
    target.mTvPerformancePercent = Utils.findRequiredViewAsType(source, R.id.tv_performance_percent, "field 'mTvPerformancePercent'", TextView.class);
    target.mTvProducePercent = Utils.findRequiredViewAsType(source, R.id.tv_produce_percent, "field 'mTvProducePercent'", TextView.class);
    target.mTvPerformanceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_performance_describe, "field 'mTvPerformanceDescribe'", TextView.class);
    target.mTvProduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_produce_title, "field 'mTvProduceTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlGlobal = null;
    target.mIvHot = null;
    target.mIvExtractive = null;
    target.mTvTitle = null;
    target.mTvSecondFund = null;
    target.mTvPerformancePercent = null;
    target.mTvProducePercent = null;
    target.mTvPerformanceDescribe = null;
    target.mTvProduceTitle = null;
    target.mTvContent = null;
    target.mTvStatus = null;

    this.target = null;
  }
}
