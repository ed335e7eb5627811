/*
 * Connects the views of an already inflated screen to the fields of GatherInvestorActivity, and
 * later disconnects them. The constructor looks up each id under the given root view and stores
 * the cast view in the matching activity field. ButterKnife's Utils throws if a required view is
 * missing or has another type, and its message quotes the field description given with each
 * lookup. unbind sets every bound field and then the stored target to null, so the binding can be
 * cleared only once. No click listeners are attached here, so tearing down needs no listener
 * removal.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitImageText;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.solnotor.gslicai.R;

/**
 * The type parameter lets this binding fill a GatherInvestorActivity or any subclass of it,
 * because all lookups go through T's fields.
 */
public class GatherInvestorActivity_ViewBinding<T extends GatherInvestorActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards, and unbind uses that as
   * its cleared marker.
   */
  protected T target;

  /**
   * source must be the root that contains every id below, because each lookup is required and
   * fails on the first absent one. The lookups do not depend on each other, so their order does
   * not matter.
   */
  public GatherInvestorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field iv_title is filled from the id tv_title and cast to TextView, so renaming either
    // side must keep this pairing.
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'iv_title'", TextView.class);
    target.whi_investorName = Utils.findRequiredViewAsType(source, R.id.investor_name, "field 'whi_investorName'", WidgetHitInput.class);
    target.whi_investorPapersType = Utils.findRequiredViewAsType(source, R.id.investor_papers_type, "field 'whi_investorPapersType'", WidgetHitImageText.class);
    target.whi_investorPapersNumber = Utils.findRequiredViewAsType(source, R.id.investor_papers_number, "field 'whi_investorPapersNumber'", WidgetHitInput.class);
    target.whi_papersPeriodValidity = Utils.findRequiredViewAsType(source, R.id.papers_period_validity, "field 'whi_papersPeriodValidity'", WidgetHitTextSelect.class);
    target.whi_investorJob = Utils.findRequiredViewAsType(source, R.id.investor_job, "field 'whi_investorJob'", WidgetHitTextSelect.class);
    target.whi_investorJobTitle = Utils.findRequiredViewAsType(source, R.id.investor_job_title, "field 'whi_investorJobTitle'", WidgetHitInput.class);
    target.whi_investorEmail = Utils.findRequiredViewAsType(source, R.id.investor_email, "field 'whi_investorEmail'", WidgetHitInput.class);
    target.whi_investorRegion = Utils.findRequiredViewAsType(source, R.id.investor_region, "field 'whi_investorRegion'", WidgetHitTextSelect.class);
    target.whi_investorDetailedAddress = Utils.findRequiredViewAsType(source, R.id.investor_detailed_address, "field 'whi_investorDetailedAddress'", WidgetHitInput.class);
    // These two are plain layout containers, not the custom WidgetHit input rows bound around
    // them.
    target.rl_moreInfo = Utils.findRequiredViewAsType(source, R.id.gather_investor_more_rl, "field 'rl_moreInfo'", RelativeLayout.class);
    target.ll_moreInfoHide = Utils.findRequiredViewAsType(source, R.id.gather_investor_more_hide, "field 'll_moreInfoHide'", LinearLayout.class);
    target.whi_moreActualController = Utils.findRequiredViewAsType(source, R.id.more_actual_controller, "field 'whi_moreActualController'", WidgetHitTextSelect.class);
    target.whi_moreActualBeneficiary = Utils.findRequiredViewAsType(source, R.id.more_actual_beneficiary, "field 'whi_moreActualBeneficiary'", WidgetHitTextSelect.class);
    target.whi_moreBadCredit = Utils.findRequiredViewAsType(source, R.id.more_bad_credit, "field 'whi_moreBadCredit'", WidgetHitTextSelect.class);
    target.whi_moreTaxId = Utils.findRequiredViewAsType(source, R.id.more_tax_id, "field 'whi_moreTaxId'", WidgetHitTextSelect.class);
    target.iv_investorGuaranteeOneCheck = Utils.findRequiredViewAsType(source, R.id.investor_guarantee_one_check, "field 'iv_investorGuaranteeOneCheck'", ImageView.class);
    target.iv_investorGuaranteeTwoCheck = Utils.findRequiredViewAsType(source, R.id.investor_guarantee_two_check, "field 'iv_investorGuaranteeTwoCheck'", ImageView.class);
    // The submit control is cast to RelativeLayout, so the activity field must accept that type
    // despite its iv_ prefix.
    target.iv_gatherSubmit = Utils.findRequiredViewAsType(source, R.id.gather_submit, "field 'iv_gatherSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the guard and the clearing below work on one value.
    T target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_title = null;
    target.whi_investorName = null;
    target.whi_investorPapersType = null;
    target.whi_investorPapersNumber = null;
    target.whi_papersPeriodValidity = null;
    target.whi_investorJob = null;
    target.whi_investorJobTitle = null;
    target.whi_investorEmail = null;
    target.whi_investorRegion = null;
    target.whi_investorDetailedAddress = null;
    target.rl_moreInfo = null;
    target.ll_moreInfoHide = null;
    target.whi_moreActualController = null;
    target.whi_moreActualBeneficiary = null;
    target.whi_moreBadCredit = null;
    target.whi_moreTaxId = null;
    target.iv_investorGuaranteeOneCheck = null;
    target.iv_investorGuaranteeTwoCheck = null;
    target.iv_gatherSubmit = null;

    // Cleared last, after every field, so that the guard above rejects any later call.
    this.target = null;
  }
}
