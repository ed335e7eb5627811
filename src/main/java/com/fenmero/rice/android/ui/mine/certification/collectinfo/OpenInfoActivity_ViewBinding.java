/*
 * Binds the @BindView fields of OpenInfoActivity to views found under a root view and routes taps
 * on the back button and the commit text to the activity's onClick. For those two ids the untyped
 * view is found first, then cast into the field, and then kept in a private field. This lets
 * unbind later detach their listeners. unbind sets every activity field to null, removes both
 * listeners and clears the target, so a second call throws.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.solnotor.gslicai.R;

public class OpenInfoActivity_ViewBinding<T extends OpenInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; it is null after unbind.
   */
  private View backButtonView;
  private View tvCommitView;

  /**
   * target is final because the anonymous listeners below capture it and call its onClick.
   */
  public OpenInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.navLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navLayout'", NavigationLayout.class);
    View view;
    // The lookup is split into find and cast so the untyped view can be stored and given a
    // listener. The description names both the field and the method, so a missing id is reported
    // for both.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvIdCardDate = Utils.findRequiredViewAsType(source, R.id.tv_id_card_date, "field 'tvIdCardDate'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.layoutJob = Utils.findRequiredViewAsType(source, R.id.layout_job, "field 'layoutJob'", LinearLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutControl = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'layoutControl'", LinearLayout.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.layoutBad = Utils.findRequiredViewAsType(source, R.id.layout_bad, "field 'layoutBad'", LinearLayout.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.layoutBadDetail = Utils.findRequiredViewAsType(source, R.id.layout_bad_detail, "field 'layoutBadDetail'", LinearLayout.class);
    target.tvBadDetail = Utils.findRequiredViewAsType(source, R.id.tv_bad_detail, "field 'tvBadDetail'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tv_home_town, "field 'tvHomeTown'", TextView.class);
    target.layoutTax1 = Utils.findRequiredViewAsType(source, R.id.layout_tax_1, "field 'layoutTax1'", LinearLayout.class);
    target.tvTaxNum1 = Utils.findRequiredViewAsType(source, R.id.tv_tax_num_1, "field 'tvTaxNum1'", TextView.class);
    target.layoutTax2 = Utils.findRequiredViewAsType(source, R.id.layout_tax_2, "field 'layoutTax2'", LinearLayout.class);
    target.tvTaxNum2 = Utils.findRequiredViewAsType(source, R.id.tv_tax_num_2, "field 'tvTaxNum2'", TextView.class);
    target.layoutTax3 = Utils.findRequiredViewAsType(source, R.id.layout_tax_3, "field 'layoutTax3'", LinearLayout.class);
    target.tvTaxNum3 = Utils.findRequiredViewAsType(source, R.id.tv_tax_num_3, "field 'tvTaxNum3'", TextView.class);
    // The commit text follows the same find, cast, keep and listen pattern as the back button, and
    // both listeners lead to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the first call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navLayout = null;
    target.backButton = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvIdCardDate = null;
    target.ivAvatar = null;
    target.layoutJob = null;
    target.tvJob = null;
    target.tvPost = null;
    target.tvEmail = null;
    target.layoutArea = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.layoutControl = null;
    target.tvControl = null;
    target.layoutIncome = null;
    target.tvIncome = null;
    target.layoutBad = null;
    target.tvBad = null;
    target.layoutBadDetail = null;
    target.tvBadDetail = null;
    target.layoutTax = null;
    target.tvTax = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvBirthday = null;
    target.tvHomeTown = null;
    target.layoutTax1 = null;
    target.tvTaxNum1 = null;
    target.layoutTax2 = null;
    target.tvTaxNum2 = null;
    target.layoutTax3 = null;
    target.tvTaxNum3 = null;
    target.tvCommit = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity even if they outlive the binding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Cleared last so that the guard at the start of unbind rejects every later call.
    this.target = null;
  }
}
