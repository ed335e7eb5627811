/*
 * Binds the push settings screen's views by id into the activity's fields and clears them again.
 * The constructor looks up each view in the given root and fails if one is missing or of the wrong
 * type. unbind nulls every bound field and can run only once.
 */
package com.fenmero.rice.android.ui.home.msg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.SlideSwitchView;
import com.fenmero.rice.android.ui.view.recyclerview.RecyclerViewExt;
import com.solnotor.gslicai.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  public PushSettingActivity target;

  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_push_setting, "field 'mRv'", RecyclerViewExt.class);
    target.mSlideSwitchView = Utils.findRequiredViewAsType(source, R.id.slide_switch, "field 'mSlideSwitchView'", SlideSwitchView.class);
    target.mSlideSwitchOpenPushView = Utils.findRequiredViewAsType(source, R.id.slide_switch_open_push, "field 'mSlideSwitchOpenPushView'", SlideSwitchView.class);
    target.mHintOpenPushTv = Utils.findRequiredViewAsType(source, R.id.tv_hint_open_push, "field 'mHintOpenPushTv'", TextView.class);
    target.rl_read_with_one = Utils.findRequiredViewAsType(source, R.id.rl_read_with_one, "field 'rl_read_with_one'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds it null and throws.
    this.target = null;

    target.mRv = null;
    target.mSlideSwitchView = null;
    target.mSlideSwitchOpenPushView = null;
    target.mHintOpenPushTv = null;
    target.rl_read_with_one = null;
  }
}
