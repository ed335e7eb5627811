/*
 * Connects each view field of an AbstractOptionalItem.ViewHolder to the view with the matching id
 * in the row, and clears those fields again on unbind. The constructor fills every field from
 * source, and unbind nulls the same fields and then the target. The order is fixed: construct
 * once, unbind at most once.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public class AbstractOptionalItem$ViewHolder_ViewBinding<T extends AbstractOptionalItem.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each Utils.findRequired call fails if its id is absent from source,
   * and the quoted field name identifies the binding in the failure message.
   */
  @UiThread
  public AbstractOptionalItem$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View for fields that need no cast. The
    // findRequiredViewAsType calls below also check that the found view is of the given class.
    target.mViewInterval = Utils.findRequiredView(source, R.id.view_interval, "field 'mViewInterval'");
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
    target.mIvProType = Utils.findRequiredViewAsType(source, R.id.iv_pro_type, "field 'mIvProType'", ImageView.class);
    target.mTagHot = Utils.findRequiredViewAsType(source, R.id.iv_tag_hot, "field 'mTagHot'", ImageView.class);
    target.mTagSelect = Utils.findRequiredViewAsType(source, R.id.iv_tag_select, "field 'mTagSelect'", ImageView.class);
    target.mTvValueNAV = Utils.findRequiredViewAsType(source, R.id.tv_value_NAV, "field 'mTvValueNAV'", TextView.class);
    target.mTvValueYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_value_year_income, "field 'mTvValueYearIncome'", TextView.class);
    target.mTvValueGreatestReward = Utils.findRequiredViewAsType(source, R.id.tv_value_greatest_reward, "field 'mTvValueGreatestReward'", TextView.class);
    target.mTvTxtNAV = Utils.findRequiredViewAsType(source, R.id.tv_txt_NAV, "field 'mTvTxtNAV'", TextView.class);
    target.mTvTxtYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_txt_year_income, "field 'mTvTxtYearIncome'", TextView.class);
    target.mTvTxtGreatestReward = Utils.findRequiredViewAsType(source, R.id.tv_txt_greatest_reward, "field 'mTvTxtGreatestReward'", TextView.class);
    // Clickable body of the row, kept as a plain View because it only needs a click listener.
    target.mContentView = Utils.findRequiredView(source, R.id.item_content, "field 'mContentView'");
    target.mSubscribeTv = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mSubscribeTv'", TextView.class);
    target.mOptionalTv = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'mOptionalTv'", TextView.class);
    target.mEasySwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.easy_swipe_layout, "field 'mEasySwipeMenuLayout'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once. A null value means unbind already ran, so a repeated call throws
    // instead of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the holder stops referring to the row's views.
    target.mViewInterval = null;
    target.mTvProName = null;
    target.mIvProType = null;
    target.mTagHot = null;
    target.mTagSelect = null;
    target.mTvValueNAV = null;
    target.mTvValueYearIncome = null;
    target.mTvValueGreatestReward = null;
    target.mTvTxtNAV = null;
    target.mTvTxtYearIncome = null;
    target.mTvTxtGreatestReward = null;
    target.mContentView = null;
    target.mSubscribeTv = null;
    target.mOptionalTv = null;
    target.mEasySwipeMenuLayout = null;

    // Clearing the target last is what makes the null check above fail on a later call.
    this.target = null;
  }
}
