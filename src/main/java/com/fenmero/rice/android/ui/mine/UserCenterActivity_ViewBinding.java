/*
 * Connects UserCenterActivity to its layout. The constructor fills the activity's view fields by
 * id, then attaches a debouncing click listener to each id in CLICKS, and every listener calls the
 * activity's onClick with the clicked view. clickViews keeps those views so unbind can detach
 * their listeners after clearing the fields. Construction must finish before unbind, and unbind
 * may run only once.
 */
package com.fenmero.rice.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solnotor.gslicai.R;

/**
 * Binds the personal centre's views and sends the clicks of its rows, buttons and state layout to
 * UserCenterActivity.onClick.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The clickable ids, looked up in this order. state_view and iv_center_qr are also bound as
   * typed fields, so the same view serves both as a field and as a click source. Adding an id here
   * needs no other change, because clickViews takes its length from this array.
   */
  static final int[] CLICKS = {R.id.ll_user_info, R.id.ll_real_auth, R.id.ll_risk, R.id.ll_asset,
      R.id.ll_security_setting, R.id.tv_logout, R.id.ll_call_waiter, R.id.ll_about,
      R.id.tv_solve_safe, R.id.state_view, R.id.ll_feedback, R.id.ll_share, R.id.iv_center_qr};
  public UserCenterActivity target;
  /**
   * Sized once from CLICKS. The constructor loop fills the slots and unbind sets them back to
   * null, but the array itself stays.
   */
  public View[] clickViews = new View[CLICKS.length];

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain every one of these views.
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvRealAuth = Utils.findRequiredViewAsType(source, R.id.tv_real_auth, "field 'tvRealAuth'", TextView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvAsset = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'tvAsset'", TextView.class);
    target.tvSecuritySetting = Utils.findRequiredViewAsType(source, R.id.tv_security_setting, "field 'tvSecuritySetting'", TextView.class);
    // The state layout is typed as GSStateLayout; a view of another class under state_view fails
    // here.
    target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvCallWaiter = Utils.findRequiredViewAsType(source, R.id.tv_call_waiter, "field 'tvCallWaiter'", TextView.class);
    target.tvSolveSafe = Utils.findRequiredViewAsType(source, R.id.tv_solve_safe, "field 'tvSolveSafe'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivCenterQr = Utils.findRequiredViewAsType(source, R.id.iv_center_qr, "field 'ivCenterQr'", ImageView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    target.tvCenterPhone = Utils.findRequiredViewAsType(source, R.id.tv_center_phone, "field 'tvCenterPhone'", TextView.class);
    target.ivGs = Utils.findRequiredViewAsType(source, R.id.iv_gs, "field 'ivGs'", ImageView.class);
    target.llSolveSafe = Utils.findRequiredViewAsType(source, R.id.ll_solve_safe, "field 'llSolveSafe'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // The quoted text names the target method in the error thrown when the id is missing.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The activity's onClick receives the clicked view and has to tell the thirteen sources
          // apart by id.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // target is nulled before any field, so a repeated call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInfo = null;
    target.tvRealAuth = null;
    target.tvRisk = null;
    target.tvAsset = null;
    target.tvSecuritySetting = null;
    target.gsStateLayout = null;
    target.tvLogout = null;
    target.tvAbout = null;
    target.tvCallWaiter = null;
    target.tvSolveSafe = null;
    target.ivAvatar = null;
    target.ivCenterQr = null;
    target.tvCenterName = null;
    target.tvCenterPhone = null;
    target.ivGs = null;
    target.llSolveSafe = null;
    target.tvShare = null;
    // Detaches each listener and drops the view reference; this relies on the constructor having
    // filled every slot.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
