/*
 * Binds the ten views shared by both hot-video card sizes into a SmallViewHolder and nulls them on
 * unbind. It is also the base of the large-card binding. That binding calls this constructor first
 * and then binds its own views, so these fields and the protected target are shared by both sizes.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.fenmero.rice.android.ui.view.customlightanim.CustomLightBlockView;

public class HotVideoAdapter$SmallViewHolder_ViewBinding<T extends HotVideoAdapter.SmallViewHolder> implements Unbinder
{
  /**
   * Protected so the large-card subclass can read it before calling this unbind, which resets it
   * to null.
   */
  protected T target;

  @UiThread
  public HotVideoAdapter$SmallViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong class stops the constructor with
    // an exception, and the later fields stay unset.
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.ttv_play_timer_view, "field 'mTimerTextView'", TimerTextView.class);
    // group_time is a ConstraintLayout Group, so setting its visibility applies to every view it
    // references.
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'mGroupTime'", Group.class);
    target.mIvAdvanceNotice = Utils.findRequiredViewAsType(source, R.id.iv_advance_notice, "field 'mIvAdvanceNotice'", ImageView.class);
    target.mIvHotVideo = Utils.findRequiredViewAsType(source, R.id.iv_hot_video, "field 'mIvHotVideo'", ImageView.class);
    target.mLiveVideo = Utils.findRequiredViewAsType(source, R.id.video_live_icon, "field 'mLiveVideo'", CustomLightBlockView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVideo = null;
    target.mIvPlay = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvWatchNum = null;
    target.mTimerTextView = null;
    target.mGroupTime = null;
    target.mIvAdvanceNotice = null;
    target.mIvHotVideo = null;
    target.mLiveVideo = null;

    this.target = null;
  }
}
