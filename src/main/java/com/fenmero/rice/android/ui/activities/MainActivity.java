/*
 * Hosts the app's five bottom tabs and routes external launches into them. Tab clicks and incoming
 * intents go through selectTab, which marks the tab views as selected and lets switchFragment
 * show, hide or create a fragment tagged with the tab number; onAttachFragment then sets up each
 * fragment's title bar as it attaches. Wake-up payloads from intent extras or OpenInstall reach
 * dealWithToAppParams, which may park them in pendingToAppParams until onResume replays them, and
 * which checks the payload's phone against the logged-in one before calling jumpByPage. The first
 * onResume runs initOnce for the startup work, including the upgrade check.
 */
package com.fenmero.rice.android.ui.activities;

import unnamed.StringUtils;
import com.fenmero.rice.android.ui.home.msg.MsgCenterActivity;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fenmero.baselibrary.common.data.web.DataStoreManager;
import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.UpgradeAppEntity;
import com.fenmero.rice.android.api.entity.UpgradeSp;
import com.fenmero.rice.android.bean.OtherToAppParamsBean;
import com.fenmero.rice.android.bean.event.AppUpgradeEvent;
import com.fenmero.rice.android.bean.event.CloseLoginPageEvent;
import com.fenmero.rice.android.ui.activities.private_placement.FuXinOptimizationActivity;
import com.fenmero.rice.android.ui.activities.public_placement.PublicPlacementActivity;
import com.fenmero.rice.android.ui.fragments.WebViewFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.mine.MineFragment;
import com.fenmero.rice.android.ui.home.GsReadingActivity;
import com.fenmero.rice.android.ui.home.GsResearchActivity;
import com.fenmero.rice.android.ui.home.HotTopicActivity;
import com.fenmero.rice.android.ui.home.TopListActivity;
import com.fenmero.rice.android.ui.home.VideoActivity;
import com.fenmero.rice.common.LoginManager;
import com.fenmero.rice.ui.activity.MainActivityBase;
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment;
import com.solnotor.gslicai.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AgreementDialog2;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AppInfoProvider;
import io.reactivex.disposables.Disposable;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppConfig2;
import unnamed.FingerprintVerifier;
import unnamed.GesturePrefs;
import unnamed.Hashing;
import unnamed.JsonCodec;
import unnamed.LaunchTimeState;
import unnamed.LayoutId;
import unnamed.MsgBadgeManager;
import unnamed.NavigationConfig;
import unnamed.PushDispatcher;
import unnamed.ResUtils;
import unnamed.Router;
import unnamed.StartupLoader;
import unnamed.StartupTasks;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabStyleHelper;
import unnamed.ToastUtils;
import unnamed.TitleBarFactory;
import unnamed.UpdateWindow;
import unnamed.AnimationEndListener;

@LayoutId(R.layout.activity_main)
public class MainActivity extends MainActivityBase implements View.OnClickListener, MsgBadgeManager.Listener {

    private static final String TAG = "MainActivity";
    private static final String TAG_JUMP_PHONE = "jumpPhone";

    private static final String JPUSH_EXTRA_KEY = "JMessageExtra";

    /**
     * Request code for the message center; onActivityResult matches it to register for badge
     * updates again once that screen returns.
     */
    private static final int REQUEST_MSG_CENTER = 1005;

    private static final String PAGE_INFORMATION = "/licai/info";
    private static final String PAGE_PRODUCT_LIB = "/licai/fund-library";
    private static final String PAGE_PUBLIC_CHANNEL = "/licai/public/channel";
    private static final String PAGE_SIMU_CHANNEL = "/licai/simu/channel";
    private static final String PAGE_SEARCH_HOT = "/licai/search";

    private static final String SEARCH_QUERY_FMT = "/licai/search&showResult=true&inputFocus=false&searchInputVal=";

    private static final String WECHAT_APPID_KEY = "wechat_appid";

    /**
     * Broadcast action that makes initWeChat's receiver register the WeChat app id again.
     */
    private static final String ACTION_REFRESH_WXAPP = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";

    private static final String PHONE_GMT8 = "GMT+8:00";

    /**
     * Bundle key under which onSaveInstanceState stores tabIndex and onCreate reads it back, so a
     * recreated activity reopens the same tab.
     */
    private static final String KEY_TAB_INDEX = "arg_tab";

    private static final String NAV_PATH_SEARCH = "/licai/search";

    private static final String HASH_KEY = "PHONE_HASH_SALT_PLACEHOLDER";
    private static final String TOAST_HASH_MISMATCH = "您当前登录的账号和手机网页端不一致";

    private static final String UMENG_KEY = "umeng_appkey";

    private static final String CLICK_EVENT_LABEL = "查看";
    private static final String OWNER_PAGE_NAME = "自选页面";
    private static final String OWNER_LIST_NAME = "自选列表";
    /**
     * Tab that is shown, or is about to be shown. selectTab updates it only after switchFragment
     * has run, so inside switchFragment it still names the previous tab; switchFragment relies on
     * this to find the fragment it must hide.
     */
    public int tabIndex = 0;

    /**
     * Raw wake-up JSON that is waiting to be handled. It is set when handling is deferred or a
     * re-login starts, replayed by onResume, and cleared by a successful parse or a
     * CloseLoginPageEvent.
     */
    public String pendingToAppParams;

    /**
     * Tab that switchFragment last committed. The -1 start value matches no tab, so the first
     * selectTab never returns early.
     */
    public int currentTab = -1;

