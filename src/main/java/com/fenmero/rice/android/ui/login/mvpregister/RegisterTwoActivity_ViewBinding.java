/*
 * Wires RegisterTwoActivity's views to its fields and clicks. The constructor looks up each
 * required view by id and stores it in the activity's field. It then hooks seven clickable views
 * to the activity's widgetClick through debouncing listeners and keeps them in clickViews. unbind
 * reverses both steps, clearing the fields and the listeners so the views no longer point back at
 * the activity; it may run only once.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * spent.
   */
  public RegisterTwoActivity target;

  /** The views whose clicks go to widgetClick, in the order of its @OnClick. */
  public View[] clickViews;

  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.et_securityCode = Utils.findRequiredViewAsType(source, R.id.register_security_code, "field 'et_securityCode'", EditText.class);
    target.iv_registerCodeClear = Utils.findRequiredViewAsType(source, R.id.register_two_code_clear, "field 'iv_registerCodeClear'", ImageView.class);
    target.tv_verifyReacquire = Utils.findRequiredViewAsType(source, R.id.tv_register_two_reacquire, "field 'tv_verifyReacquire'", TextView.class);
    target.tv_tryVoiceInput = Utils.findRequiredViewAsType(source, R.id.tv_try_voice_input, "field 'tv_tryVoiceInput'", TextView.class);
    target.rl_nextStep = Utils.findRequiredViewAsType(source, R.id.rl_next_step, "field 'rl_nextStep'", LinearLayout.class);
    target.iv_registerSecurityStriping = Utils.findRequiredViewAsType(source, R.id.register_security_striping, "field 'iv_registerSecurityStriping'", ImageView.class);
    target.rl_registerTwoContent = Utils.findRequiredViewAsType(source, R.id.mvp_register_two_content, "field 'rl_registerTwoContent'", RelativeLayout.class);
    target.tv_agreementDetails = Utils.findRequiredViewAsType(source, R.id.iv_agreement_details, "field 'tv_agreementDetails'", TextView.class);
    // These ids fill clickViews in the same order. widgetClick receives the clicked view itself
    // and tells the views apart by id, so the order matters only within this binding.
    int[] ids = {R.id.rl_next_step, R.id.mvp_register_two_content, R.id.register_two_code_clear, R.id.iv_agreement_details,
        R.id.rl_try_voice_input, R.id.tv_register_two_reacquire, R.id.mvp_register_two_title_rl};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'widgetClick'");
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled, so a double tap runs widgetClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.widgetClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_securityCode = null;
    target.iv_registerCodeClear = null;
    target.tv_verifyReacquire = null;
    target.tv_tryVoiceInput = null;
    target.rl_nextStep = null;
    target.iv_registerSecurityStriping = null;
    target.rl_registerTwoContent = null;
    target.tv_agreementDetails = null;

    // Listeners are removed before the array is dropped; clickViews is still set at this point,
    // because it is filled whenever target is.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
