/*
 * Ties HomeFragment's view fields and click handling to an inflated layout. The constructor looks
 * up each id in source, stores typed views in the fragment's fields, and puts a debouncing
 * listener on fourteen views that forwards each click to target.widgetClick. The binding keeps
 * those fourteen views itself so that unbind can detach the listeners later. unbind must follow
 * exactly one construction: it nulls every field and listener and then refuses a second call.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.DragFloatView;
import com.fenmero.rice.android.ui.view.MyNestedScrollView;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.solnotor.gslicai.R;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's view fields by id and routes the clicks of its @OnClick views to
 * target.widgetClick, like its sibling bindings.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private HomeFragment target;
  /**
   * The fourteen clickable views, kept apart from the fragment's fields so their listeners can
   * still be removed after those fields are nulled; nine of them have no fragment field at all.
   */
  private View viewFlMessage;
  private View viewIvWealthSchool;
  private View viewIvHonor;
  private View viewIvBriefIntroduction;
  private View viewIvKefu;
  private View viewTvMainLogin;
  private View viewTvTipsOrInviteCustomer;
  private View viewFlLiving;
  private View viewLlToPrivatePlaceMore;
  private View viewLlTodayHotSpotsMore;
  private View viewLlPublicPlacementMore;
  private View viewLlPrivatePlacementMore;
  private View viewLlInvestDirectionMore;
  private View viewFlipperSearch;

  /**
   * Runs on the UI thread with the fragment's freshly inflated root as source. A missing id throws
   * at once and leaves the earlier fields already assigned.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // When iv_kefu is absent, findRequiredView throws IllegalStateException quoting this
    // description, so the string only shapes the error message.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'mIvKefu' and method 'widgetClick'");
    // castView then checks the type: an iv_kefu that is not an ImageView throws instead of being
    // assigned.
    target.mIvKefu = Utils.castView(view, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
    viewIvKefu = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap runs widgetClick once. The flag is shared by all
    // such listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target parameter, not the field, so it still
        // reaches the fragment after unbind nulls this.target; only clearing each listener in
        // unbind drops this reference.
        target.widgetClick(p0);
      }
    });
    // Fields without a click handler are looked up and type-checked in a single call.
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
    target.mLlHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'mLlHomeSearch'", LinearLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvSearchArrow = Utils.findRequiredViewAsType(source, R.id.iv_search_arrow, "field 'mIvSearchArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'mFlMessage' and method 'widgetClick'");
    target.mFlMessage = Utils.castView(view, R.id.fl_message, "field 'mFlMessage'", FrameLayout.class);
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    // The listener is on the flipper itself, so widgetClick receives the flipper as p0, whichever
    // child it is showing.
    view = Utils.findRequiredView(source, R.id.flipper_search, "field 'mFlipperSearch' and method 'widgetClick'");
    target.mFlipperSearch = Utils.castView(view, R.id.flipper_search, "field 'mFlipperSearch'", ViewFlipper.class);
    viewFlipperSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // From here through tv_area_platform, apart from the two click targets, the views are plain
    // fields; a layout lacking any one of them fails the whole binding.
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", MyNestedScrollView.class);
    target.mLlFundCarouselIndicator = Utils.findRequiredViewAsType(source, R.id.ll_fund_carousel_indicator, "field 'mLlFundCarouselIndicator'", LinearLayout.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // fl_living is a click target like fl_message; the gif, tips, countdown and status views bound
    // after it are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.fl_living, "field 'mFlLiving' and method 'widgetClick'");
    target.mFlLiving = Utils.castView(view, R.id.fl_living, "field 'mFlLiving'", FrameLayout.class);
    viewFlLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mIvLivingGif = Utils.findRequiredViewAsType(source, R.id.iv_living_gif, "field 'mIvLivingGif'", ImageView.class);
    target.mIvLivingGifCenter = Utils.findRequiredViewAsType(source, R.id.iv_living_gif_center, "field 'mIvLivingGifCenter'", ImageView.class);
    target.mLlLivingTips = Utils.findRequiredViewAsType(source, R.id.ll_living_tips, "field 'mLlLivingTips'", LinearLayout.class);
    // mTtvCountDownTime must be a TimerTextView, as mNsvContent must be a MyNestedScrollView and
    // mBanner a Banner; a stock view under any of these ids fails the type check.
    target.mTtvCountDownTime = Utils.findRequiredViewAsType(source, R.id.ttv_count_down_time, "field 'mTtvCountDownTime'", TimerTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStartPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_start_play_time, "field 'mTvStartPlayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_or_invite_customer, "field 'mTvTipsOrInviteCustomer' and method 'widgetClick'");
    target.mTvTipsOrInviteCustomer = Utils.castView(view, R.id.tv_tips_or_invite_customer, "field 'mTvTipsOrInviteCustomer'", TextView.class);
    viewTvTipsOrInviteCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mTvLivingTitle = Utils.findRequiredViewAsType(source, R.id.tv_living_title, "field 'mTvLivingTitle'", TextView.class);
    target.mLlLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'mLlLiving'", LinearLayout.class);
    target.mLlLivingRoom = Utils.findRequiredViewAsType(source, R.id.ll_living_room, "field 'mLlLivingRoom'", LinearLayout.class);
    target.mLlAboutWe = Utils.findRequiredViewAsType(source, R.id.ll_ab_we, "field 'mLlAboutWe'", LinearLayout.class);
    target.mLlMainLogin = Utils.findRequiredViewAsType(source, R.id.ll_main_login, "field 'mLlMainLogin'", LinearLayout.class);
    // The class given here decides the check, not the field's prefix: ll_invest_direction must be
    // a FrameLayout in the layout.
    target.mLlInvestDirection = Utils.findRequiredViewAsType(source, R.id.ll_invest_direction, "field 'mLlInvestDirection'", FrameLayout.class);
    target.mRvInvestDirection = Utils.findRequiredViewAsType(source, R.id.rv_invest_direction, "field 'mRvInvestDirection'", RecyclerView.class);
    target.mLlHotSellPrivateP = Utils.findRequiredViewAsType(source, R.id.ll_hot_sell_private_p, "field 'mLlHotSellPrivateP'", LinearLayout.class);
    target.mRvHotPrivateP = Utils.findRequiredViewAsType(source, R.id.rv_hot_private_p, "field 'mRvHotPrivateP'", RecyclerView.class);
    target.mLlHotSellPublicP = Utils.findRequiredViewAsType(source, R.id.ll_hot_sell_public_p, "field 'mLlHotSellPublicP'", LinearLayout.class);
    target.mRvHotPublicP = Utils.findRequiredViewAsType(source, R.id.rv_hot_public_p, "field 'mRvHotPublicP'", RecyclerView.class);
    target.mRvFunctionArea = Utils.findRequiredViewAsType(source, R.id.rv_function_area, "field 'mRvFunctionArea'", RecyclerView.class);
    target.mVpReviewHeadlineInterview = Utils.findRequiredViewAsType(source, R.id.vp_review_headline_interview, "field 'mVpReviewHeadlineInterview'", ViewPager.class);
    target.mVpFundCarousel = Utils.findRequiredViewAsType(source, R.id.vp_fund_carousel, "field 'mVpFundCarousel'", ViewPager.class);
    target.mDragFloatView = Utils.findRequiredViewAsType(source, R.id.drag_float_view, "field 'mDragFloatView'", DragFloatView.class);
    // The id fl_global_anim and the field mFlGlobal differ; only the id decides which view is
    // found.
    target.mFlGlobal = Utils.findRequiredViewAsType(source, R.id.fl_global_anim, "field 'mFlGlobal'", FrameLayout.class);
    target.mTvAreaPlatform = Utils.findRequiredViewAsType(source, R.id.tv_area_platform, "field 'mTvAreaPlatform'", TextView.class);
    // From here on the ids are click targets only: the fragment has no field for them, and this
    // binding holds the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_wealth_school, "method 'widgetClick'");
    viewIvWealthSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_honor, "method 'widgetClick'");
    viewIvHonor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brief_introduction, "method 'widgetClick'");
    viewIvBriefIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // tv_main_login forwards to widgetClick like the rest, while ll_main_login, bound earlier, is
    // a field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_main_login, "method 'widgetClick'");
    viewTvMainLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Each of the five "more" rows that follow gets its own listener object, and all call the same
    // widgetClick, which receives the clicked view as p0 to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_to_private_place_more, "method 'widgetClick'");
    viewLlToPrivatePlaceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_hot_spots_more, "method 'widgetClick'");
    viewLlTodayHotSpotsMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_public_placement_more, "method 'widgetClick'");
    viewLlPublicPlacementMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_placement_more, "method 'widgetClick'");
    viewLlPrivatePlacementMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // The last lookup: once it succeeds, every listener of the screen is in place.
    view = Utils.findRequiredView(source, R.id.ll_invest_direction_more, "method 'widgetClick'");
    viewLlInvestDirectionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, so each binding must be unbound exactly once; the local copy
    // lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field frees the destroyed view tree from the fragment, which can outlive its
    // view; any later read of these fields gets null.
    target.mIvKefu = null;
    target.mFlHeader = null;
    target.mLlHomeSearch = null;
    target.mIvSearch = null;
    target.mIvSearchArrow = null;
    target.mFlMessage = null;
    target.mTvMessageNum = null;
    target.mIvMessage = null;
    target.mFlipperSearch = null;
    target.mNsvContent = null;
    target.mLlFundCarouselIndicator = null;
    target.mLlHeader = null;
    target.mFlBanner = null;
    target.mBanner = null;
    target.mFlLiving = null;
    target.mIvLivingGif = null;
    target.mIvLivingGifCenter = null;
    target.mLlLivingTips = null;
    target.mTtvCountDownTime = null;
    target.mTvStatus = null;
    target.mTvStartPlayTime = null;
    target.mTvTipsOrInviteCustomer = null;
    target.mTvLivingTitle = null;
    target.mLlLiving = null;
    target.mLlLivingRoom = null;
    target.mLlAboutWe = null;
    target.mLlMainLogin = null;
    target.mLlInvestDirection = null;
    target.mRvInvestDirection = null;
    target.mLlHotSellPrivateP = null;
    target.mRvHotPrivateP = null;
    target.mLlHotSellPublicP = null;
    target.mRvHotPublicP = null;
    target.mRvFunctionArea = null;
    target.mVpReviewHeadlineInterview = null;
    target.mVpFundCarousel = null;
    target.mDragFloatView = null;
    target.mFlGlobal = null;
    target.mTvAreaPlatform = null;

    // Listeners are removed through the stored views, whatever order the fields were nulled in;
    // each setOnClickListener(null) also drops the listener's hold on the fragment.
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewIvWealthSchool.setOnClickListener(null);
    viewIvWealthSchool = null;
    viewIvHonor.setOnClickListener(null);
    viewIvHonor = null;
    viewIvBriefIntroduction.setOnClickListener(null);
    viewIvBriefIntroduction = null;
    // viewIvKefu is cleared among the others although it was bound first; the order of these pairs
    // has no effect.
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
    viewTvMainLogin.setOnClickListener(null);
    viewTvMainLogin = null;
    viewTvTipsOrInviteCustomer.setOnClickListener(null);
    viewTvTipsOrInviteCustomer = null;
    viewFlLiving.setOnClickListener(null);
    viewFlLiving = null;
    viewLlToPrivatePlaceMore.setOnClickListener(null);
    viewLlToPrivatePlaceMore = null;
    viewLlTodayHotSpotsMore.setOnClickListener(null);
    viewLlTodayHotSpotsMore = null;
    viewLlPublicPlacementMore.setOnClickListener(null);
    viewLlPublicPlacementMore = null;
    viewLlPrivatePlacementMore.setOnClickListener(null);
    viewLlPrivatePlacementMore = null;
    viewLlInvestDirectionMore.setOnClickListener(null);
    viewLlInvestDirectionMore = null;
    // The flipper's listener goes last; after this the binding holds nothing and cannot be used
    // again.
    viewFlipperSearch.setOnClickListener(null);
    viewFlipperSearch = null;
  }
}
