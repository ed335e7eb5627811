/*
 * Binds the login screen's view fields to views looked up by id in a source hierarchy, and routes
 * clicks on eight of those views to the activity's widgetClick. The constructor does all lookups
 * and listener wiring at once, and unbind later undoes them. Any missing or wrongly typed view
 * makes the lookup throw during construction. unbind may run only once, because it nulls target
 * and throws if it finds target already null.
 */
package com.fenmero.rice.android.ui.login.mvplogin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null as proof that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * These eight views are kept only so unbind can detach their click listeners; forgetPasswordView
   * and titleBarView have no matching field on the target.
   */
  private View phoneClearView;

  private View reacquireView;

  private View passwordClearView;

  private View agreementDetailsView;

  private View openJourneyWealthView;

  private View loginContentView;

  private View forgetPasswordView;

  private View titleBarView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the view, throwing with the
    // quoted description if the view is absent or of another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_phone_content, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.login_password_content, "field 'et_password'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in its own field here for unbind.
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'iv_phoneClear' and method 'widgetClick'");
    target.iv_phoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'iv_phoneClear'", ImageView.class);
    phoneClearView = view;
    // Every listener forwards the clicked view to target.widgetClick, which tells the sources
    // apart by id; the debouncing base drops repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reacquire, "field 'iv_reacquire' and method 'widgetClick'");
    target.iv_reacquire = Utils.castView(view, R.id.iv_reacquire, "field 'iv_reacquire'", ImageView.class);
    reacquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_clear, "field 'iv_passwordClear' and method 'widgetClick'");
    target.iv_passwordClear = Utils.castView(view, R.id.login_password_clear, "field 'iv_passwordClear'", ImageView.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement_details, "field 'tv_agreementDetails' and method 'widgetClick'");
    // The view under this id is cast to TextView, so the layout must hold a TextView or a subclass
    // there.
    target.tv_agreementDetails = Utils.castView(view, R.id.iv_agreement_details, "field 'tv_agreementDetails'", TextView.class);
    agreementDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    target.iv_AppLogo = Utils.findRequiredViewAsType(source, R.id.login_logo_iv, "field 'iv_AppLogo'", ImageView.class);
    target.rl_loginPhone = Utils.findRequiredViewAsType(source, R.id.mvp_login_phone_rl, "field 'rl_loginPhone'", RelativeLayout.class);
    target.iv_phoneStriping = Utils.findRequiredViewAsType(source, R.id.login_phone_striping, "field 'iv_phoneStriping'", ImageView.class);
    target.iv_passwordStriping = Utils.findRequiredViewAsType(source, R.id.login_password_striping, "field 'iv_passwordStriping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth' and method 'widgetClick'");
    // Cast as LinearLayout, so the target field and the layout element must both be of that type.
    target.rl_openJourneyWealth = Utils.castView(view, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth'", LinearLayout.class);
    openJourneyWealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mvp_login_content, "field 'rl_loginContent' and method 'widgetClick'");
    target.rl_loginContent = Utils.castView(view, R.id.mvp_login_content, "field 'rl_loginContent'", RelativeLayout.class);
    loginContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    target.rl_loginInputContent = Utils.findRequiredViewAsType(source, R.id.mvp_login_input_content, "field 'rl_loginInputContent'", RelativeLayout.class);
    target.mCbServiceAgreement = Utils.findRequiredViewAsType(source, R.id.cb_service_agreement, "field 'mCbServiceAgreement'", CheckBox.class);
    // Only a listener is bound here; the target has no field for this view, so the "method"
    // description is the only context shown if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'widgetClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mvp_title_bar, "method 'widgetClick'");
    titleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first means the null check and the field clearing both work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_password = null;
    target.iv_phoneClear = null;
    target.iv_reacquire = null;
    target.iv_passwordClear = null;
    target.tv_agreementDetails = null;
    target.iv_AppLogo = null;
    target.rl_loginPhone = null;
    target.iv_phoneStriping = null;
    target.iv_passwordStriping = null;
    target.rl_openJourneyWealth = null;
    target.rl_loginContent = null;
    target.rl_loginInputContent = null;
    target.mCbServiceAgreement = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which itself
    // holds the final target captured by the constructor.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    reacquireView.setOnClickListener(null);
    reacquireView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    agreementDetailsView.setOnClickListener(null);
    agreementDetailsView = null;
    openJourneyWealthView.setOnClickListener(null);
    openJourneyWealthView = null;
    loginContentView.setOnClickListener(null);
    loginContentView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    titleBarView.setOnClickListener(null);
    titleBarView = null;

    // Cleared last, so a second unbind call reaches the guard above and throws.
    this.target = null;
  }
}
