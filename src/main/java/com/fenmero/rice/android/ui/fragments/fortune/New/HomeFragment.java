/*
 * Builds and drives the home screen. Views are bound in onViewCreated and initHomeContent attaches
 * the adapters. requestHomeData then fires the presenter requests, and each reply comes back
 * through onDataResult, where its tag string picks the handler that fills one section. Several
 * fields are shared across these steps: the login status code set by refreshLoginStatus and handed
 * to product adapters, the living-room result used by the reservation and share button, and the
 * header-style flag that scrolling toggles. A single WeakHandler auto-advances two ViewPagers, one
 * message code each; onResume starts them when their adapters hold items and onPause removes their
 * messages. EventBus subscribers react to cleared user info and to the sticky upgrade event, which
 * chains the asset-security prompt before the pending advertisement dialog.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.homepage.DailyReview;
import com.fenmero.rice.android.api.entity.homepage.FunctionAreaEntity;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean;
import com.fenmero.rice.android.api.entity.homepage.TopProductEntity;
import com.fenmero.rice.android.api.entity.homepage.VideoBean;
import com.fenmero.rice.android.api.entity.identification.UserStates;
import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.android.api.entity.tab_video.VideoResult;
import com.fenmero.rice.android.bean.event.AppUpgradeEvent;
import com.fenmero.rice.android.bean.event.ClearInfoEvent;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.fenmero.rice.android.ui.home.msg.MsgCenterActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.OverseasAssetActivity;
import com.fenmero.rice.android.ui.activities.private_placement.FuXinOptimizationActivity;
import com.fenmero.rice.android.ui.activities.public_placement.PublicPlacementActivity;
import com.fenmero.rice.android.ui.dialog.ActivityDialog;
import com.fenmero.rice.android.ui.fragments.fortune.New.adapter.FunctionAreaAdapter;
import com.fenmero.rice.android.ui.home.GsResearchActivity;
import com.fenmero.rice.android.ui.home.TopListActivity;
import com.fenmero.rice.android.ui.home.earnings.EarningsActivity;
import com.fenmero.rice.android.ui.mine.pwd.SecuritySettingActivity;
import com.fenmero.rice.android.ui.view.CircleImageView;
import com.fenmero.rice.android.ui.view.DragFloatView;
import com.fenmero.rice.android.ui.view.MyNestedScrollView;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;
import com.youth.banner.Banner;
import com.youth.banner.WeakHandler;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AgreementDialog2;
import unnamed.AppConfig2;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.BaseMvpFragment;
import unnamed.Callback;
import unnamed.ConfirmDialog;
import unnamed.DateFormatter;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.FloatPopup;
import unnamed.FundCarouselAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.HotPrivateAdapter;
import unnamed.HotPublicAdapter;
import unnamed.ImageLoader2;
import unnamed.BitmapLoadCallback;
import unnamed.InvestDirectionAdapter;
import unnamed.LinearSpacingDecoration;
import unnamed.NavigationHelper;
import unnamed.PermissionHelper;
import unnamed.ReservationDialog;
import unnamed.ResultCallback;
import unnamed.ReviewHeadlineAdapter;
import unnamed.Router;
import unnamed.ShareDialog;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThemeHolder;
import unnamed.ToastUtils;
import unnamed.UserIdentityManager;
import unnamed.AnimationEndListener;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.iv_kefu)
    public ImageView mIvKefu;
    @BindView(R.id.fl_header)
    public FrameLayout mFlHeader;
    @BindView(5364)
    public LinearLayout mLlHomeSearch;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.iv_search_arrow)
    public ImageView mIvSearchArrow;
    @BindView(R.id.fl_message)
    public FrameLayout mFlMessage;
    @BindView(R.id.tv_message_num)
    public TextView mTvMessageNum;
    @BindView(R.id.iv_message)
    public ImageView mIvMessage;
    @BindView(R.id.flipper_search)
    public ViewFlipper mFlipperSearch;
    @BindView(R.id.nsv_content)
    public MyNestedScrollView mNsvContent;
    @BindView(R.id.ll_fund_carousel_indicator)
    public LinearLayout mLlFundCarouselIndicator;
    @BindView(R.id.ll_header)
    public LinearLayout mLlHeader;
    @BindView(R.id.fl_banner)
    public FrameLayout mFlBanner;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.fl_living)
    public FrameLayout mFlLiving;
    @BindView(R.id.iv_living_gif)
    public ImageView mIvLivingGif;
    @BindView(R.id.iv_living_gif_center)
    public ImageView mIvLivingGifCenter;
    @BindView(R.id.ll_living_tips)
    public LinearLayout mLlLivingTips;
    @BindView(R.id.ttv_count_down_time)
    public TimerTextView mTtvCountDownTime;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_start_play_time)
    public TextView mTvStartPlayTime;
    @BindView(R.id.tv_tips_or_invite_customer)
    public TextView mTvTipsOrInviteCustomer;
    @BindView(R.id.tv_living_title)
    public TextView mTvLivingTitle;
    @BindView(R.id.ll_living)
    public LinearLayout mLlLiving;
    @BindView(R.id.ll_living_room)
    public LinearLayout mLlLivingRoom;
    @BindView(R.id.ll_ab_we)
    public LinearLayout mLlAboutWe;
    @BindView(R.id.ll_main_login)
    public LinearLayout mLlMainLogin;
    @BindView(5373)
    public FrameLayout mLlInvestDirection;
    @BindView(R.id.rv_invest_direction)
    public RecyclerView mRvInvestDirection;
    @BindView(R.id.ll_hot_sell_private_p)
    public LinearLayout mLlHotSellPrivateP;
    @BindView(R.id.rv_hot_private_p)
    public RecyclerView mRvHotPrivateP;
    @BindView(R.id.ll_hot_sell_public_p)
    public LinearLayout mLlHotSellPublicP;
    @BindView(R.id.rv_hot_public_p)
    public RecyclerView mRvHotPublicP;
    @BindView(R.id.rv_function_area)
    public RecyclerView mRvFunctionArea;
    @BindView(R.id.vp_review_headline_interview)
    public ViewPager mVpReviewHeadlineInterview;
    @BindView(R.id.vp_fund_carousel)
    public ViewPager mVpFundCarousel;
    @BindView(4962)
    public DragFloatView mDragFloatView;
    @BindView(R.id.fl_global_anim)
    public FrameLayout mFlGlobal;
    @BindView(6123)
    public TextView mTvAreaPlatform;

    /**
     * Set by showAd and cleared back to null by its dismiss listener, so it is non-null only while
     * an advertisement dialog exists.
     */
    public ActivityDialog adDialog;

    /**
     * Accumulates items from every getHotVideo reply. handleHotVideo appends to this list and does
     * not replace it, and refreshReviewHeadline hands the whole list to the review adapter.
     */
    public List<Object> reviewItems = new ArrayList<>(3);
    /**
     * Stays -1 until refreshLoginStatus runs, which sets 0 (logged in and evaluated), 7001 (logged
     * in, not evaluated) or 1004 (logged out). The hot-private and fund-carousel adapters receive
     * it before they get data.
     */
    public int loginStatusCode = -1;

    public HotPrivateAdapter hotPrivateAdapter;
    public HotPublicAdapter hotPublicAdapter;
    public InvestDirectionAdapter investDirectionAdapter;
    public ReviewHeadlineAdapter reviewHeadlineAdapter;
    public FundCarouselAdapter fundCarouselAdapter;

    /**
     * Becomes true only in showPendingAd. Until then showAd shows nothing, even when it has
     * advertisement items.
     */
    public boolean upgradeDialogShown;
    /**
     * Holds the URL and name of the flipper entry the search arrow opens. setupTopProducts seeds
     * them from the highest-weight product, and the flipper's in-animation listener updates them
     * each time a new entry starts sliding in.
     */
    public String firstProductUrl;
    public String firstProductName;
    /**
     * Guards requestHomeData so its batch of presenter requests runs once per fragment instance,
     * even though onResume calls it on every resume.
     */
    public boolean dataRequested;
    /**
     * Assigned in showFinancialPlanner right after createPlannerView returns. The popup's buttons
     * dismiss through this field, so it is set before either button can be tapped.
     */
    public FloatPopup financialPlannerPopup;
    /**
     * Last living-room reply that held at least one item. The reservation dialog, the share action
     * and the tips/invite button all read its first item.
     */
    public VideoResult livingVideoResult;

    /**
     * Indicator dots rebuilt by updateFundIndicators. selectIndicator highlights one of them,
     * chosen by the carousel's page position.
     */
    public List<ImageView> fundIndicators;
    /**
     * True while the content is scrolled above bannerScrollThreshold. In that state the header is
     * transparent over the banner; otherwise it is white.
     */
    public boolean isTransparentHeader = true;

    /**
     * Holds the dialog most recently built by showConfirmDialog, so its click listener can dismiss
     * it.
     */
    public ConfirmDialog commonDialog;
    /**
     * Scroll offset in pixels at which the header switches style. It stays 0 until the runnable
     * posted in initHomeContent computes it after layout.
     */
    public int bannerScrollThreshold;
    /**
     * Both codes are final fields with constant initialisers, which is what lets them serve as
     * case labels in the handler's switch. Making them non-final stops the switch from compiling.
     */
    public final int reviewMessageWhat = 1;
    public final int carouselMessageWhat = 2;

    private void updateScrollThreshold() {
        // Example: with a banner bottom of 600 px, a header height of 150 px and 32 dp = 96 px at
        // density 3, the threshold is 600 - 150 - 96 = 354 px. Before layout both sizes read 0,
        // which is why initHomeContent posts this call.
        bannerScrollThreshold = mFlBanner.getBottom() - mFlHeader.getHeight() - DensityUtils.dpToPx(32);// 当滑动到这个值时，改变header样式;
    }

    /**
     * Each branch advances its pager by one page and queues the next tick: review pages every 4 s,
     * fund pages every 8 s. A branch returns true only when its pager is bound. Otherwise it falls
     * through to return false and queues nothing, so that chain stops until something sends the
     * code again.
     */
    public final WeakHandler carouselHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case reviewMessageWhat:
                    if (mVpReviewHeadlineInterview != null) {
                        int currentItem = mVpReviewHeadlineInterview.getCurrentItem();
                        // Moving to the next page also fires the pager's onPageSelected listener,
                        // which restarts the same timer code.
                        mVpReviewHeadlineInterview.setCurrentItem(currentItem + 1);
                        carouselHandler.sendEmptyMessageDelayed(reviewMessageWhat, 4000);
                        return true;
                    }
                    break;
                case carouselMessageWhat:
                    if (mVpFundCarousel != null) {
                        mVpFundCarousel.setCurrentItem(mVpFundCarousel.getCurrentItem() + 1);
                        carouselHandler.sendEmptyMessageDelayed(carouselMessageWhat, 8000);
                        return true;
                    }
            }
            return false;
        }
    });

    /**
     * The flag flips only when the scroll crosses the threshold, so updateHeaderStyle runs once
     * per crossing rather than on every scroll event. A scrollY exactly equal to the threshold
     * changes nothing in either direction.
     */
    private void onNestedScroll(int scrollY, int oldScrollY) {
        if (isTransparentHeader && scrollY > bannerScrollThreshold) {
            isTransparentHeader = false;
            updateHeaderStyle();
        }
        if (!isTransparentHeader && scrollY < bannerScrollThreshold) {
            isTransparentHeader = true;
            updateHeaderStyle();
        }
    }

    /**
     * Fills the shared permission card with the phone-permission title and explanation, then shows
     * it while the system permission prompt is pending.
     */
    private void showCallPermissionTips(View root) {
        ((TextView) root.findViewById(R.id.tv_title_one)).setText(getString(R.string.str_perm_phone));
        ((TextView) root.findViewById(R.id.tv_explain_one)).setText(getString(R.string.str_perm_phone_explain));
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the permission is granted: it hides the explanation card and places the call
     * through Router.
     */
    private void hideAndCall(View root, String phoneNo) {
        root.setVisibility(View.GONE);
        Router.callPhone(requireActivity(), phoneNo);
    }

    private void onAdDialogDismiss(DialogInterface dialog) {
        adDialog = null;
    }

    /**
     * Runs last in the upgrade-event chain, after the asset-security prompt is dismissed or
     * skipped. It opens the advertisement gate and then shows whatever advertisement result the
     * presenter holds.
     */
    private void showPendingAd() {
        upgradeDialogShown = true;
        if (presenter != null) {
            showAd(presenter.getAdResult());
        }
    }

    /**
     * Keeps three pages on each side alive. Any page change, including one made by the user,
     * removes the pending review tick and queues a new 4 s one, so the countdown restarts after
     * each swipe.
     */
    public final void initReviewHeadline() {
        mVpReviewHeadlineInterview.setOffscreenPageLimit(3);
        reviewHeadlineAdapter = new ReviewHeadlineAdapter();
        mVpReviewHeadlineInterview.setAdapter(reviewHeadlineAdapter);
        mVpReviewHeadlineInterview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (carouselHandler == null) return;
                carouselHandler.removeMessages(reviewMessageWhat);
                carouselHandler.sendEmptyMessageDelayed(reviewMessageWhat, 4000);
            }
        });
    }

    /**
     * Attaches the fund adapter. Each page change restarts the 8 s tick and moves the dot
     * highlight to the new position. The analytics event below is sent once each time this setup
     * runs.
     */
    public final void initFundCarousel() {
        fundCarouselAdapter = new FundCarouselAdapter();
        mVpFundCarousel.setAdapter(fundCarouselAdapter);
        mVpFundCarousel.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (carouselHandler == null) return;
                carouselHandler.removeMessages(carouselMessageWhat);
                carouselHandler.sendEmptyMessageDelayed(carouselMessageWhat, 8000);

                selectIndicator(fundIndicators, position);
            }
        });
        // 埋点：热门基金轮播
        Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_bestFund_Click",
                "frames_bestFund", "1st_bestfund"));
    }

    /**
     * Creates every adapter the data handlers use later. It must run after binding and before any
     * presenter reply arrives, or those handlers would dereference null adapters.
     */
    public void initHomeContent() {
        updateBannerLayout();
        // The threshold needs measured heights, and those exist only after layout, so the
        // computation is posted to run once the header has been laid out.
        mFlHeader.post(() -> updateScrollThreshold());

        mNsvContent.setScrollListener(this::onNestedScroll);
        // The message-centre entry is shown only to logged-in users. refreshLoginViews applies the
        // same rule again whenever the login state may have changed.
        mFlMessage.setVisibility(AppPreferences.isLoggedIn() ? View.VISIBLE : View.GONE);

        LinearLayoutManager hotPrivateLayoutManager = new LinearLayoutManager(context);
        mRvHotPrivateP.setLayoutManager(hotPrivateLayoutManager);
        mRvHotPrivateP.addItemDecoration(new LinearSpacingDecoration(8, 2));
        hotPrivateAdapter = new HotPrivateAdapter();
        mRvHotPrivateP.setAdapter(hotPrivateAdapter);


        LinearLayoutManager hotPublicLayoutManager = new LinearLayoutManager(context);
        mRvHotPublicP.setLayoutManager(hotPublicLayoutManager);
        mRvHotPublicP.addItemDecoration(new LinearSpacingDecoration(8, 2));
        // Of the three list adapters, only this one receives the host activity.
        hotPublicAdapter = new HotPublicAdapter(requireActivity());
        mRvHotPublicP.setAdapter(hotPublicAdapter);

        LinearLayoutManager investDirectionLayoutManager = new LinearLayoutManager(context);
        mRvInvestDirection.setLayoutManager(investDirectionLayoutManager);
        mRvInvestDirection.addItemDecoration(new LinearSpacingDecoration(8, 2));
        investDirectionAdapter = new InvestDirectionAdapter();
        mRvInvestDirection.setAdapter(investDirectionAdapter);
        initReviewHeadline();
        initFundCarousel();

        mLlAboutWe.setVisibility(View.GONE);

        // Loads the animated living indicator from resources; handleLivingRoom loads the same
        // drawable into the centre image.
        ImageLoader2.getInstance().showResourceImage(mIvLivingGif, R.drawable.gif_living);
    }

    /**
     * Gives up with a toast unless a living result with share contents is present. Otherwise it
     * converts the share data into a ShareEntity, and after each share the callback reports that
     * entity's analytics content ID to the presenter.
     */
    public final void shareLivingVideo() {
        if (livingVideoResult == null || livingVideoResult.getShare_data() == null || livingVideoResult.getShare_data().shareContents == null) {
            ToastUtils.show("未获取到分享信息");
            return;
        }
        FragmentActivity hostActivity = getActivity();
        ShareEntity shareEntity = livingVideoResult.getShare_data().toShareEntity();
        new ShareDialog(hostActivity, shareEntity, (code, name) -> {
            GSLog.logDebugTagged(tag, code);
            presenter.recordShare(shareEntity.analyticsContentID, "share");
        }, 1).show();
    }

    /**
     * A global configuration flag picks the destination: the web channel route when it is on, the
     * native optimisation activity when it is off.
     */
    public final void openSimuChannel() {
        if (AppConfig2.simuChannelOpen) {
            Router.openWithTitle(null, "/licai/simu/channel");
        } else {
            startActivity(new Intent(context, FuXinOptimizationActivity.class));
        }
    }

    /**
     * Starts each carousel only when its adapter has pages and no tick of that code is queued, so
     * repeated resumes never stack timers. The immediate send advances one page at once and then
     * continues on the normal interval.
     */
    @Override
    public void onResume() {
        if (fundCarouselAdapter != null && fundCarouselAdapter.getCount() > 0 && !carouselHandler.hasMessages(carouselMessageWhat)) {
            carouselHandler.sendEmptyMessage(carouselMessageWhat);
        }

        if (reviewHeadlineAdapter != null && reviewHeadlineAdapter.getCount() > 0 && !carouselHandler.hasMessages(reviewMessageWhat)) {
            carouselHandler.sendEmptyMessage(reviewMessageWhat);
        }
        super.onResume();

        Analytics.track(AnalyticsEvent.newScreenEventWithParam("homepage_View",
                "is_login_hp", AppPreferences.isLoggedIn() ? "1_hp" : "0_hp"));

        // Runs its requests only on the first resume, because requestHomeData returns early once
        // dataRequested is set.
        requestHomeData();
        // Login views are refreshed again only when the activity stack contains this fragment's
        // class.
        if (ActivityStack.getInstance().contains(getClass())) {
            refreshLoginViews();
        }

        // Re-requests the living room when the global marker string equals the first living item's
        // content ID converted to text. For example, content ID 42 matches only the marker "42".
        if (livingVideoResult != null && livingVideoResult.getItems() != null && !livingVideoResult.getItems().isEmpty() && String.valueOf(livingVideoResult.getItems().get(0).getContent_id()).equals(RiceApp.getGlobalDataBean().isNeedRefreshHomeLivingStatus())) {
            presenter.requestLivingRoom("getLivingRoom");
        }
    }

    @Override
    public void onPause() {
        // Drops both queued ticks so neither pager advances while the screen is paused. onResume
        // queues them again.
        carouselHandler.removeMessages(carouselMessageWhat);
        carouselHandler.removeMessages(reviewMessageWhat);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initHomeContent, which uses the bound views straight away.
        // The returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        // The header starts transparent, so light status-bar styling is turned off here.
        // updateHeaderStyle switches it on when the header turns white.
        StatusBarUtils.setLightStatusBar((Activity) context, false);
        initHomeContent();
        // Registered each time a view is created and unregistered in onDestroyView, which ties the
        // receiver to the view's lifetime rather than the fragment's.
        registerLoginReceiver();
    }

    @Override
    public void onRequestError(int errNo, String errMsg, String tag) {
        // Only error number 4 is inspected, and neither of its tag branches does anything, so a
        // failed request leaves the views exactly as they were.
        switch (errNo) {
            case 4:
                switch (tag) {
                    case "getLivingRoom":
                        break;
                    case "getUserCfgInfo":
                        break;
                }
        }
    }

    private BroadcastReceiver loginReceiver;

    @Override
    public void onDestroyView() {
        // Clearing the reference after unregistering means a second onDestroyView without a new
        // registration skips unregisterReceiver.
        if (loginReceiver != null) {
            requireActivity().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        super.onDestroyView();
    }

    public final void registerLoginReceiver() {
        // Listens for broadcasts whose action string equals the login activity's class name. The
        // receiver reads the LoginStatus extra from each one.
        IntentFilter loginFilter = new IntentFilter("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String loginStatus = intent.getStringExtra("LoginStatus");
                if (!TextUtils.isEmpty(loginStatus)) {
                    switch (loginStatus) {
                        case "success":
                            break;
                    }
                }
            }
        };
        requireActivity().registerReceiver(loginReceiver, loginFilter);
    }

    // 检查打电话权限
    public final void checkCallPermission(String phoneNo) {
        // A null view means the view is already gone, and the permission card can only be found
        // through the view, so the request is skipped.
        if (getView() == null) return;
        View permissionTips = getView().findViewById(R.id.cardview_one);

        // The three callbacks, in order: show the explanation card while the prompt is up, hide
        // the card and dial once granted, and hide the card in the last case. The final string is
        // the message for a refused permission.
        PermissionHelper.request(this, new String[]{"android.permission.CALL_PHONE"},
                () -> showCallPermissionTips(permissionTips),  // 显示权限提示
                () -> hideAndCall(permissionTips, phoneNo),    // 关闭权限提示并打电话
                () -> permissionTips.setVisibility(View.GONE),
                getString(R.string.str_perm_phone_refused));
    }

    /**
     * With the result cleared, the tips/invite button and the reservation path return early until
     * a new living-room reply arrives. The label goes back to the default reminder text.
     */
    public final void clearLivingRoom() {
        livingVideoResult = null;
        mTvTipsOrInviteCustomer.setText("提醒我");
    }

    /**
     * Null replies and empty item lists are ignored, so the headline pager keeps its earlier
     * content.
     */
    public final void handleHotVideo(DailyReview dailyReview) {
        if (dailyReview == null) return;
        List<DailyReview.ItemsBean> items = dailyReview.getItems();
        if (items == null || items.size() == 0) return;
        reviewItems.addAll(items);
        refreshReviewHeadline();
    }

    /**
     * An empty reply hides the whole living card. Otherwise the first item is kept, stamped with
     * the elapsed-realtime moment of receipt so widgetClick can later estimate the server clock
     * without another request.
     */
    public final void handleLivingRoom(VideoResult data) {
        if (data == null || data.getItems() == null || data.getItems().size() == 0) {
            mLlLivingRoom.setVisibility(View.GONE);
            return;
        }
        livingVideoResult = data;
        VideoBean bean = livingVideoResult.getItems().get(0);
        bean.setReceiver_time(SystemClock.elapsedRealtime());

        // The bitmap arrives through a callback, so the background change is posted to the living
        // frame. Applying it also resets the frame height to 48 dp, the value updateBannerLayout
        // uses.
        ImageLoader2.getInstance().load(bean.getPic(), new BitmapLoadCallback() {
            @Override
            public void onImageLoaded(String url, Bitmap bitmap) {
                mFlLiving.post(() -> setLivingBackground(bitmap));
            }

            private void setLivingBackground(Bitmap bitmap) {
                mFlLiving.getLayoutParams().height = AppInitializer.dpToPxFloor(48);
                mFlLiving.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }
        });

        // 开播时间与直播状态
        String mediaStartTimeDsString = bean.getMedia_start_time_ds();
        // Without a start time both the start label and the status label are hidden. With one, the
        // start time is reformatted from full date-time into month, day and time.
        if (TextUtils.isEmpty(mediaStartTimeDsString)) {
            mTvStartPlayTime.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.GONE);
        } else {
            long mediaStartTime = DateUtils.parseTime(mediaStartTimeDsString);
            String mediaStartTimeString = bean.getMedia_start_time();
            mTvStartPlayTime.setText("开播时间：".concat(DateFormatter.convertFormat(mediaStartTimeString, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")));
            mTvStartPlayTime.setVisibility(View.VISIBLE);
            long currentTime = DateUtils.parseTime(bean.getCurrent_time());
            // A server current time of 0 falls back to the device clock. Example: start at 20:00
            // and current time 19:30 gives the preview label; current time 20:05 gives the live
            // label.
            if (currentTime == 0) {
                currentTime = System.currentTimeMillis();
            }
            mTvStatus.setText(currentTime < mediaStartTime ? "直播预告" : "直播中");
            mTvStatus.setVisibility(View.VISIBLE);
        }

        boolean staff = livingVideoResult.isStaff();
        boolean enrolled = bean.isEnrolled();

        // Staff always see the invite label. Other users see the reserved label only when they are
        // enrolled and a notice time is set, and the reminder label otherwise.
        if (staff) {
            mTvTipsOrInviteCustomer.setText("邀请好友");
        } else {
            String noticeTime = bean.getNotice_time();
            if (enrolled && !TextUtils.isEmpty(noticeTime)) {
                mTvTipsOrInviteCustomer.setText("已预约");
            } else {
                mTvTipsOrInviteCustomer.setText("提醒我");
            }
        }

        // When a category name exists, the title becomes the category, two spaces, then the title,
        // and only the category characters are coloured. For example a 2-character category
        // colours characters 0 and 1. Without a category the plain title is shown.
        CharSequence liveTitle = null;
        String sCatogoryName = bean.getsCatogoryName();
        if (!TextUtils.isEmpty(sCatogoryName)) {
            int length = sCatogoryName.length();
            String newTitle = sCatogoryName.concat("  ").concat(bean.getTitle());
            SpannableString spannableString = new SpannableString(newTitle);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A78346")),
                    0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            liveTitle = spannableString;
        }
        mTvLivingTitle.setText(liveTitle == null ? bean.getTitle() : liveTitle);

        ImageLoader2.getInstance().showResourceImage(mIvLivingGifCenter, R.drawable.gif_living);

        // While the countdown runs, it is shown in place of the tips row and the status reads as a
        // preview. When it stops, the status switches to live and the button to invite. A finish
        // that asks for a refresh requests the living room again, which runs this method anew.
        mTtvCountDownTime.setRefreshCallBack(new TimerTextView.CountDownListener() {
            @Override
            public void onRunningChanged(boolean running) {
                mTtvCountDownTime.setVisibility(running ? View.VISIBLE : View.GONE);
                mLlLivingTips.setVisibility(running ? View.GONE : View.VISIBLE);
                mTvStatus.setText(running ? "直播预告" : "直播中");
                if (!running) {
                    mTvTipsOrInviteCustomer.setText("邀请好友");
                }
            }

            @Override
            public void onFinished(boolean needRefresh) {
                if (needRefresh) {
                    presenter.requestLivingRoom("getLivingRoom");
                }
            }
        });

        // The countdown is given the start time and the server's current time, both parsed from
        // the first item's strings.
        mTtvCountDownTime.start(DateUtils.parseTime(bean.getMedia_start_time_ds()), DateUtils.parseTime(bean.getCurrent_time()));

        // Tapping the card opens the item's next URL with its title and sends the card-click
        // analytics event.
        mLlLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openWithTitle(bean.getTitle(), bean.getNext_url());
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_liveCard_Click",
                        "element_liveCard", "live_image"));
            }
        });
    }

    /**
     * The reply data is cast to DailyReview. A null or empty item list hides both the list and its
     * container, so the section disappears when no data comes back.
     */
    public final void handleInvestDirection(ApiResponse response) {
        DailyReview dailyReview = (DailyReview) response.data;
        if (dailyReview == null || dailyReview.getItems() == null || dailyReview.getItems().size() == 0) {
            mRvInvestDirection.setVisibility(View.GONE);
            mLlInvestDirection.setVisibility(View.GONE);
            return;
        }
        List<DailyReview.ItemsBean> itemsList = dailyReview.getItems();
        if (itemsList.size() == 0) {
            return;
        }
        investDirectionAdapter.setData(itemsList);
        mRvInvestDirection.setVisibility(View.VISIBLE);
        mLlInvestDirection.setVisibility(View.VISIBLE);
        investDirectionAdapter.notifyDataSetChanged();
    }

    /**
     * 处理推荐产品
     *
     * @param response 响应信息
     */
    public final void handleRecommendedProducts(ApiResponse<RecommendProductBean> response) {
        RecommendProductBean recommendProductBean = response.data;
        Map<String, List<RecommendedProductInfo.ProductsProductInfo>> productInfoMap
                = recommendProductBean.getProductInfo();
        if (productInfoMap == null || productInfoMap.size() == 0) {
            mLlHotSellPrivateP.setVisibility(View.GONE);
            mLlHotSellPublicP.setVisibility(View.GONE);
            mRvHotPrivateP.setVisibility(View.GONE);
            mRvHotPublicP.setVisibility(View.GONE);
        } else {
            if (productInfoMap.containsKey("热销私募")) {
                // The private adapter gets the current login code before its data, so the rows it
                // rebinds use that code.
                hotPrivateAdapter.setLoginStatus(loginStatusCode);
                hotPrivateAdapter.setData(productInfoMap.get("热销私募"));
                mRvHotPrivateP.setVisibility(View.VISIBLE);
                mLlHotSellPrivateP.setVisibility(View.VISIBLE);
                hotPrivateAdapter.notifyDataSetChanged();
            }
            if (productInfoMap.containsKey("热销公募")) {
                hotPublicAdapter.setData(productInfoMap.get("热销公募"));
                mRvHotPublicP.setVisibility(View.VISIBLE);
                mLlHotSellPublicP.setVisibility(View.VISIBLE);
                hotPublicAdapter.notifyDataSetChanged();
            }
        }
        // A non-empty carousel list replaces the adapter data, restarts the 8 s tick from now and
        // rebuilds one dot per item. An empty or null list hides both the pager and its dots.
        List<RecommendedProductInfo.ProductsProductInfo> carouselItems = recommendProductBean.getNewFundCarousel();
        if (carouselItems == null || carouselItems.size() == 0) {
            mVpFundCarousel.setVisibility(View.GONE);
            mLlFundCarouselIndicator.setVisibility(View.GONE);
        } else {
            fundCarouselAdapter.setLoginStatus(loginStatusCode);
            fundCarouselAdapter.setData(carouselItems);
            fundCarouselAdapter.notifyDataSetChanged();
            mVpFundCarousel.setVisibility(View.VISIBLE);
            carouselHandler.removeMessages(carouselMessageWhat);
            carouselHandler.sendEmptyMessageDelayed(carouselMessageWhat, 8000);
            updateFundIndicators(carouselItems);
        }
    }

    @Override
    public void onDataResult(int reqType, ApiResponse response, String tag) {
        if (reqType != 1) return;
        switch (tag) {
            case "getRecommendedProduct":
                handleRecommendedProducts(response);
                break;
            case "getHotVideo":
                handleHotVideo((DailyReview) response.data);
                break;
            case "getADBanner":
                showBanner(((AdResult) response.data).getItems());
                break;
            case "FLOATING_AD":
                showFloatingAd(response);
                break;
            case "getLivingRoom":
                handleLivingRoom((VideoResult) response.data);
                break;
            case "getUserEvaluateStatus":
                UserStates userStates = (UserStates) response.data;
                if (userStates != null) {
                    // Stores the evaluation flag and the account ID. refreshLoginStatus below then
                    // recomputes the login code from that flag and re-requests recommended
                    // products, so the adapters pick up the new code.
                    AppConfig2.simuVerified = userStates.isIs_simu_verify();
                    String accountId = userStates.getAccount_id();
                    UserIdentityManager.INSTANCE.setAccountId(accountId);
                    GSLog.logDebugTagged(this.tag, "HomeFragment  userId = " + accountId);
                }
                refreshLoginStatus();
                break;
            case "getHomeProductInfo":
                setupTopProducts((TopProductEntity) response.data);
                break;
            case "getUserCfgInfo":
                // Stored globally; showFinancialPlanner and createPlannerView read this planner
                // configuration later.
                AppConfig2.cfgInfo = (CFGInfo) response.data;
                break;
            case "getFunctionAreaData":
                loadFunctionArea(response);
                break;
            case "getInvestDirection":
                handleInvestDirection(response);
                break;
        }
    }

    /**
     * Starts the pager at size × 100, for example page 300 for three items. The review tick is
     * restarted only when the list has items.
     */
    public final void refreshReviewHeadline() {
        reviewHeadlineAdapter.setData(reviewItems);
        mVpReviewHeadlineInterview.setCurrentItem(reviewItems.size() * 100);
        if (reviewItems != null && reviewItems.size() > 0) {
            carouselHandler.removeMessages(reviewMessageWhat);
            carouselHandler.sendEmptyMessageDelayed(reviewMessageWhat, 4000);
        }
    }

    /**
     * Assumes livingVideoResult holds at least one item; the tips/invite branch of widgetClick
     * checks that before calling. If a notice time is already stored and parses as a number, a
     * toast repeats it and no dialog opens.
     */
    public final void showReservationDialog() {
        VideoBean mediaInfo = livingVideoResult.getItems().get(0);

        if (notifyReservation(mediaInfo.getNotice_time(), "您已预约")) return;

        ReservationDialog reservationDialog = new ReservationDialog(context, this.livingVideoResult);
        reservationDialog.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(String parameter) {
                // The chosen minutes are written back into the cached item, so the next tap finds
                // them through notifyReservation and shows the reserved toast instead of the
                // dialog.
                livingVideoResult.getItems().get(0).setNotice_time(parameter);
                mTvTipsOrInviteCustomer.setText("已预约");
                notifyReservation(parameter, "预约成功");

                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_liveCard_Click",
                        "time_choose", parameter.concat("min_ bf")));
            }
        });
        reservationDialog.show();
    }

    /**
     * Products are sorted by weight, highest first, using weight subtraction. For example weights
     * 5 and 2 give 2 - 5 = -3, which puts 5 first. Nothing is done when the reply or its list is
     * null or empty.
     */
    public final void setupTopProducts(TopProductEntity entity) {
        if (entity == null) return;
        List<TopProductEntity.ProductInfo> ppInfos = entity.getPP_00004();
        if (ppInfos == null || ppInfos.size() == 0) return;

        Collections.sort(ppInfos, new Comparator<TopProductEntity.ProductInfo>() {
            @Override
            public int compare(TopProductEntity.ProductInfo info1, TopProductEntity.ProductInfo info2) {
                return info2.getWeight() - info1.getWeight();
            }
        });

        Animation inAnimation = mFlipperSearch.getInAnimation();
        // When an entry starts sliding in, the URL and name stored in its tags become the arrow's
        // target, so the arrow follows the visible entry.
        inAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                firstProductUrl = (String) mFlipperSearch.getCurrentView().getTag(R.id.tag_first);
                firstProductName = (String) mFlipperSearch.getCurrentView().getTag(R.id.tag_second);
            }
        });
        mIvSearchArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(firstProductUrl)) return;
                Router.openWithTitle(firstProductName, firstProductUrl);
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_title_Click", "hp_title_element", "go_button"));
            }
        });

        for (TopProductEntity.ProductInfo info : ppInfos) {
            String name = info.getProduct_abbr_name();
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            textView.setText(name);

            // Only the first product in weight order seeds the arrow target, because the fields
            // are filled only while the URL is empty.
            if (TextUtils.isEmpty(firstProductUrl)) {
                firstProductUrl = info.getUrl();
                firstProductName = name;
            }
            // The URL and name are stored on the view itself so the in-animation listener can read
            // them back from whichever view is current.
            textView.setTag(R.id.tag_first, info.getUrl());
            textView.setTag(R.id.tag_second, name);

            ThemeHolder.Companion.getInstance().applyTheme(textView);
            // Both sizes are -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so each entry fills
            // the flipper.
            mFlipperSearch.addView(textView, -1, -1);
        }
    }

    /**
     * Counts above 99 show an ellipsis, and zero or a negative count hides the badge. For example
     * 150 shows "...", and 5 shows "5".
     */
    public void setMessageCount(int count) {
        mTvMessageNum.setText(count > 99 ? "..." : String.valueOf(count));
        mTvMessageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only showFinancialPlanner calls this, and only after checking that the planner configuration
     * is non-null. The phone, email and comment rows each hide together with their title when that
     * value is empty.
     */
    public final View createPlannerView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_financial_planner, null);
        CircleImageView avator = (CircleImageView) view.findViewById(R.id.civ_financial_avatar);
        TextView name = (TextView) view.findViewById(R.id.tv_financial_name);
        TextView position = (TextView) view.findViewById(R.id.tv_financial_position);
        TextView financialPhoneTitle = (TextView) view.findViewById(R.id.financial_phone_title);
        TextView financialPhone = (TextView) view.findViewById(R.id.financial_phone);
        TextView financialEmailTitle = (TextView) view.findViewById(R.id.financial_email_title);
        TextView financialEmail = (TextView) view.findViewById(R.id.financial_email);
        TextView financialCommentTitle = (TextView) view.findViewById(R.id.financial_comment_title);
        TextView financialComment = (TextView) view.findViewById(R.id.financial_comment);
        TextView btnCancel = (TextView) view.findViewById(R.id.financial_cancel);
        TextView btnConnection = (TextView) view.findViewById(R.id.financial_connection);

        CFGInfo cfgInfo = AppConfig2.cfgInfo;

        if (cfgInfo != null) {
            if (!TextUtils.isEmpty(cfgInfo.getAvatar())) {
                ImageLoader2.getInstance().displayAvatar(avator, cfgInfo.getAvatar());
            }
            name.setText(cfgInfo.getName());
            position.setText(cfgInfo.getPosition());
            if (!TextUtils.isEmpty(cfgInfo.getMobile())) {
                financialPhoneTitle.setVisibility(View.VISIBLE);
                financialPhone.setVisibility(View.VISIBLE);
                financialPhone.setText(cfgInfo.getMobile());
            } else {
                financialPhoneTitle.setVisibility(View.GONE);
                financialPhone.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cfgInfo.getEmail())) {
                financialEmailTitle.setVisibility(View.VISIBLE);
                financialEmail.setVisibility(View.VISIBLE);
                financialEmail.setText(cfgInfo.getEmail());
            } else {
                financialEmailTitle.setVisibility(View.GONE);
                financialEmail.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cfgInfo.getComments())) {
                financialCommentTitle.setVisibility(View.VISIBLE);
                financialComment.setVisibility(View.VISIBLE);
                financialComment.setText(cfgInfo.getComments());
            } else {
                financialCommentTitle.setVisibility(View.GONE);
                financialComment.setVisibility(View.GONE);
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                financialPlannerPopup.dismiss();
            }
        });
        btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the planner's mobile number when one is set, and otherwise the fixed
                // service hotline. In both cases the popup is dismissed.
                if (!TextUtils.isEmpty(cfgInfo.getMobile())) {
                    checkCallPermission(cfgInfo.getMobile());
                } else {
                    checkCallPermission("400-000-0000");
                }
                financialPlannerPopup.dismiss();
            }
        });

        return view;
    }

    /**
     * A configuration that is present and marked as existing opens a centred popup 200 px narrower
     * than the screen. Otherwise a confirm dialog offers to contact customer service. Both
     * analytics events are sent on either path.
     */
    public final void showFinancialPlanner() {
        CFGInfo cfgInfo = AppConfig2.cfgInfo;
        if (cfgInfo != null && cfgInfo.isExists()) {
            View plannerView = createPlannerView();
            int width = getResources().getDisplayMetrics().widthPixels;
            financialPlannerPopup = new FloatPopup.FloatPopupBuilder(RiceApp.getAppContext())
                    .setFocusable(true)
                    .setContentView(plannerView)
                    .setSize(width - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build()
                    .showAtLocation(mFlGlobal, Gravity.CENTER, 0, 0);
        } else {
            showConfirmDialog("系统暂未给你分配理财师", "取消", "联系客服", "ContactCustomerService");
        }

        //理财师头像点击
        Analytics.track(AnalyticsEvent.newEvent(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_wealth_manager)));
        Analytics.track(AnalyticsEvent.newPlainEvent("首页-客服", "点击客服", "1", System.currentTimeMillis()));
    }

    /**
     * Button index 2 runs the named action (calling the hotline or opening app settings) and then
     * dismisses; index 1 only dismisses. The dialog is not cancelable, so its buttons are the only
     * way to close it.
     */
    public final void showConfirmDialog(String title, String leftServerText, String rightServerText, String action) {
        ConfirmDialog.Builder commonDialogBuilder = new ConfirmDialog.Builder();
        commonDialogBuilder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int btnIndex, String btnText) {
                if (btnIndex == 2) {
                    if ("ContactCustomerService".equals(action)) {
                        checkCallPermission("400-000-0000");
                    } else if ("PermissionFail".equals(action)) {
                        NavigationHelper.openAppSettings(getActivity(), 3);
                    }
                    commonDialog.dismiss();
                } else if (btnIndex == 1) {
                    commonDialog.dismiss();
                }
                return false;
            }
        });

        if (!TextUtils.isEmpty(leftServerText)) {
            commonDialogBuilder.setCancelText(leftServerText);
        }

        if (!TextUtils.isEmpty(rightServerText)) {
            commonDialogBuilder.setConfirmText(rightServerText);
        }

        commonDialogBuilder.setTitle(title);
        commonDialog = new ConfirmDialog(context, commonDialogBuilder);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * 检查是否设置了预约，如果有，则显示预约信息
     *
     * @param noticeTime 服务器返回的提前提醒时间
     * @param msg        前缀提示语
     * @return 是否显示过预约提醒语
     */
    public final boolean notifyReservation(String noticeTime, String msg) {
        if (TextUtils.isEmpty(noticeTime)) return false;
        try {
            int intVal = Integer.parseInt(noticeTime);
            if (intVal > 0) {
                ToastUtils.showLong(msg.concat("，将在开播前").concat(noticeTime).concat(" 分钟给您发送提醒短信"));
            } else {
                ToastUtils.showLong(msg.concat("，将在开播时给您发送提醒短信"));
            }
            return true;
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the pager position onto a dot with a modulo. For example position 7 with 3 dots selects
     * dot 1. The selected dot gets the highlight shape and a 12 dp width, and the others get 4 dp.
     */
    public final void selectIndicator(List<ImageView> indicators, int index) {
        if (indicators == null || indicators.size() == 0) return;
        int size = indicators.size();
        int currentPosition = index % size;
        if (currentPosition > size) return;
        for (int i = 0; i < indicators.size(); i++) {
            ImageView indicator = indicators.get(i);
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            if (currentPosition == i) {
                indicator.setBackgroundResource(R.drawable.shape_banner_indicator_selected_a78346);
                params.width = DensityUtils.dpToPxRounded(12);
            } else {
                indicator.setBackgroundResource(R.drawable.shape_banner_indicator_normal_d0);
                params.width = DensityUtils.dpToPxRounded(4);
            }
        }
    }


    /**
     * Derives the code from the stored login state and the evaluation flag, pushes it into the
     * carousel adapter and re-requests recommended products, so the product lists are rebuilt with
     * the same code.
     */
    public final void refreshLoginStatus() {
        boolean isLoggedIn = AppPreferences.isLoggedIn();
        if (isLoggedIn) {
            if (AppConfig2.simuVerified) {
                // 已登录，且通过风险测评
                loginStatusCode = 0;
            } else {
                // 已登录，但未通过风险测评
                loginStatusCode = 7001;
            }
        } else {
            // 未登录
            loginStatusCode = 1004;
        }
        if (fundCarouselAdapter != null) {
            fundCarouselAdapter.setLoginStatus(loginStatusCode);
            fundCarouselAdapter.notifyDataSetChanged();
        }
        presenter.requestRecommendedProducts("getRecommendedProduct");
    }

    /**
     * The transparent style shows the banner under a clear header with white icons. The opaque
     * style hides the banner, paints the header white, switches to dark icons and turns on light
     * status-bar styling.
     */
    public final void updateHeaderStyle() {
        mFlBanner.setVisibility(isTransparentHeader ? View.VISIBLE : View.INVISIBLE);
        mFlHeader.setBackgroundColor(isTransparentHeader ? Color.TRANSPARENT : Color.WHITE);
        mLlHomeSearch.setBackgroundResource(isTransparentHeader ? R.drawable.shape_bg_white_alpha_60_stroke_15 : R.drawable.shape_bg_black_stroke_15);
        mIvSearch.setBackgroundResource(isTransparentHeader ? R.drawable.icon_search_white : R.drawable.icon_search_black_svg);
        mIvSearchArrow.setImageResource(isTransparentHeader ? R.drawable.img_arrow_right_white_search : R.drawable.icon_arrow_black);
        mIvKefu.setBackgroundResource(isTransparentHeader ? R.drawable.img_service_white : R.drawable.img_service_black);
        mIvMessage.setBackgroundResource(isTransparentHeader ? R.drawable.img_message_white : R.drawable.img_message_black);
        // Flipper entries are created with white text in setupTopProducts, so they are recoloured
        // here to stay readable on a white header.
        if (mFlipperSearch != null && mFlipperSearch.getChildCount() > 0) {
            int childCount = mFlipperSearch.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mFlipperSearch.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(isTransparentHeader ? Color.WHITE : getResources().getColor(R.color.black_29));
                }
            }
        }
        StatusBarUtils.setLightStatusBar((Activity) context, !isTransparentHeader);
    }

    /**
     * 显示广告
     *
     * @param result 广告结果
     */
    @Override
    public void showAd(AdResult result) {
        GSLog.logDebugTagged(tag, "showAD   mIsShowedUpgradeDialog " + upgradeDialogShown + "   adResult " + result);
        if (upgradeDialogShown && result != null && result.getItems() != null && result.getItems().size() != 0) {
            GSLog.logDebugTagged(tag, "showAD   execute ");
            adDialog = ActivityDialog.create(requireActivity(), result);
            adDialog.setOnDismissListener(di -> onAdDialogDismiss(di));
            if ((context instanceof MainActivity)) {
                MainActivity activity = (MainActivity) context;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    adDialog.show();
                }
            }
        }
    }

    /**
     * Fixes the banner at 215 dp, rounded up, and the living frame at 48 dp, rounded down. Because
     * onConfigurationChanged calls it too, the sizes are reapplied after a configuration change.
     * The first investment item is also redrawn.
     */
    public final void updateBannerLayout() {
        int height = AppInitializer.dpToPxCeil(215);
        ViewGroup.LayoutParams layoutParams = mFlBanner.getLayoutParams();
        layoutParams.height = height;

        mFlLiving.getLayoutParams().height = AppInitializer.dpToPxFloor(48);
        if (investDirectionAdapter != null) {
            investDirectionAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBannerLayout();
    }

    /**
     * Collects one image URL per advertisement in list order, so a click's position indexes
     * straight back into the same list for its link. Positions 0 to 3 have their own analytics
     * labels, and position 4 onward shares one label.
     */
    public final void showBanner(List<AdEntity> ads) {
        if (ads == null || ads.size() == 0) return;
        int size = ads.size();
        List<String> images = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            images.add(ads.get(i).getInfo().getImg());
        }
        mBanner.setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Router.openUrl(ads.get(position).getLink());
                        // 首页 banner 的点击埋点
                        Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_banner_Click",
                                "banner_frames",
                                position == 0 ? "1st_banner" :
                                        position == 1 ? "2nd_banner" :
                                                position == 2 ? "3rd_banner" :
                                                        position == 3 ? "4th_banner" : "5th_plus_banner"));
                    }

                    @Override
                    public void bannerCurrent(int i) {
                    }
                })
                .setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        ImageLoader2.getInstance().load(imageView, (String) path);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        // The image view is created with the fragment's context rather than the
                        // context the banner passes in.
                        return new ImageView(getContext());
                    }
                }).isAutoPlay(true)
                .start();
    }

    /**
     * The reminder interval is the stored count in days, converted to milliseconds; for example a
     * count of 3 gives 259,200,000 ms. The prompt appears only for logged-in users without asset
     * verification once that interval has passed since the last prompt, and it records the new
     * prompt time. Dismissing it runs next.
     */
    public final void checkAssetSecurity(Callback next) {
        GSLog.logDebugTagged(tag, "assetVerifyTips");
        long verifyTipsTime = AppPreferences.getShowVerifyAssetCount() * 24 * 3600 * 1000L;
        if (AppPreferences.isLoggedIn() && !AppPreferences.isVerifyAsset() && System.currentTimeMillis() - AppPreferences.getNextAssetVerifyTipsTime() > verifyTipsTime) {
            AgreementDialog2 dlg = new AgreementDialog2(requireActivity());
            String content = "系统检测到您尚未开启资产安全验证，为了更好地保护您的资产安全，建议您立即开启资产安全验证\n\n开启方式：个人中心-安全设置-资产安全验证";
            dlg.setTitleAndContent("安全提醒", content);
            dlg.setLeftButton("取消", null);
            dlg.setRightButton("去设置", new Callback() {
                @Override
                public void callback() {
                    startActivity(new Intent(requireActivity(), SecuritySettingActivity.class));
                }
            });
            dlg.setOnDismissListener(dialogInterface -> {
                if (next != null) {
                    next.callback();
                }
            });
            dlg.show();
            AppPreferences.setNextAssetVerifyTipsTime(System.currentTimeMillis());
        } else {
            next.callback();
        }
    }

    @Override
    public int getToolbarLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Runs on the main thread when user info is cleared. It drops the cached living room and then
     * re-runs the login-dependent views and requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncLoginState(ClearInfoEvent event) {
        clearLivingRoom();
        refreshLoginViews();
    }

    /**
     * Sticky delivery means an upgrade event posted before this fragment registered still arrives.
     * The chain is: asset-security prompt first, then the pending advertisement.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void syncUpgradeStatus(AppUpgradeEvent event) {
        GSLog.logDebugTagged(tag, "syncUpgradeStatus  ");
        checkAssetSecurity(() -> showPendingAd());
    }

    /**
     * Rebuilds one dot per carousel item: the first is selected at 12 dp wide, the rest are 4 dp,
     * and every dot except the last has a 4 dp right margin. For example three items take 12 + 4 +
     * 4 + 2 × 4 = 28 dp.
     */
    public final void updateFundIndicators(List<RecommendedProductInfo.ProductsProductInfo> carouselItems) {
        if (carouselItems.isEmpty()) return;
        mLlFundCarouselIndicator.removeAllViews();
        if (fundIndicators == null) {
            fundIndicators = new ArrayList<>(carouselItems.size());
        } else {
            fundIndicators.clear();
        }
        for (int i = 0; i < carouselItems.size(); i++) {
            ImageView indicator = new ImageView(context);
            indicator.setBackgroundResource(i == 0 ? R.drawable.shape_banner_indicator_selected_a78346 : R.drawable.shape_banner_indicator_normal_d0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(i == 0 ? 12 : 4), DensityUtils.dpToPx(4)
            );
            if (i != carouselItems.size() - 1) {
                params.rightMargin = DensityUtils.dpToPx(4);
            }
            mLlFundCarouselIndicator.addView(indicator, params);
            fundIndicators.add(indicator);
        }
        mLlFundCarouselIndicator.setVisibility(carouselItems.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses only the first advertisement, and any missing piece (result, item, info or image)
     * returns silently. The floating view becomes visible only after its bitmap loads, and a tap
     * opens the advertisement's link.
     */
    public final void showFloatingAd(ApiResponse response) {
        AdResult result = (AdResult) response.data;
        if (result == null) return;
        List<AdEntity> items = result.getItems();
        if (items == null || items.isEmpty()) return;
        // 只取第一条数据
        AdEntity entity = items.get(0);
        if (entity == null) return;
        AdEntity.Info info = entity.getInfo();
        if (info == null) return;
        String picUrl = info.getImg();
        if (TextUtils.isEmpty(picUrl)) return;
        // 目标点击时，跳转的地址
        String targetUrl = entity.getLink();
        ImageLoader2.getInstance().load(picUrl, new BitmapLoadCallback() {
            @Override
            public void onImageLoaded(String url, Bitmap bitmap) {
                mDragFloatView.post(() -> setDragFloatBackground(bitmap));
            }

            private void setDragFloatBackground(Bitmap bitmap) {
                mDragFloatView.setBackgroundBitmap(bitmap);
                mDragFloatView.setVisibility(View.VISIBLE);
            }
        });
        mDragFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openUrl(targetUrl);
            }
        });
    }

    /**
     * A failed response is ignored. The URL for the selected-products tile comes from the reply
     * entry whose location matches that label, case-insensitively; without a match it stays null,
     * and a tap on that tile then returns early. The other tiles are fixed.
     */
    public final void loadFunctionArea(ApiResponse response) {
        if (!response.isSuccess()) return;
        List<FunctionAreaEntity> list = (List<FunctionAreaEntity>) response.data;
        if (list.size() > 0) {
            String selectedUrl = null;
            for (FunctionAreaEntity entity : list) {
                if ("每月精选产品".equalsIgnoreCase(entity.getLocation())) {
                    selectedUrl = entity.getUrl();
                    break;
                }
            }

            List<FunctionAreaEntity> items = new ArrayList<>(8);
            items.add(new FunctionAreaEntity("私募优选", "nav_fuxin_youxuan", "", R.drawable.img_private_placement));
            items.add(new FunctionAreaEntity("公募甄选", "nav_public", "", R.drawable.img_public_placement));
            items.add(new FunctionAreaEntity("精选产品", selectedUrl, "web", R.drawable.img_selected_placement));
            items.add(new FunctionAreaEntity("百亿私募", "/licai/simu/baiyisimu", "web", R.drawable.img_tenbillion_placement));
            items.add(new FunctionAreaEntity("FOF", "/licai/list_100?list_id=202205", "web", R.drawable.img_jiaming_pe));
            items.add(new FunctionAreaEntity("巅峰榜", "nav_dianfengbang", "", R.drawable.img_dianfengbang));
            items.add(new FunctionAreaEntity("资讯", "nav_news", "", R.drawable.img_news_information_fuxin));
            items.add(new FunctionAreaEntity("格上研究", "/licai/research", "web", R.drawable.img_institutional_roadshow));

            // Four columns with scrolling disabled in both directions, so the eight tiles lay out
            // as two rows inside the outer scroll view.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvFunctionArea.setLayoutManager(gridLayoutManager);
            mRvFunctionArea.addItemDecoration(new GridSpacingDecoration(4));
            mRvFunctionArea.setNestedScrollingEnabled(false);
            FunctionAreaAdapter adapter = new FunctionAreaAdapter();
            mRvFunctionArea.setAdapter(adapter);
            // The list is capped at eight tiles, the size of the two-row grid.
            adapter.setData(items.size() > 8 ? items.subList(0, 8) : items);
            adapter.setOnItemClick((position, data) -> {
                if (data == null) return;
                // Web tiles are opened as URLs. Two of them require login: the ten-billion private
                // fund page, matched by URL, and the selected-products tile, matched by name;
                // logged-out users get one-key login instead. Known URLs also set the channel
                // label for analytics.
                if ("web".equalsIgnoreCase(data.getTag())) {
                    // 网页入口
                    String url = data.getUrl();
                    if (TextUtils.isEmpty(url)) return;
                    boolean needLogin = false;
                    String extra = null;
                    // 埋点 hp_icon_Click 的 app_chl
                    switch (url) {
                        case "/licai/simu/baiyisimu":
                            needLogin = true;
                            break;
                        case "/licai/list_100?list_id=202205":
                            extra = "05_fof_chl";
                            break;
                        case "/licai/pk":
                            extra = "10_pk_chl";
                            break;
                        case "/licai/public/regular_region":
                            extra = "09_rsp_chl";
                            break;
                    }
                    if ("精选产品".equalsIgnoreCase(data.getName())) {
                        needLogin = true;
                    }
                    // Relative paths get a leading slash. For example "licai/x" becomes
                    // "/licai/x", while "/licai/x" and any URL starting with http are left as they
                    // are.
                    if (!url.startsWith("http")) {
                        url = (url.startsWith("/") ? "" : "/").concat(url);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        if (needLogin) {
                            // 有些页面需要判断是否登录
                            if (AppPreferences.isLoggedIn()) {
                                Router.openUrl(url);
                            } else {
                                LoginManager.Companion.getINSTANCE().startOneKeyLogin(requireActivity());
                            }
                        } else {
                            // 不需要登录
                            Router.openUrl(url);
                        }
                        Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_icon_Click",
                                "app_chl", extra));
                    }
                } else {
                    // 访问内置界面
                    String extra = null;
                    // Built-in tiles are matched by their code string. An unmatched code opens
                    // nothing, and the click event is then sent with a null channel label.
                    switch (data.getUrl()) {
                        case "nav_fuxin_youxuan":
                            if (AppPreferences.isLoggedIn()) {
                                openSimuChannel();
                            } else {
                                LoginManager.Companion.getINSTANCE().startOneKeyLogin(requireActivity());
                            }
                            extra = "01_sm_chl";
                            break;
                        case "nav_simu_paihang":
                            Intent intentEarning = new Intent(requireActivity(), EarningsActivity.class);
                            startActivity(intentEarning);
                            break;
                        case "nav_touyan":
                            Intent intentGsResearch = new Intent(context, GsResearchActivity.class);
                            startActivity(intentGsResearch);
                            extra = "08_research_chl";
                            break;
                        case "nav_dianfengbang":
                            Intent intent = new Intent(requireActivity(), TopListActivity.class);
                            startActivity(intent);
                            extra = "06_df_chl";
                            break;
                        case "nav_public":
                            if (AppConfig2.publicChannelOpen) {
                                Router.openWithTitle(null, "/licai/public/channel");
                            } else {
                                startActivity(new Intent(context, PublicPlacementActivity.class));
                            }
                            extra = "02_gm_chl";
                            break;
                        case "nav_overseas":
                            Intent intentOverseas = new Intent(context, OverseasAssetActivity.class);
                            startActivity(intentOverseas);
                            extra = "04_hw_chl";
                            break;
                        case "nav_news":
                            MainActivity mainActivity = (MainActivity) context;
                            // The cast requires the host activity to be MainActivity; this branch
                            // switches the host to its news tab.
                            mainActivity.selectTab(1, true);
                            extra = "07_news_chl";
                            break;
                    }
                    Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_icon_Click",
                            "app_chl", extra));
                }
            });
            mRvFunctionArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.fl_message, R.id.iv_wealth_school, R.id.iv_honor, R.id.iv_brief_introduction,
            R.id.iv_kefu, R.id.tv_main_login, R.id.tv_tips_or_invite_customer, R.id.fl_living,
            R.id.ll_to_private_place_more, R.id.ll_today_hot_spots_more, R.id.ll_public_placement_more,
            R.id.ll_private_placement_more, R.id.ll_invest_direction_more, R.id.flipper_search})
    public void widgetClick(View view) {
        // A single click handler for every view listed in @OnClick; the view ID picks the branch.
        switch (view.getId()) {
            case R.id.fl_message: {
                // 消息中心
                Intent intent = new Intent(context, MsgCenterActivity.class);
                // Request code 1005 identifies the result from the message centre; MainActivity
                // takes it and asks for the unread badge again.
                requireActivity().startActivityForResult(intent, 1005);
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_title_Click", "hp_title_element", "push"));
                break;
            }
            case R.id.flipper_search: {
                // 搜索
                Router.openUrl("/licai/search");
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_title_Click", "hp_title_element", "search_bar"));
                Map<String, String> params = new HashMap<>(2);
                params.put("is_login_search", AppPreferences.isLoggedIn() ? "1_search" : "0_search");
                params.put("source_search", "01_homepage_native");
                Analytics.track(AnalyticsEvent.newScreenEventWithMap("search_View", params));
                break;
            }
            case R.id.iv_wealth_school: {
                // 基金理财课程
                Router.openWithTitle(null, "/licai/school?tab=fof");
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_learn_Click", "element_learn", "learn"));
                break;
            }
            case R.id.iv_honor: {
                // 巅峰荣誉展示
                Router.openWithTitle(null, "/licai/about/4");
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_aboutUs_Click", "element_aboutUs", "award"));
                break;
            }
            case R.id.iv_brief_introduction: {
                Router.openWithTitle(null, "/licai/about");
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_aboutUs_Click",
                        "element_aboutUs", "introduction"));
                // 巅峰简介
                break;
            }
            // Logged-in users get the financial planner popup, or the customer-service dialog when
            // no planner is assigned. Logged-out users go straight to the hotline call.
            case R.id.iv_kefu: {
                // 顶部客服
                if (AppPreferences.isLoggedIn()) {
                    showFinancialPlanner();
                } else {
                    checkCallPermission("400-000-0000");
                }
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_title_Click", "hp_title_element", "contact_advisor"));
                break;
            }
            case R.id.ll_invest_direction_more: {
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.selectTab(1, false);
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_newsFeed_Click",
                        "element_neesFeed", "more_button_newsfeed"));
                break;
            }
            case R.id.ll_today_hot_spots_more: {
                // 今日热点更多
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.selectTab(1, false);
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_todayNews_Click",
                        "element_todayNews", "more_button_todaynews"));
                break;
            }
            case R.id.ll_private_placement_more: {
                // 私募直投更多
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.selectTab(2, false);
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_smFeed_Click",
                        "element_smFeed", "more_button_smfeed"));
                break;
            }
            case R.id.ll_public_placement_more: {
                // 公募更多
                if (AppConfig2.publicChannelOpen) {
                    Router.openWithTitle(null, "/licai/public/channel");
                } else {
                    startActivity(new Intent(context, PublicPlacementActivity.class));
                }
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_gmFeed_Click",
                        "element_gmFeed", "more_button_gmfeed"));
                break;
            }
            case R.id.tv_main_login:
                LoginManager.Companion.getINSTANCE().startOneKeyLogin(requireActivity());
                break;
            case R.id.tv_tips_or_invite_customer:
                // Logged-out users are sent to one-key login, and nothing happens without a cached
                // living item.
                if (!AppPreferences.isLoggedIn()) {
                    LoginManager.Companion.getINSTANCE().startOneKeyLogin(view.getContext());
                    return;
                }
                if (livingVideoResult == null || livingVideoResult.getItems() == null || livingVideoResult.getItems().size() == 0) {
                    return;
                }
                boolean staff = livingVideoResult.isStaff();
                VideoBean mediaInfo = this.livingVideoResult.getItems().get(0);
                long giveStartTime = DateUtils.parseTime(mediaInfo.getMedia_start_time_ds());
                // Estimates the server's current time as the reported current time plus the time
                // elapsed since the reply arrived. For example, if the server reported 19:59:00
                // and 90 s have passed, the estimate is 20:00:30, so a 20:00 start counts as
                // started and the share path runs.
                long giveCurrentTime = DateUtils.parseTime(mediaInfo.getCurrent_time()) + SystemClock.elapsedRealtime() - mediaInfo.getReceiver_time();
                // 客服人员，或者直播已经开始之后，就执行分享功能
                if (staff || giveCurrentTime >= giveStartTime) {
                    shareLivingVideo();
                    Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_liveCard_Click",
                            "element_liveCard", "button_state02_invite"));
                } else if (giveCurrentTime < giveStartTime) {
                    showReservationDialog();
                    // 直播预约
                    Analytics.track(AnalyticsEvent.newScreenEventWithParam("hp_liveCard_Click",
                            "element_liveCard", "button_state01_reserve"));
                }
                break;
        }
    }

    /**
     * Toggles the login-dependent views, re-requests the living room and recomputes the login
     * code. Logged-in users also request planner configuration and evaluation status, whose reply
     * re-runs refreshLoginStatus. For logged-out users both global configuration objects are
     * cleared.
     */
    public final void refreshLoginViews() {
        boolean loggedIn = AppPreferences.isLoggedIn();
        if (mFlMessage != null) {
            mFlMessage.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        }
        if (mLlMainLogin != null) {
            mLlMainLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        }
        // 直播
        presenter.requestLivingRoom("getLivingRoom");
        refreshLoginStatus();
        if (loggedIn) {
            // 获取客户信息, 获取用户配置信息
            presenter.requestCfgInfo("getUserCfgInfo");
            // 获取用户是否通过风险评估
            presenter.requestUserStates();
        } else {
            AppConfig2.cfgInfo = null;
            AppConfig2.userCfgInfo = null;
        }
    }

    /**
     * The flag is set before any request goes out, so this batch runs at most once per instance.
     * resetRequests runs first, then every section's request is fired.
     */
    public final void requestHomeData() {
        if (dataRequested) return;
        dataRequested = true;

        presenter.resetRequests();
        presenter.requestFunctionArea("getFunctionAreaData");
        refreshLoginViews();
        refreshLoginStatus();
        // 推荐产品
        presenter.requestRecommendedProducts("getRecommendedProduct");
        presenter.requestHomeProductInfo("getHomeProductInfo");
        presenter.requestBanner("getADBanner");
        presenter.requestInvestDirection();
        // 热门视频
        presenter.requestHotVideo();
        // 浮窗广告
        presenter.requestFloatingAd("ad-fuchuang", "FLOATING_AD");
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }
}
