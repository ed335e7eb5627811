/*
 * Binds the public placement screen's views into fields of PublicPlacementActivity and sends
 * clicks on seven views to the activity's one onClick(View) handler. The constructor looks up each
 * view by id in the given root view. It assigns eleven typed fields on the activity and keeps the
 * seven click targets in this object's own fields so unbind can detach their listeners later.
 * After a single unbind call, both the activity's bound fields and this binding's references are
 * null.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.MyNestedScrollView;
import com.solnotor.gslicai.R;

public class PublicPlacementActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public PublicPlacementActivity activity;

  /**
   * Click targets are held here rather than only on the activity because three ids (fl_fund_rank,
   * fl_auto_investment, tv_realize_more) have no activity field, and unbind needs every one of
   * them to clear its listener.
   */
  public View topSearchView;

  public View backView;

  public View viewFlipperIndexView;

  public View fundRankView;

  public View fundOptimizationView;

  public View autoInvestmentView;

  public View realizeMoreView;

  /**
   * Every lookup uses the required variant. A layout missing any of these ids fails here with an
   * exception naming the field or method, instead of leaving a null to crash later.
   */
  public PublicPlacementActivity_ViewBinding(final PublicPlacementActivity activity, View view) {
    this.activity = activity;

    activity.mIvBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    activity.mFlTitle = Utils.findRequiredViewAsType(view, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", MyNestedScrollView.class);
    activity.mViewFlipperIndex = Utils.findRequiredViewAsType(view, R.id.view_flipper_index, "field 'mViewFlipperIndex'", ViewFlipper.class);
    activity.mLlTopSearch = Utils.findRequiredViewAsType(view, R.id.ll_top_search, "field 'mLlTopSearch'", LinearLayout.class);
    activity.mLlBanner = Utils.findRequiredViewAsType(view, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class);
    activity.mVPBanner = Utils.findRequiredViewAsType(view, R.id.vp_banner, "field 'mVPBanner'", ViewPager.class);
    activity.mLlBannerIndicator = Utils.findRequiredViewAsType(view, R.id.ll_banner_indicator, "field 'mLlBannerIndicator'", LinearLayout.class);
    activity.mFlFundOptimization = Utils.findRequiredViewAsType(view, R.id.fl_fund_optimization, "field 'mFlFundOptimization'", FrameLayout.class);
    activity.mLlRecommendProduct = Utils.findRequiredViewAsType(view, R.id.ll_recommend_product, "field 'mLlRecommendProduct'", LinearLayout.class);
    // ll_top_search is looked up a second time for its click. Both lookups resolve the same id in
    // the same root, so mLlTopSearch and topSearchView refer to the same view.
    topSearchView = Utils.findRequiredView(view, R.id.ll_top_search, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches the handler once. All seven listeners forward to the same
    // activity.onClick, which gets the tapped view as v.
    topSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    viewFlipperIndexView = Utils.findRequiredView(view, R.id.view_flipper_index, "method 'onClick'");
    viewFlipperIndexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // This view is clickable but is not stored on the activity, so this binding holds the only
    // reference to it.
    fundRankView = Utils.findRequiredView(view, R.id.fl_fund_rank, "method 'onClick'");
    fundRankView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    fundOptimizationView = Utils.findRequiredView(view, R.id.fl_fund_optimization, "method 'onClick'");
    fundOptimizationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    autoInvestmentView = Utils.findRequiredView(view, R.id.fl_auto_investment, "method 'onClick'");
    autoInvestmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    realizeMoreView = Utils.findRequiredView(view, R.id.tv_realize_more, "method 'onClick'");
    realizeMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field nulled before anything else. A repeated
    // unbind therefore throws IllegalStateException rather than touching views that were already
    // cleared.
    PublicPlacementActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling these fields drops the activity's references into the view tree after teardown.
    target.mIvBack = null;
    target.mFlTitle = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mViewFlipperIndex = null;
    target.mLlTopSearch = null;
    target.mLlBanner = null;
    target.mVPBanner = null;
    target.mLlBannerIndicator = null;
    target.mFlFundOptimization = null;
    target.mLlRecommendProduct = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so a view that outlived the screen would otherwise keep the activity
    // reachable.
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
    viewFlipperIndexView.setOnClickListener(null);
    viewFlipperIndexView = null;
    fundRankView.setOnClickListener(null);
    fundRankView = null;
    fundOptimizationView.setOnClickListener(null);
    fundOptimizationView = null;
    autoInvestmentView.setOnClickListener(null);
    autoInvestmentView = null;
    realizeMoreView.setOnClickListener(null);
    realizeMoreView = null;
  }
}
