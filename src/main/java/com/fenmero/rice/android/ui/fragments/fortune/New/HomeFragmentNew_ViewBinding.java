/*
 * Binds HomeFragmentNew's views. The constructor finds each required view in source, casts it and
 * stores it in a fragment field, and gives each clickable view a debounced listener that forwards
 * to the fragment's widgetClick. Views that get a listener are also kept in this object's own
 * fields, so unbind can detach the listener even when the fragment has no field for that view. The
 * constructor must run on the UI thread after the layout exists. unbind, run once, nulls every
 * fragment field, detaches every listener and then drops the fragment.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.ui.view.MyScrollView;
import com.fenmero.rice.android.ui.view.RandomLengthSV;
import com.fenmero.rice.android.ui.view.digitalanimation.RaiseNumberTextView;
import com.fenmero.rice.android.ui.view.viewpager.CalculateHeightVP;
import com.youth.banner.Banner;

public class HomeFragmentNew_ViewBinding<T extends HomeFragmentNew> implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can clear it;
   * all are null after unbind.
   */
  private View viewFlipperSearch;

  private View viewIvKefu;

  private View viewTvUserInfo;

  private View viewTvOverseaService;

  private View viewTvReviewArrow;

  private View viewLlUnlogin;

  private View viewFlMessage;

  private View viewLlAssetVisible;

  private View viewTvSimuRank;

  private View viewTvFuxinOptimization;

  private View viewTvJiamingChoose;

  private View viewTvPublicPlacement;

  private View viewLlPlatformIntro;

  private View viewLlGsSchool;

  private View viewLlLicenseCertification;

  private View viewFloatView;

  /**
   * source is the view tree to search. A missing id, or a view of the wrong class, makes the
   * lookup throw IllegalStateException, and the quoted field or method string appears in the
   * message.
   */
  @UiThread
  public HomeFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener.
    View view;
    // Fields without a click handler are found and cast in a single call.
    target.mFlGlobal = Utils.findRequiredViewAsType(source, R.id.fl_global, "field 'mFlGlobal'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.mLlMainView = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMainView'", LinearLayout.class);
    target.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'mLlUnLogin'", LinearLayout.class);
    target.mLlUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'mLlUserLogin'", LinearLayout.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mLlHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'mLlHomeSearch'", LinearLayout.class);
    // Found first as a plain View so the same reference can be cast for the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.flipper_search, "field 'mFlipperSearch' and method 'widgetClick'");
    // The cast checks the view against ViewFlipper and names the field in the error if the check
    // fails.
    target.mFlipperSearch = Utils.castView(view, R.id.flipper_search, "field 'mFlipperSearch'", ViewFlipper.class);
    viewFlipperSearch = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap reaches widgetClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same widgetClick, so the fragment must tell them
        // apart by the clicked view's id.
        target.widgetClick(p0);
      }
    });
    target.mIvSearchArrow = Utils.findRequiredViewAsType(source, R.id.iv_search_arrow, "field 'mIvSearchArrow'", ImageView.class);
    // Same find, cast, keep and listen pattern as the search flipper.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'mIvKefu' and method 'widgetClick'");
    target.mIvKefu = Utils.castView(view, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo' and method 'widgetClick'");
    target.mTvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    viewTvUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mCtvAssetVisible = Utils.findRequiredViewAsType(source, R.id.ctv_asset_visible, "field 'mCtvAssetVisible'", CheckedTextView.class);
    // The layout must declare this custom number view class, or a subclass of it, under this id,
    // or the cast throws.
    target.mTvRMBAssert = Utils.findRequiredViewAsType(source, R.id.rntv_rmb_assert, "field 'mTvRMBAssert'", RaiseNumberTextView.class);
    target.mLlDollarAsset = Utils.findRequiredViewAsType(source, R.id.ll_dollar_asset, "field 'mLlDollarAsset'", LinearLayout.class);
    target.mTvDollarAssert = Utils.findRequiredViewAsType(source, R.id.rntv_dollar_assert, "field 'mTvDollarAssert'", RaiseNumberTextView.class);
    target.mLlRelayOrder = Utils.findRequiredViewAsType(source, R.id.ll_relay_order, "field 'mLlRelayOrder'", LinearLayout.class);
    // Field mTvRelayOrder is filled from id tv_buy, so renaming either side must keep this
    // pairing.
    target.mTvRelayOrder = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvRelayOrder'", TextView.class);
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
    // The layout must use com.youth.banner's Banner for this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBanner'", Banner.class);
    target.mLlBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'mLlBannerIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_oversea_service, "field 'mTvOverSeaService' and method 'widgetClick'");
    target.mTvOverSeaService = Utils.castView(view, R.id.tv_oversea_service, "field 'mTvOverSeaService'", TextView.class);
    viewTvOverseaService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Only the view reference is stored; this binding sets no adapter or layout manager on the
    // list.
    target.mRvFunctionArea = Utils.findRequiredViewAsType(source, R.id.rv_function_area, "field 'mRvFunctionArea'", RecyclerView.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    // The pager, radio group and tab layout of this section are bound separately, and nothing here
    // connects them to each other.
    target.mVpReviewHeadlineInterview = Utils.findRequiredViewAsType(source, R.id.vp_review_headline_interview, "field 'mVpReviewHeadlineInterview'", ViewPager.class);
    target.mRgReviewHeadlineInterview = Utils.findRequiredViewAsType(source, R.id.rg_review_headline_interview, "field 'mRgReviewHeadlineInterview'", RadioGroup.class);
    target.mTabLayoutReviewHeadlineInterview = Utils.findRequiredViewAsType(source, R.id.table_review_headline_interview, "field 'mTabLayoutReviewHeadlineInterview'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_review_arrow, "field 'mTvReviewArrow' and method 'widgetClick'");
    target.mTvReviewArrow = Utils.castView(view, R.id.tv_review_arrow, "field 'mTvReviewArrow'", TextView.class);
    viewTvReviewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Despite its Ll prefix, this field is cast to FrameLayout, so the layout must use a
    // FrameLayout or a subclass here.
    target.mLlGsLiveRoom = Utils.findRequiredViewAsType(source, R.id.ll_gs_live_room, "field 'mLlGsLiveRoom'", FrameLayout.class);
    target.mRandomLengthSv = Utils.findRequiredViewAsType(source, R.id.view_random_length, "field 'mRandomLengthSv'", RandomLengthSV.class);
    target.mVpLiveRoom = Utils.findRequiredViewAsType(source, R.id.vp_live_room, "field 'mVpLiveRoom'", ViewPager.class);
    target.mLlLiveIndicator = Utils.findRequiredViewAsType(source, R.id.ll_live_indicator, "field 'mLlLiveIndicator'", LinearLayout.class);
    target.mRecommendProductTabLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_recommend_product, "field 'mRecommendProductTabLayout'", TabLayout.class);
    // CalculateHeightVP is a project ViewPager class, and the recommend-product pager must be
    // declared with that class.
    target.mVpRecommendProduct = Utils.findRequiredViewAsType(source, R.id.vp_recommend_product, "field 'mVpRecommendProduct'", CalculateHeightVP.class);
    target.mRvGSHonor = Utils.findRequiredViewAsType(source, R.id.rv_gs_honor, "field 'mRvGSHonor'", RecyclerView.class);
    target.mTvAccumulativeCustomer = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_customer, "field 'mTvAccumulativeCustomer'", TextView.class);
    target.mTvAccumulativeAssert = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_assert, "field 'mTvAccumulativeAssert'", TextView.class);
    // From here on, views only receive a click listener and no fragment field is set, so the field
    // here is the only reference unbind can use. R.id.ll_unlogin is a different id from
    // R.id.ll_un_login, which is bound to mLlUnLogin above.
    view = Utils.findRequiredView(source, R.id.ll_unlogin, "method 'widgetClick'");
    viewLlUnlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'widgetClick'");
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // widgetClick receives this view, with id ll_asset_visible, not the mCtvAssetVisible checked
    // view bound above.
    view = Utils.findRequiredView(source, R.id.ll_asset_visible, "method 'widgetClick'");
    viewLlAssetVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // These listener-only entries all follow one pattern: find by id, store for unbind, forward
    // clicks. Adding one means adding a field, a block like this and the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_simu_rank, "method 'widgetClick'");
    viewTvSimuRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuxin_optimization, "method 'widgetClick'");
    viewTvFuxinOptimization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaming_choose, "method 'widgetClick'");
    viewTvJiamingChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public_placement, "method 'widgetClick'");
    viewTvPublicPlacement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_intro, "method 'widgetClick'");
    viewLlPlatformIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gs_school, "method 'widgetClick'");
    viewLlGsSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license_certification, "method 'widgetClick'");
    viewLlLicenseCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // float_view is looked up in the same source, so it must also be inside the bound layout.
    view = Utils.findRequiredView(source, R.id.float_view, "method 'widgetClick'");
    viewFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  /**
   * Must be called once, on the UI thread, after the constructor; because of CallSuper, subclasses
   * that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fields are cleared through one reference before this.target is nulled.
    T target = this.target;
    // Guards against a second unbind, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields lets the view tree be garbage-collected while the
    // fragment object lives on; any later read of these fields gets null.
    target.mFlGlobal = null;
    target.mScrollView = null;
    target.mLlMainView = null;
    target.mLlUnLogin = null;
    target.mLlUserLogin = null;
    target.mLlHeader = null;
    target.mLlHomeSearch = null;
    target.mFlipperSearch = null;
    target.mIvSearchArrow = null;
    target.mIvKefu = null;
    target.mTvMessageNum = null;
    target.mTvUserInfo = null;
    target.mCtvAssetVisible = null;
    target.mTvRMBAssert = null;
    target.mLlDollarAsset = null;
    target.mTvDollarAssert = null;
    target.mLlRelayOrder = null;
    target.mTvRelayOrder = null;
    target.mFlBanner = null;
    target.mBanner = null;
    target.mLlBannerIndicator = null;
    target.mTvOverSeaService = null;
    target.mRvFunctionArea = null;
    target.mLlTab = null;
    target.mVpReviewHeadlineInterview = null;
    target.mRgReviewHeadlineInterview = null;
    target.mTabLayoutReviewHeadlineInterview = null;
    target.mTvReviewArrow = null;
    target.mLlGsLiveRoom = null;
    target.mRandomLengthSv = null;
    target.mVpLiveRoom = null;
    target.mLlLiveIndicator = null;
    target.mRecommendProductTabLayout = null;
    target.mVpRecommendProduct = null;
    target.mRvGSHonor = null;
    target.mTvAccumulativeCustomer = null;
    // Listener-only views have no fragment field, so nothing is nulled for them here.
    target.mTvAccumulativeAssert = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    viewFlipperSearch.setOnClickListener(null);
    viewFlipperSearch = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
    viewTvUserInfo.setOnClickListener(null);
    viewTvUserInfo = null;
    viewTvOverseaService.setOnClickListener(null);
    viewTvOverseaService = null;
    viewTvReviewArrow.setOnClickListener(null);
    viewTvReviewArrow = null;
    viewLlUnlogin.setOnClickListener(null);
    viewLlUnlogin = null;
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewLlAssetVisible.setOnClickListener(null);
    viewLlAssetVisible = null;
    viewTvSimuRank.setOnClickListener(null);
    viewTvSimuRank = null;
    viewTvFuxinOptimization.setOnClickListener(null);
    viewTvFuxinOptimization = null;
    viewTvJiamingChoose.setOnClickListener(null);
    viewTvJiamingChoose = null;
    viewTvPublicPlacement.setOnClickListener(null);
    viewTvPublicPlacement = null;
    viewLlPlatformIntro.setOnClickListener(null);
    viewLlPlatformIntro = null;
    viewLlGsSchool.setOnClickListener(null);
    viewLlGsSchool = null;
    viewLlLicenseCertification.setOnClickListener(null);
    viewLlLicenseCertification = null;
    viewFloatView.setOnClickListener(null);
    viewFloatView = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
