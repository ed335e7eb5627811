/*
 * Fills nine view fields of RegisterFistActivity and sends clicks on six views to its widgetClick,
 * then undoes both in unbind. The constructor sets the fields first. Then, for each click id, it
 * finds the view, keeps it in clickViews and gives it a listener. unbind clears the fields and
 * removes those listeners through clickViews. Four ids serve both as a field and as a click
 * source.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class RegisterFistActivity_ViewBinding implements Unbinder {
  public RegisterFistActivity target;

  /** The views whose clicks go to widgetClick, in the order of its @OnClick. */
  public View[] clickViews;

  public RegisterFistActivity_ViewBinding(final RegisterFistActivity target, View source) {
    this.target = target;

    target.rl_registerFistContent = Utils.findRequiredViewAsType(source, R.id.mvp_register_first_content, "field 'rl_registerFistContent'", RelativeLayout.class);
    target.rl_registerGeshang = Utils.findRequiredViewAsType(source, R.id.tv_register_geshang, "field 'rl_registerGeshang'", RelativeLayout.class);
    target.rl_registerSubmit = Utils.findRequiredViewAsType(source, R.id.rl_register_submit, "field 'rl_registerSubmit'", LinearLayout.class);
    target.tv_agreementDetails = Utils.findRequiredViewAsType(source, R.id.iv_agreement_details, "field 'tv_agreementDetails'", TextView.class);
    target.iv_AppLogo = Utils.findRequiredViewAsType(source, R.id.mvp_register_logo, "field 'iv_AppLogo'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_phone_content, "field 'et_phone'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.login_phone_clear, "field 'iv_clear'", ImageView.class);
    target.iv_loginPhoneStriping = Utils.findRequiredViewAsType(source, R.id.login_phone_striping, "field 'iv_loginPhoneStriping'", ImageView.class);
    target.mCbServiceAgreement = Utils.findRequiredViewAsType(source, R.id.cb_service_agreement, "field 'mCbServiceAgreement'", CheckBox.class);
    // Each id here must exist in the layout, or the lookup below throws with a message naming
    // widgetClick.
    int[] ids = {R.id.mvp_register_first_content, R.id.mvp_register_first_back_rl, R.id.login_phone_clear,
        R.id.rl_register_submit, R.id.tv_password_login, R.id.iv_agreement_details};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'widgetClick'");
      // A debouncing listener drops clicks that arrive before the previous one has been handled,
      // so a quick double tap reaches widgetClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // The clicked view is passed through, so widgetClick must tell the six sources apart by
          // the view itself.
          target.widgetClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RegisterFistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw at the check above.
    this.target = null;

    target.rl_registerFistContent = null;
    target.rl_registerGeshang = null;
    target.rl_registerSubmit = null;
    target.tv_agreementDetails = null;
    target.iv_AppLogo = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.iv_loginPhoneStriping = null;
    target.mCbServiceAgreement = null;

    // Each listener holds the activity, so removing them stops these views from reaching it after
    // unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