    /**
     * True while the tab-2 layout has taken away the content's bottom margin; adjustContentMargin
     * reads it to know the margin must be restored.
     */
    public boolean bottomMarginRemoved = false;

    public Disposable pendingDisposable;

    /**
     * Bottom margin of the content frame as laid out. initOnce captures it once, and
     * adjustContentMargin writes it back when leaving tab 2.
     */
    public int splitMargin;

    @BindView(R.id.fl_content) public FrameLayout mFLContent;
    @BindView(R.id.view_split) public View mViewSplit;

    public UpdateWindow updateWindow;

    /**
     * One-shot guard so that checkUpgrade sends its request at most once per activity instance.
     */
    public boolean needUpgradeCheck = true;

    public IWXAPI wxApi;

    /**
     * Set when switchFragment creates tab 0. The badge callbacks skip their update while it is
     * still null.
     */
    public HomeFragment homeFragment;
    public MineFragment mineFragment;
    public Disposable secondaryDisposable;
    public AppWakeUpAdapter wakeUpAdapter;

    /**
     * Set by onNewIntent when the intent asks for a login. The next dealWithToAppParams call then
     * parks its payload and clears the flag, so only that one call is deferred.
     */
    public boolean skipToAppParams = false;

    {
        // OpenInstall callback that passes the wake-up data string into the same handling as
        // intent extras; onDestroy drops the reference.
        wakeUpAdapter = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
                String data = appData.getData();
                dealWithToAppParams(data);
            }
        };
    }

    /**
     * Starts a one-key login for the "login other account" choice. It keeps the payload for
     * onResume to replay and sets accountMismatchShown, so that a payload still mismatched after
     * login goes to its redirect target with a toast instead of the dialog.
     */
    private void loginForParams(final String params) {
        FingerprintVerifier.reset();
        pendingToAppParams = params;
        accountMismatchShown = true;
        LoginManager.Companion.getLoginManager().startOneKeyLogin(this);
    }

    /**
     * Opens the payload's redirect target, the fallback used when the logged-in account does not
     * match.
     */
    private void jumpToRedirect(OtherToAppParamsBean dataBean) {
        jumpByPage(dataBean.getRedirect_page(), dataBean.getRedirect_url(), dataBean.getKey_word(), dataBean.getRedirect_index());
    }

    private void setTabLayoutVisible(boolean visible) {
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Configures each tab fragment as the fragment manager attaches it. The fragment tag is the
     * tab number that switchFragment uses when it adds the fragment, and the cast in each case
     * relies on that tab-to-type mapping.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // tag中存储的为整形tab值
        int tab;
        try {
            // Fragments whose tag is not an integer belong to no tab and are ignored.
            if (!DateUtils.isInteger(fragment.getTag())) {
                return;
            }
            tab = Integer.parseInt(fragment.getTag());
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "onAttachFragment");
            return;
        }
        switch (tab) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) fragment;
                homeFragment.setHostActivity(this);
                homeFragment.setNavTitle(ResUtils.getString(R.string.tab_home));
                homeFragment.setNavigationCallback(new NavigationConfig.Callback() {
                    @Override
                    public void onSetup(NavigationLayout view) {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                // Attaching the home tab also registers for message badges, so the home fragment
                // receives counts from then on.
                registerMessagePush();
                break;
            case 1:
                WebViewFragment infoFragment = (WebViewFragment) fragment;
                infoFragment.setHostActivity(this);
                infoFragment.setNavTitle(ResUtils.getString(R.string.tab_information));
                infoFragment.setNavigationCallback(new NavigationConfig.Callback() {
                    @Override
                    public void onSetup(NavigationLayout view) {
                        View titleBar = TitleBarFactory.createVideoTabTitleBar(MainActivity.this,
                                ResUtils.getString(R.string.tab_information));
                        titleBar.findViewById(R.id.iv_search).setOnClickListener(MainActivity.this);
                        view.addView(titleBar);
                    }
                });
                break;
            case 2:
                WebViewFragment productFragment = (WebViewFragment) fragment;
                productFragment.setHostActivity(this);
                productFragment.setNavTitle(ResUtils.getString(R.string.str_product_lib));
                productFragment.setNavigationCallback(new NavigationConfig.Callback() {
                    @Override
                    public void onSetup(NavigationLayout view) {
                        View titleBar = TitleBarFactory.createHotTabTitleBar(MainActivity.this,
                                ResUtils.getString(R.string.str_product_lib));
                        titleBar.findViewById(R.id.iv_search).setOnClickListener(MainActivity.this);
                        view.addView(titleBar);
                    }
                });
                break;

            case 3:
                SelfChooseFragment selfChooseFragment = (SelfChooseFragment) fragment;
                break;

            case 4:
                MineFragment mine = (MineFragment) fragment;
                mine.setHostActivity(this);
                mine.setNavTitle(ResUtils.getString(R.string.tab_mine));
                mine.setNavigationCallback(new NavigationConfig.Callback() {
                    @Override
                    public void onSetup(NavigationLayout view) {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Plays one step of the tab-icon bounce, scaling from scaleFactors[index] to
     * scaleFactors[index + 1] around the view's centre, and chains the next step when this one
     * ends. With the four factors and tabClick's 100 ms per step, the icon goes 1.0→0.8, then
     * 0.8→1.2, then 1.2→1.0, about 300 ms in all.
     */
    public final void playScaleAnimation(View view, final int duration, final int index) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(  //(x1，x2，y1，y2)
                scaleFactors[index], scaleFactors[index + 1],
                scaleFactors[index], scaleFactors[index + 1],
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animationSet.addAnimation(animation);
        view.startAnimation(animationSet);

        animationSet.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // A step can start only if index + 1 is in range. With length 4 the chain runs for
                // index 0, 1 and 2 and stops after 2.
                if (index < scaleFactors.length - 2) {
                    playScaleAnimation(view, duration, index + 1);
                }
            }
        });
    }

    /**
     * The flag passed on is true when more time than LaunchTimeState.minIntervalMillis has passed
     * since LaunchTimeState.lastLaunchTime.
     */
    public final void handleNewIntent(Intent intent) {
        handleWakeUpIntent(intent, System.currentTimeMillis() - LaunchTimeState.lastLaunchTime > LaunchTimeState.minIntervalMillis);
    }

    /**
     * Asks the fund service for upgrade info. Every outcome in which no update window is shown
     * posts an AppUpgradeEvent, and so does closing the window, which means subscribers hear one
     * event per check once the upgrade step has settled.
     */
    public final void checkUpgrade() {
        if (needUpgradeCheck) {
            // The flag is cleared before the request goes out, so a failed request is not retried
            // by later calls.
            needUpgradeCheck = false;
            ApiCallback<UpgradeAppEntity> callback = new ApiCallback<UpgradeAppEntity>() {
                @Override
                public void onSuccess(ApiResponse<UpgradeAppEntity> response) {
                    UpgradeAppEntity data = response.data;
                    if (data == null) {
                        GSLog.logDebugTagged(TAG, "data == null");
                        EventBus.getDefault().post(new AppUpgradeEvent());
                    } else {
                        updateApp(data);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    GSLog.logDebugTagged(TAG, "Throwable");
                    EventBus.getDefault().post(new AppUpgradeEvent());
                }
            };
            requestDataWithOptions(getFundService().rxUpgrade(), callback, this);
        }
    }

    public final void reportOwnerClick() {
        Analytics.track(AnalyticsEvent.newEvent(OWNER_LIST_NAME, OWNER_PAGE_NAME, CLICK_EVENT_LABEL));

        Analytics.track(AnalyticsEvent.newScreenEvent("owner_click"));
    }

    /**
     * Handles a wake-up payload: it parses the JSON, decides whether the logged-in account matches
     * the payload's phone, and then opens either the main target or the redirect target, or asks
     * the user through a dialog.
     */
    public final void dealWithToAppParams(String dataString) {
        GSLog.logDebugTagged(TAG, "dealWithToAppParams " + RiceApp.getGlobalDataBean().isIs_need_unlock() + "  " + skipToAppParams);
        // While an unlock is still needed, or right after a login was requested, the payload is
        // parked; onResume hands it back here once the activity resumes.
        if (RiceApp.getGlobalDataBean().isIs_need_unlock() || skipToAppParams) {
            GSLog.logDebugTagged(TAG, "dealWithToAppParams return");
            pendingToAppParams = dataString;
            skipToAppParams = false;
            return;
        }
        GSLog.logDebugTagged(TAG_JUMP_PHONE, "params:  " + dataString);
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        OtherToAppParamsBean dataBean = null;
        try {
            // If the new string does not parse, a payload parked earlier is tried instead. If that
            // one also fails, it is dropped so it is not replayed again.
            dataBean = JsonCodec.INSTANCE.fromJson(dataString, OtherToAppParamsBean.class);
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            if (!TextUtils.isEmpty(pendingToAppParams)) {
                try {
                    dataBean = JsonCodec.INSTANCE.fromJson(pendingToAppParams, OtherToAppParamsBean.class);
                } catch (Exception ex) {
                    pendingToAppParams = null;
                }
            }
        }
        if (dataBean == null) {
            return;
        }
        int redirect_page = dataBean.getRedirect_page();
        // The parked payload is consumed here, so returning to onResume does not run the same jump
        // a second time.
        pendingToAppParams = null;
        String loginPhone = AppPreferences.getLoginPhone();
        String phone = dataBean.getPhone();
        String localPhone = "";
        if(!TextUtils.isEmpty(loginPhone)){
            // Builds the comparison value from the logged-in phone: a nested salted hash,
            // hash(HASH_KEY + hash(loginPhone + HASH_KEY)). It stays empty when nobody is logged
            // in.
            localPhone = Hashing.hash(HASH_KEY + Hashing.hash(loginPhone + HASH_KEY));

        }
        GSLog.logDebugTagged(TAG_JUMP_PHONE, "localPhone:  " + localPhone + "     jumphone:  " + phone);
        // 明文手机号直接比较，否则与加盐哈希后的本地手机号比较
        boolean isAccountMatched = false;
        // Requires a login. A payload phone that looks like a phone number must equal the login
        // phone exactly; any other non-empty value must equal the hashed local phone, ignoring
        // case. A null or empty payload phone never matches.
        if (AppPreferences.isLoggedIn() && ((!StringUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(localPhone) && localPhone.equalsIgnoreCase(phone)) || (StringUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(loginPhone) && loginPhone.equals(phone) ) )) {
            isAccountMatched = true;
        }
        // Redirect page -1 means the payload has no fallback, so the main target always opens. The
        // toast warns only when both sides carry a phone value and they differ.
        if (redirect_page == -1) {
            jumpByPage(dataBean.getMain_page(), dataBean.getPage_url(), dataBean.getKey_word(), dataBean.getTab_index());
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(localPhone) && !isAccountMatched) {
                ToastUtils.show(TOAST_HASH_MISMATCH);
            }
        } else {
            if (isAccountMatched) {
                jumpByPage(dataBean.getMain_page(), dataBean.getPage_url(), dataBean.getKey_word(), dataBean.getTab_index());
            } else {
                // A logged-out user gets the redirect target at once, with no dialog.
                if (!AppPreferences.isLoggedIn()) {
                    jumpByPage(dataBean.getRedirect_page(), dataBean.getRedirect_url(), dataBean.getKey_word(), dataBean.getRedirect_index());
                    return;
                }
                // Example: the user taps "login other account", loginForParams sets this flag and
                // parks the payload, and after login onResume replays it. If the account still
                // does not match, this branch opens the redirect with a toast and resets the flag,
                // so the dialog does not appear a second time.
                if (accountMismatchShown) {
                    jumpByPage(dataBean.getRedirect_page(), dataBean.getRedirect_url(), dataBean.getKey_word(), dataBean.getRedirect_index());
                    ToastUtils.show(TOAST_HASH_MISMATCH);
                    accountMismatchShown = false;
                } else {
                    final OtherToAppParamsBean dataBeanFinal = dataBean;
                    // The left button starts a re-login with the raw payload string so it can be
                    // evaluated again later; the right button keeps the current account and opens
                    // the redirect target.
                    new AgreementDialog2(this).setTitle("温馨提示").setContent("您当前登录的账号和手机网页端不一致。", false).setLeftButton("登录其他账号", () -> loginForParams(dataString)).setRightButton("继续浏览", () -> jumpToRedirect(dataBeanFinal)).show();
                }
            }
        }
    }

    /**
     * True from the moment a re-login starts for a mismatched payload until the mismatch toast has
     * been shown once; onDestroy also resets it.
     */
    public boolean accountMismatchShown;

    /**
     * A platform_type of 1 carries the payload directly in the "platfrom_extinfo" extra. Type 2,
     * which is also the default when the extra is missing, lets OpenInstall pull the wake-up data
     * from the intent and deliver it to wakeUpAdapter.
     */
    public final void handleWakeUpIntent(Intent intent, boolean isNeedGetWakeUp) {
        if (intent == null) {
            return;
        }
        int platform_type = intent.getIntExtra("platform_type", 2);
        if (platform_type == 1) {
            String dataString = intent.getStringExtra("platfrom_extinfo");
            dealWithToAppParams(dataString);
        } else if (platform_type == 2) {
            OpenInstall.getWakeUp(intent, wakeUpAdapter);
        }
    }

    /**
     * Stores the interval that the service returns for asset verification. A successful response
     * that is empty or not a valid int stores 0.
     */
    public final void fetchAssetVerifyInterval() {
        ApiCallback<String> callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (response.isSuccess()) {
                    int nintervals = 0;
                    if (!TextUtils.isEmpty(response.data) && DateUtils.isValidInt(response.data)) {
                        nintervals = Integer.parseInt(response.data);
                    }
                    AppPreferences.setShowVerifyAssetCount(nintervals);
                }
            }
        };
        requestDataWithOptions(getFundService().getAssetVerifyIntervalDays(), callback, this);
    }

    public int getSplitMargin() {
        return splitMargin;
    }

    /**
     * Forwards push extras from the activity's current intent when a user is logged in. It reads
     * the JPush extra bundle key first and falls back to the intent's data string.
     */
    public final void handleJMessageExtra(boolean isNewIntent) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String extras = null;
        if (bundle != null) {
            extras = bundle.getString(JPUSH_EXTRA_KEY);
        }
        if (TextUtils.isEmpty(extras)) {
            extras = intent.getDataString();
        }
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // The string must be a JSON object; its "n_extras" member, or an empty string if
                // that member is absent, goes to PushDispatcher together with the intent.
                extras = jsonObject.optString("n_extras");
                PushDispatcher.dispatchExtras(intent, extras);
            } catch (JSONException e) {
                ApmManager.INSTANCE.reportError(e, "");
                e.printStackTrace();
            }
        }
    }

    @BindView(R.id.rl_hot)
    public View tabHot;
    @BindView(R.id.ll_home)
    public View tabHome;
    @BindView(R.id.tl_main)
    public ViewGroup tabLayout;
    @BindView(R.id.tv_home)
    public View tvTabHome;
    @BindView(R.id.tv_hot)
    public View tvTabHot;
    @BindView(R.id.ll_chosen)
    public View tabChoice;
    @BindView(R.id.tv_chosen)
    public View tvTabChoice;
    @BindView(R.id.tv_video)
    public View tvTabVideo;
    @BindView(R.id.rl_account)
    public View tabAccount;
    @BindView(R.id.tv_account)
    public View tvTabAccount;

    @BindView(R.id.iv_tab_home)
    public View ivTabHome;
    @BindView(R.id.iv_tab_hot)
    public View ivTabHot;
    @BindView(R.id.iv_tab_chosen)
    public View ivTabChoice;
    @BindView(R.id.iv_tab_video)
    public View ivTabVideo;

    @BindView(R.id.hot_read_point)
    public View hotRedPoint;

    @BindView(R.id.video_red_point)
    public View videoRedPoint;

    @BindView(R.id.iv_tab_account)
    public View ivTabAccount;

    /**
     * Height of the tab bar, measured in a post from onStart once layout has run; it stays 0 until
     * then.
     */
    public int tabLayoutHeight;

    public void hideHotRedPoint() {
        if (hotRedPoint == null) {
            return;
        }
        hotRedPoint.setVisibility(View.GONE);
    }

    /**
     * Records whether the hot tab was entered while its red dot was showing or without it. It must
     * run before anything hides the dot.
     */
    public final void reportHotEntry() {
        if (hotRedPoint == null) {
            return;
        }
        if (hotRedPoint.getVisibility() == View.VISIBLE) {
            Analytics.track(AnalyticsEvent.newEvent("热销", "热销进入频率", "红点引导进入"));
        } else {
            Analytics.track(AnalyticsEvent.newEvent("热销", "热销进入频率", "自发进入"));
        }
    }

    public boolean initialized;

    /**
     * Scale values for the tab-icon bounce; each neighbouring pair is one animation step in
     * playScaleAnimation.
     */
    public final float[] scaleFactors = {1.0f, 0.8f, 1.2f, 1.0f};

    /**
     * Keeps the verify-asset preference on only if it was already on and the login phone has
     * fingerprint unlock enabled or a gesture set; otherwise it turns it off.
     */
    public final void initLoginState() {
        String phone = AppPreferences.getLoginPhone();
        boolean syncIp = GesturePrefs.INSTANCE.isFingerprintEnabled(phone, false);
        boolean verifyCode = GesturePrefs.INSTANCE.hasGesture(phone);
        AppPreferences.setVerifyAsset(AppPreferences.isVerifyAsset() && (syncIp || verifyCode));
    }

    /**
     * Startup work for the first onResume of this instance; the initialized flag makes any later
     * call return at once.
     */
    public final void initOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        onLoginStateChanged(AppPreferences.isLoggedIn());
        registerMessagePush();
        StartupTasks.runFirst();
        StartupTasks.runSecond();
        StartupTasks.runThird();
        Analytics.track(AnalyticsEvent.newSimpleEvent("app_home_expose", "view"));
        fetchAssetVerifyInterval();
        fetchPublicOptionFlag();
        handleLaunchIntent(getIntent());
        JCollectionAuth.setAuth(this, true);
        new StartupLoader().load();
        checkUpgrade();
        handleJMessageExtra(false);
        // Captures the content frame's original bottom margin. onResume calls this before
        // selectTab, so the margin is read before adjustContentMargin can set it to 0 for tab 2.
        ViewGroup.LayoutParams layoutParams = mFLContent.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams && splitMargin == 0) {
            splitMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        updateHtmlConfig();
    }

    /**
     * A closed login page discards the parked payload, so a login the user abandoned does not
     * replay the jump later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleanToAppParams(CloseLoginPageEvent event) {
        pendingToAppParams = null;
    }

    /**
     * Opens one target chosen by page code. Code 0 selects a bottom tab, 1 opens a URL through
     * Router, 2 opens search for a keyword, and 4 to 11 open channels or activities. Code 3 and
     * unknown codes do nothing.
     */
    public final void jumpByPage(int page, String url, String key_word, int tab_index) {
        switch (page) {
            case 0:
                int[] tabs = new int[]{0, 1, 2, 3, 4};
                int index = 0;
                // A tab index outside 0..4 falls back to the home tab; for example, tab_index 7 or
                // -1 selects tab 0.
                if (tab_index >= 0 && tab_index < tabs.length) {
                    index = tab_index;
                }
                selectTab(tabs[index], false);
                break;
            case 1:
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("参数错误 -1");
                    return;
                }
                Router.open(url);
                break;
            case 2:

                if (TextUtils.isEmpty(key_word)) {
                    ToastUtils.show("参数错误 -2");
                    return;
                }
                String searchPage = PAGE_SEARCH_HOT;
                if (!TextUtils.isEmpty(key_word)) {
                    // The keyword is appended to the search route, so that route opens with
                    // results shown for that keyword.
                    searchPage = SEARCH_QUERY_FMT + key_word;
                } else {
                    searchPage = PAGE_SEARCH_HOT;
                }
                Router.open(searchPage);
                break;
            case 3:
            default:
                break;
            case 4:
                // The private channel requires a login. Logged-out users get the one-key login
                // instead, and the target page is not opened after it.
                if (AppPreferences.isLoggedIn()) {
                    if (AppConfig2.simuChannelOpen) {
                        Router.openChannel(null, PAGE_SIMU_CHANNEL);
                    } else {
                        Intent competitionScoreIntent = new Intent(MainActivity.this, FuXinOptimizationActivity.class);
                        startActivity(competitionScoreIntent);
                    }
                } else {
                    LoginManager.Companion.getLoginManager().startOneKeyLogin(this);
                }
                break;
            case 5:
                Intent overseaIntent = new Intent(MainActivity.this, OverseasAssetActivity.class);
                startActivity(overseaIntent);
                break;
            case 6:
                Intent topListIntent = new Intent(MainActivity.this, TopListActivity.class);
                startActivity(topListIntent);
                break;
            case 7:
                Intent intent = new Intent(MainActivity.this, GsResearchActivity.class);
                startActivity(intent);
                break;
            case 8:
                // The public-channel flag chooses between the routed channel page and the native
                // activity; unlike code 4, this case has no login check.
                if (AppConfig2.publicChannelOpen) {
                    Router.openChannel(null, PAGE_PUBLIC_CHANNEL);
                } else {
                    Intent topPublicIntent = new Intent(MainActivity.this, PublicPlacementActivity.class);
                    startActivity(topPublicIntent);
                }
                break;
            case 9:
                Intent videoIntent = new Intent(MainActivity.this, VideoActivity.class);
                startActivity(videoIntent);
                break;
            case 10:
                Intent readingIntent = new Intent(MainActivity.this, GsReadingActivity.class);
                startActivity(readingIntent);
                break;
            case 11:
                Intent hotTopicIntent = new Intent(MainActivity.this, HotTopicActivity.class);
                startActivity(hotTopicIntent);
                break;
        }
    }

    @Override
    public boolean isMainPage() {
        return true;
    }

    /**
     * Badge counts from MsgBadgeManager go to the home fragment. A count that arrives before tab 0
     * has been created is dropped.
     */
    @Override
    public void onBadgeCountChanged(int count) {
        if (homeFragment == null) {
            return;
        }
        homeFragment.setMessageCount(count);
    }

    @Override
    public void onBadgeCountReset() {
        if (homeFragment == null) {
            return;
        }
        homeFragment.setMessageCount(0);
    }

    public final void fetchPublicOptionFlag() {
        ApiCallback<Boolean> callback = new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(ApiResponse<Boolean> response) {
                if (response.isSuccess()) {
                    AppConfig2.publicAccountMode = response.data.booleanValue();
                }
            }
        };
        requestDataWithOptions(getFundService().getAssetPublicOptionFlag(), callback, this);
    }

    /**
     * Works out the wake-up flag for the launch intent: true when the login phone has fingerprint
     * lock on or a stored non-empty value under that phone key.
     */
    public final void handleLaunchIntent(Intent intent) {
        String login_phone = AppPreferences.getLoginPhone();
        String hash_phone = AppPreferences.getStringOrEmpty(login_phone);
        boolean isNeedGetWakeUp = AppPreferences.isLockFingerprint(login_phone) || !TextUtils.isEmpty(hash_phone);
        handleWakeUpIntent(intent, isNeedGetWakeUp);
    }

    /**
     * Registers this activity for badge callbacks and requests fresh counts. Callers run it on
     * home attach, home tab clicks, new intents and return from the message center.
     */
    public final void registerMessagePush() {
        MsgBadgeManager.getInstance().register(this);
        MsgBadgeManager.getInstance().requestBadges();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MSG_CENTER) registerMessagePush();
    }

    @Override
    public void onBackPressed() {
        exitOnDoubleBack();
    }

    @Override
    public void onClick(View v) {
        // The same search icon id is wired on the information and product tab title bars. tabIndex
        // tells the two apart in the search source parameter: 1 means the information tab,
        // anything else is reported as the other source.
        switch (v.getId()) {
            case R.id.iv_title_bar_msg:
                startActivityForResult(new Intent(this, MsgCenterActivity.class), REQUEST_MSG_CENTER);
                onMsgCenterOpened();
                break;
            case R.id.tv_search:
                Router.open(NAV_PATH_SEARCH);
                Analytics.track(AnalyticsEvent.newEventWithValue("search", "load-search", "首页顶部", 0L));
                break;
            case R.id.iv_search:
                Router.open(NAV_PATH_SEARCH);
                Map<String, String> params = new HashMap<>(2);
                params.put("is_login_search", AppPreferences.isLoggedIn() ? "1_search" : "0_search");
                if (tabIndex == 1) {
                    params.put("source_search", "02_newsTab_native");
                } else {
                    params.put("source_search", "03_newsTab_native");
                }
                Analytics.track(AnalyticsEvent.newScreenEventWithParams("search_View", params));
                break;
            default:
                break;
        }
    }

    public final void onMsgCenterOpened() {
    }

    /**
     * Restores the tab from saved state before onResume selects it. Third-party SDKs, WeChat,
     * OpenInstall and the login-state check start only once the user has accepted the privacy
     * agreement.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setup(this);
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt(KEY_TAB_INDEX, 0);
        }
        if (RiceApp.isDebugBuild()) {
            TabStyleHelper.applyTabStyles(tabHome, tabChoice, tabAccount);
        }
        // Sets the default time zone for the whole process to GMT+8, so all later date formatting
        // in the app uses it.
        TimeZone.setDefault(TimeZone.getTimeZone(PHONE_GMT8));
        GSLog.logDebugTagged(TAG, "onCreate " + this.getIntent().getStringExtra("platfrom_extinfo"));
        String UMENG_APPKEY = AppConfig.get(UMENG_KEY);
        String patch_key = AppInfoProvider.getChannel();
        if (AppPreferences.isGreeUserPrivacy()) {
            UMConfigure.init(this, UMENG_APPKEY, patch_key, UMConfigure.DEVICE_TYPE_PHONE, "");
            initWeChat();
            OpenInstall.clipBoardEnabled(false);
            OpenInstall.init(this);
            initLoginState();
        }
        DataStoreManager.INSTANCE.initialize();
    }

    /**
     * Disposes pending subscriptions before the base teardown, then stops badge callbacks and
     * releases the wake-up adapter so no late callback reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
        if (secondaryDisposable != null && !secondaryDisposable.isDisposed()) {
            secondaryDisposable.dispose();
            secondaryDisposable = null;
        }
        super.onDestroy();
        MsgBadgeManager.getInstance().unregister();
        // Clears the first-time flag when this activity is destroyed.
        if (AppPreferences.isFirstTimeSimu()) {
            AppPreferences.setFirstTimeSimu(false);
        }
        accountMismatchShown = false;
        wakeUpAdapter = null;
    }

    /**
     * An intent with "jump_login" greater than 0 only starts a login and sets skipToAppParams. Any
     * other intent is treated as a wake-up, then may switch tabs with the enter animation, and
     * finally forwards push extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int login = intent.getIntExtra("jump_login", 0);
        if (login > 0) {
            LoginManager.Companion.getLoginManager().startOneKeyLogin(this);
            skipToAppParams = true;
            return;
        }
        handleNewIntent(intent);
        registerMessagePush();
        if (intent.hasExtra("change-tab")) {
            int tab = intent.getIntExtra("change-tab", 0);
            // Copies the tab and reload extras onto the activity's own intent, so code that reads
            // getIntent() later sees the newest values.
            getIntent().putExtra("change-tab", tab);
            selectTab(tab, true);
        }
        if (intent.hasExtra("reload")) {
            boolean reload = intent.getBooleanExtra("reload", false);
            getIntent().putExtra("reload", reload);
        }
        handleJMessageExtra(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * initOnce must run before selectTab because it captures the content margin that tab switching
     * changes. After that, any payload parked while the activity was away is handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        initOnce();
        // After a recreation currentTab is -1 again, so this reselects the restored tab even
        // though tabIndex already holds it.
        selectTab(tabIndex, false);
        if (!TextUtils.isEmpty(pendingToAppParams)) {
            dealWithToAppParams(pendingToAppParams);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB_INDEX, tabIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * The measurement is posted to the tab bar so it runs after layout and reads a real measured
     * height.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (tabLayout != null) {
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout != null) {
                        tabLayoutHeight = tabLayout.getMeasuredHeight();
                    }
                }
            });
        }
    }

    /**
     * Registers the app with the WeChat SDK using the id from AppConfig, and registers it again
     * whenever the refresh broadcast arrives.
     */
    public final void initWeChat() {
        String wxappId = AppConfig.get(WECHAT_APPID_KEY);
        wxApi = WXAPIFactory.createWXAPI(this, wxappId, true);
        wxApi.registerApp(wxappId);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(wxappId);
            }
        }, new IntentFilter(ACTION_REFRESH_WXAPP));
    }

    /**
     * Posting to the tab bar's queue delays the visibility change until the view's pending work
     * has run, and lets callers on other threads use it.
     */
    public void postTabLayoutVisible(final boolean visible) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabLayoutVisible(visible);
            }
        });
    }

    /**
     * Asking again for the tab already committed does nothing. tabIndex is written last, because
     * switchFragment reads the old value to find the fragment it must hide.
     */
    public void selectTab(int tab, boolean push) {
        if (currentTab == tab) {
            return;
        }
        updateTabSelection(tab);
        switchFragment(tab, push);
        this.tabIndex = tab;
    }

    /**
     * Marks the text and icon of the chosen tab as selected and clears the others. Tab 1 uses the
     * video views and tab 2 the hot views.
     */
    public final void updateTabSelection(int tab) {
        tvTabHome.setSelected(tab == 0);
        ivTabHome.setSelected(tab == 0);
        tvTabVideo.setSelected(tab == 1);
        ivTabVideo.setSelected(tab == 1);
        tvTabHot.setSelected(tab == 2);
        ivTabHot.setSelected(tab == 2);
        tvTabChoice.setSelected(tab == 3);
        ivTabChoice.setSelected(tab == 3);
        tvTabAccount.setSelected(tab == 4);
        ivTabAccount.setSelected(tab == 4);
    }

    /**
     * Hides the previous tab and shows or creates the new one in a single transaction. Fragments
     * are added under their tab number as tag, which is what onAttachFragment and later lookups
     * rely on.
     */
    @SuppressLint("SwitchIntDef")
    public final void switchFragment(int tab, boolean push) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment focusedFragment = fragmentManager.findFragmentByTag(String.valueOf(tabIndex));
        if (focusedFragment != null) {
            transaction.hide(focusedFragment);
            // A hidden tab is capped at STARTED, and the tab shown below is raised to RESUMED, so
            // only the visible tab is in the resumed state.
            transaction.setMaxLifecycle(focusedFragment, Lifecycle.State.STARTED);
        }
        String key = String.valueOf(tab);
        Fragment newFragment = fragmentManager.findFragmentByTag(key);
        // Every tab except 4 gets the light status bar setting.
        boolean isDarkTheme = 4 != tab;
        StatusBarUtils.setLightStatusBar(MainActivity.this, isDarkTheme);
        // Must run before currentTab is updated at the end, because adjustContentMargin compares
        // currentTab with the new tab.
        adjustContentMargin(tab);
        if (newFragment == null) {
            switch (tab) {
                case 0:
                    HomeFragment homeFragment = new HomeFragment();
                    newFragment = homeFragment;
                    this.homeFragment = homeFragment;
                    break;
                case 1:
                    newFragment = WebViewFragment.newInstanceWithNav(PAGE_INFORMATION, false);
                    break;
                case 2:
                    newFragment = WebViewFragment.newInstanceWithNav(PAGE_PRODUCT_LIB, false);
                    break;
                case 3:
                    newFragment = SelfChooseFragment.newInstance();
                    break;
                case 4:
                    MineFragment mineFragment = new MineFragment();
                    newFragment = mineFragment;
                    this.mineFragment = mineFragment;
                    break;
                default:
                    break;
            }
            // The enter animation is used only for intent-driven switches; tab clicks pass push as
            // false.
            if (push) {
                transaction.setCustomAnimations(R.anim.common_enter, 0);
            }
            transaction.add(R.id.content_container, newFragment, key);
        } else {
            // An existing fragment that is already visible ends the switch here. The transaction
            // is not committed and currentTab keeps its old value.
            if (newFragment.isVisible()) {
                return;
            }
            if (push) {
                transaction.setCustomAnimations(R.anim.common_enter, 0);
            }
            transaction.show(newFragment);
        }
        transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);
        transaction.commit();
        // Records the committed tab so that a repeated selectTab for it returns early.
        currentTab = tab;
    }

    /**
     * Handles bottom tab clicks: each click selects its tab, sends a TabBar_Click event and
     * bounces the tab's icon. The hot-tab entry report runs after selectTab and before anything
     * hides the red dot.
     */
    @OnClick({R.id.ll_home, R.id.rl_video, R.id.rl_hot, R.id.ll_chosen, R.id.rl_account})
    public void tabClick(View view) {
        View imageView = null;
        switch (view.getId()) {
            case R.id.ll_home:
                selectTab(0, false);
                imageView = ivTabHome;
                registerMessagePush();
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("TabBar_Click", "tab", "01_home_tab"));
                break;
            case R.id.rl_video:
                selectTab(1, false);
                imageView = ivTabVideo;
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("TabBar_Click", "tab", "02_news_tab"));
                break;
            case R.id.rl_hot:
                selectTab(2, false);
                imageView = ivTabHot;
                reportHotEntry();
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("TabBar_Click", "tab", "04_funds_tab"));
                break;
            case R.id.ll_chosen:
                selectTab(3, false);
                imageView = ivTabChoice;
                reportOwnerClick();
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("TabBar_Click", "tab", "03_watchlist_tab"));
                break;
            case R.id.rl_account:
                selectTab(4, false);
                imageView = ivTabAccount;
                onLoginStateChanged(AppPreferences.isLoggedIn());
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("TabBar_Click", "tab", "05_my_tab"));
                break;
            default:
                break;
        }
        playScaleAnimation(imageView, 100, 0);
    }

    public void showHotRedPoint() {
        if (hotRedPoint == null) {
            return;
        }
        hotRedPoint.setVisibility(View.VISIBLE);
    }

    public void onLoginStateChanged(boolean isLoggedIn) {
    }

    /**
     * Reuses one update window per activity. Its dismiss listener posts the AppUpgradeEvent that
     * ends the upgrade step, and bind refreshes the data even when the window is already showing.
     */
    public final void showUpdateWindow(UpgradeAppEntity data) {
        GSLog.logDebugTagged(TAG, "showUpdateWindow  ");
        if (updateWindow == null) {
            updateWindow = new UpdateWindow(MainActivity.this);
            updateWindow.setOnDismissListener(() -> {
                GSLog.logDebugTagged(TAG, "showUpdateWindow  onDismiss");
                EventBus.getDefault().post(new AppUpgradeEvent());
            });
        }
        updateWindow.bind(data);
        if (!updateWindow.isShowing()) {
            updateWindow.show();
        }
    }

    /**
     * Compares the installed versionCode with the server's offer. Example: installed 100, offered
     * 105, last forced 102 gives a forced window. With installed 103 the offer is optional; if the
     * user earlier closed an offer recorded as 105 or higher, nothing is shown and only the event
     * is posted.
     */
    public final void updateApp(UpgradeAppEntity data) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int versionCode = info.versionCode;
            int last_force_version = data.getLast_force_version();
            int version_code = data.getVersion_code();
            if (version_code > versionCode) {
                // The update is forced whenever the last forced version is newer than the
                // installed one, and the flag on the data passes this on to the window.
                boolean isForce = last_force_version > versionCode;
                data.setForce(isForce);
                if (isForce) {
                    GSLog.logDebugTagged(TAG, "updateApp  isForce ");
                    showUpdateWindow(data);
                } else {
                    // The stored close record is JSON holding the version_code of the offer that
                    // was last closed; a missing or empty record never suppresses the window.
                    String cloceUpdate = AppPreferences.getCloseUpdate();
                    UpgradeSp upgradeSp = null;
                    if (!TextUtils.isEmpty(cloceUpdate)) {
                        upgradeSp = JsonCodec.INSTANCE.fromJson(cloceUpdate, UpgradeSp.class);
                    }
                    if (upgradeSp != null) {
                        int last_close_version = upgradeSp.getVersion_code();
                        // An optional offer equal to or older than the closed version is skipped,
                        // so each optional version is shown only until the user closes it.
                        if (version_code <= last_close_version) {
                            GSLog.logDebugTagged(TAG, "updateApp  ignore");
                            EventBus.getDefault().post(new AppUpgradeEvent());
                            return;
                        }
                    }
                    GSLog.logDebugTagged(TAG, "updateApp  updateCloseInfo");
                    showUpdateWindow(data);
                }
            } else {
                GSLog.logDebugTagged(TAG, "updateApp  No");
                EventBus.getDefault().post(new AppUpgradeEvent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
            EventBus.getDefault().post(new AppUpgradeEvent());
        }
    }

    /**
     * Tab 2 takes the content all the way down to the tab bar by setting the bottom margin to 0
     * and hiding the split line. Leaving tab 2 restores splitMargin and the split line.
     */
    public final void adjustContentMargin(int index) {
        if (index == 2) {
            // Skips the change when tab 2 is already the committed tab.
            if (currentTab != index) {
                ViewGroup.LayoutParams layoutParams = mFLContent.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) layoutParams;
                    lps.bottomMargin = 0;
                }
                mFLContent.setLayoutParams(layoutParams);
                mViewSplit.setVisibility(View.GONE);
                bottomMarginRemoved = true;
            }
        } else if (bottomMarginRemoved) {
            bottomMarginRemoved = false;
            ViewGroup.LayoutParams layoutParams = mFLContent.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) layoutParams;
                lps.bottomMargin = splitMargin;
            }
            mViewSplit.setVisibility(View.VISIBLE);
            mFLContent.setLayoutParams(layoutParams);
        }
    }
}
