/*
 * Shows the signed-in user's account page: two currency totals, holdings by category, bookings,
 * activities, the assigned advisor and the membership level, with a mode that masks every amount
 * as ****. loadMineData fires a batch of presenter requests, each tagged with an api name string,
 * and the results return through onApiResponse or onRequestError, which dispatch on that tag to
 * the update methods. The assetsVisible flag, the cached AppConfig2.userAsset and the publicPAsset
 * and cfgInfo fields decide whether real values, placeholders or masks are drawn. A queue of email
 * and suitability confirmation dialogs is walked one item at a time by showNextDialog. The queue
 * opens only after an upgrade event, and it pauses while the user is sent to a web page, then
 * restarts on resume.
 */
package com.fenmero.rice.android.ui.fragments.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.InfoDisclosureBody;
import com.fenmero.rice.android.api.entity.EmailConfirmModel;
import com.fenmero.rice.android.api.entity.PublicPAsset;
import com.fenmero.rice.android.api.entity.identification.LoginWithoutStates;
import com.fenmero.rice.android.api.entity.login.LoginState;
import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.api.entity.mine.UserMemberInfo;
import com.fenmero.rice.android.bean.event.AppUpgradeEvent;
import com.fenmero.rice.android.bean.event.AssetStateVerifyEvent;
import com.fenmero.rice.android.bean.event.ClearInfoEvent;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.mine.ClassSoldChargeActivity;
import com.fenmero.rice.android.ui.activities.mine.OverseasAssetActivity;
import com.fenmero.rice.android.ui.activities.mine.PrivateEquityActivity;
import com.fenmero.rice.android.ui.activities.mine.PublicPAssetActivity;
import com.fenmero.rice.android.ui.activities.mine.PublicPAssetOldActivity;
import com.fenmero.rice.android.ui.activities.mine.SunPrivatePAssetActivity;
import com.fenmero.rice.android.ui.fragments.mine.widget.HorizontalItemView;
import com.fenmero.rice.android.ui.mine.pwd.GestureLockActivity;
import com.fenmero.rice.android.ui.view.CircleImageView;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.digitalanimation.RaiseNumberTextView;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.AgreementDialog2;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppConfig2;
import unnamed.AppPreferences;
import unnamed.BaseMvpFragment;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.FloatPopup;
import unnamed.ImageLoader2;
import unnamed.MineDataHelper;
import unnamed.MinePresenter;
import unnamed.MineView;
import unnamed.NavigationHelper;
import unnamed.NetworkUtils;
import unnamed.NumberFormatUtils;
import unnamed.PermissionHelper;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Acts as the MineView for MinePresenter: the presenter runs the requests and calls back into
 * onApiResponse, onRequestError and showConfirmDialogs. The views below are bound by ButterKnife
 * in onViewCreated, so they are null before that call.
 */
public class MineFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    @BindView(R.id.btn_mine_login)
    public Button mBtnMineLogin;
    /**
     * mine_content holds the logged-in layout and mine_content_two the logged-out one;
     * updateLoginUi, showLoggedOutView, updateActivityInfo and showStateLayout switch between
     * them.
     */
    @BindView(R.id.mine_content)
    public RelativeLayout mine_content;
    @BindView(R.id.mine_content_two)
    public ConstraintLayout mine_content_two;
    @BindView(R.id.mine_assert_visible_text)
    public TextView mine_assert_visible_text;
    @BindView(R.id.mine_assert_visible_icon)
    public ImageView mine_assert_visible_icon;
    /**
     * Both totals are RaiseNumberTextView instances but only receive setText here, either
     * formatted amounts, placeholders or the **** mask.
     */
    @BindView(R.id.rmb_assert_money)
    public RaiseNumberTextView rmb_assert_money;
    @BindView(R.id.dollar_assert_money)
    public RaiseNumberTextView dollar_assert_money;
    @BindView(R.id.mine_hiv_sunlight_charge)
    public HorizontalItemView mine_hiv_sunlight_charge;
    @BindView(R.id.mine_hiv_solid_charge)
    public HorizontalItemView mine_hiv_solid_charge;
    @BindView(R.id.mine_hiv_private_stock_equity)
    public HorizontalItemView mine_hiv_private_stock_equity;
    @BindView(R.id.mine_hiv_public_stock_equity)
    public HorizontalItemView mine_hiv_public_stock_equity;
    @BindView(R.id.mine_hiv_foreign_assets)
    public HorizontalItemView mine_hiv_foreign_assets;
    @BindView(R.id.mine_hiv_my_bookings)
    public HorizontalItemView mine_hiv_my_bookings;
    @BindView(R.id.mine_hiv_my_required_party)
    public HorizontalItemView mine_hiv_my_required_party;
    @BindView(R.id.mine_hiv_today_attend)
    public HorizontalItemView mine_hiv_today_attend;
    @BindView(R.id.mine_hiv_wealth_manager)
    public HorizontalItemView mine_hiv_wealth_manager;
    @BindView(R.id.mine_hiv_service_hotline)
    public HorizontalItemView mine_hiv_service_hotline;

    @BindView(R.id.refresh_smart_mine_content)
    public SmartRefreshLayout refresh_smart_mine_content;
    @BindView(R.id.ll_mine_function)
    public LinearLayout mLlMineFunction;

    @BindView(R.id.ll_asset_rmb)
    public LinearLayout mLlAssetRMB;

    @BindView(R.id.ll_asset_dollar)
    public LinearLayout mLlAssetDollar;

    /**
     * Shown instead of both content panels for any state other than 3 or 5 passed to
     * showStateLayout.
     */
    @BindView(R.id.mStateLayout)
    public GSStateLayout mStateLayout;
    //VIP价值开通
    @BindView(R.id.vip_card_open)
    public View vipOpen;
    @BindView(R.id.vip_member_level_tv)
    public TextView vipLevelTv;

    @BindView(R.id.rl_assert_visible)
    public LinearLayout rl_assert_visible;


    /**
     * Gate for the confirmation-dialog queue: it stays false until syncUpgradeStatus receives an
     * AppUpgradeEvent, and until then showNextDialog returns at once.
     */
    public boolean mIsPopupDialog;
    /**
     * Advisor card popup built in widgetClick; the cancel and connect buttons in createAdvisorView
     * dismiss it through this field.
     */
    public FloatPopup popupWindow;

    /**
     * Last dialog opened by showNoAdvisorDialog; its own buttons dismiss it, and onDestroyView
     * dismisses it if it is still set.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Last public-fund result. It is kept while amounts are masked so that updateAssetInfo can
     * show it later; null makes that row read "--".
     */
    public PublicPAsset publicPAsset;
    public SubscriptionOrders subscriptionOrders;
    /**
     * True when amounts are drawn and false when they are masked. Each change made in
     * loadMineData, the eye click and onActivityResult is passed back to AppPreferences for the
     * login phone.
     */
    public boolean assetsVisible;
    /**
     * Advisor data from getUserCfgInfo. When it is null or isExists() is false, tapping the
     * advisor row opens the no-advisor dialog instead of the card.
     */
    public CFGInfo cfgInfo;
    public LoginStatusReceiver loginStatusReceiver;
    /**
     * Read in onHiddenChanged to decide whether showing the fragment again reloads all data.
     * onResume and the booking and activity clicks set it to true; view creation and most other
     * clicks set it to false.
     */
    public boolean refreshOnResume = true;
    public MineDataHelper dataHelper;
    /**
     * Set from the getLoginState response; it is false when that response has no data.
     */
    public boolean questionnaireDone;

    /**
     * The login receiver is registered here and removed in onDestroy, so it spans the fragment's
     * lifetime rather than its view's. getContext() must be non-null at this point.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_enter_page)));
        registerLoginReceiver();
        dataHelper = new MineDataHelper(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is stored in a field declared by the base class.
        unbinder = ButterKnife.bind(this, view);
        // Sets the function bar height to the status bar height plus 44dp in pixels, so the bar
        // reaches under the status bar. For example, a 72px status bar plus 132px for 44dp gives
        // 204px.
        mLlMineFunction.getLayoutParams().height = StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px(44.0F);
        initView();
        // Cleared after the first view setup, so a later onHiddenChanged(false) reloads only if
        // onResume or a click has set the flag again.
        refreshOnResume = false;
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Base-class load hook; it loads without the loading state.
     */
    @Override
    public void loadData() {
        loadMineData(false);
    }

    /**
     * Fills every row with its icon, title and a starting value before any response arrives, so
     * the page has content straight after inflation.
     */
    public void initView() {
        refresh_smart_mine_content.setEnableLoadMore(false);
        // Pull-to-refresh only; load-more is turned off on the line above.
        refresh_smart_mine_content.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMineData(false);
                // Called right after the requests are issued, so the refresh spinner stops without
                // waiting for the responses.
                refresh_smart_mine_content.finishRefresh();
            }
        });
        // The RMB total starts blank and the dollar total starts with the empty_label string.
        // updateAssetInfo prints empty_label as it stands rather than formatting it.
        rmb_assert_money.setText("");
        dollar_assert_money.setText(getString(R.string.empty_label));
        mine_hiv_sunlight_charge.setItemIcon(R.drawable.icon_mine_sunlight_private);
        mine_hiv_sunlight_charge.setTitleContent(getString(R.string.label_sunlight_private));
        mine_hiv_sunlight_charge.setTextContent("");
        mine_hiv_solid_charge.setItemIcon(R.drawable.icon_mine_solid_charge);
        mine_hiv_solid_charge.setTitleContent(getString(R.string.label_solid_charge));
        mine_hiv_solid_charge.setTextContent("");
        mine_hiv_private_stock_equity.setItemIcon(R.drawable.icon_mine_private_stock_equity);
        mine_hiv_private_stock_equity.setTitleContent(getString(R.string.label_private_equity));
        mine_hiv_private_stock_equity.setTextContent("");
        mine_hiv_foreign_assets.setItemIcon(R.drawable.icon_mine_foreign_assets);
        mine_hiv_foreign_assets.setTitleContent(getString(R.string.label_overseas_assets));
        mine_hiv_foreign_assets.setTextContent("");
        mine_hiv_public_stock_equity.setItemIcon(R.drawable.icon_mine_public_placement);
        mine_hiv_public_stock_equity.setTitleContent(getString(R.string.label_public_funds));
        mine_hiv_public_stock_equity.setTextContent("");
        // This row, the today row and the hotline row call setImageLine(false); updateActivityInfo
        // does the same for the activity row when the today row is hidden.
        mine_hiv_public_stock_equity.setImageLine(false);
        mine_hiv_my_bookings.setItemIcon(R.drawable.icon_mine_my_booking);
        mine_hiv_my_bookings.setTitleContent(getString(R.string.label_my_bookings));
        // Starts with the same count-plus-笔 format that onSubscriptionResponse writes later.
        mine_hiv_my_bookings.setTextContent("0笔");
        mine_hiv_my_required_party.setItemIcon(R.drawable.icon_mine_required_party);
        mine_hiv_my_required_party.setTitleContent(getString(R.string.label_pending_activity));
        mine_hiv_my_required_party.setTextContent("0");
        mine_hiv_today_attend.setItemIcon(R.drawable.icon_mine_today_party);
        mine_hiv_today_attend.setTitleContent(getString(R.string.label_today_party));
        mine_hiv_today_attend.setTextContent("");
        mine_hiv_today_attend.setImageLine(false);
        mine_hiv_wealth_manager.setItemIcon(R.drawable.icon_mine_wealth_manager);
        mine_hiv_wealth_manager.setTitleContent(getString(R.string.label_wealth_manager));
        mine_hiv_wealth_manager.setTextContent("");
        mine_hiv_service_hotline.setItemIcon(R.drawable.icon_mine_service_hotline);
        mine_hiv_service_hotline.setTitleContent(getString(R.string.label_contact_customer_service));
        mine_hiv_service_hotline.setTextContent(getString(R.string.gs_phone_num));
        mine_hiv_service_hotline.setImageLine(false);
    }

    /**
     * Queue handler for type-3 items. A null item, or a suitability dialog already on screen,
     * returns without moving to the next index. Unlike the two email handlers, a missing or
     * finishing activity also just returns here rather than skipping ahead.
     */
    @SuppressLint("CheckResult")
    public final void showSuitabilityTips(List<EmailConfirmModel> data, int index) {
        GSLog.logDebugTagged(tag, "showBillEmailConfirmTips  适当性回访");
        EmailConfirmModel emailConfirmModel = data.get(index);
        if (emailConfirmModel == null) return;
        if (suitabilityDialog != null) return;

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The left button posts a reject to the API. The right button opens the item's popup_url
        // and marks the user as redirected, which stops the dismiss listener from advancing.
        suitabilityDialog = new AgreementDialog2(activity)
                .setTitleAndContent("尊敬的用户您好：", emailConfirmModel.getPopup_msg())
                .setLeftButton("暂不回访", () -> submitSuitabilityVisitReject())
                .setRightButton("立即回访", () -> openEmailConfirmUrl(emailConfirmModel));
        // On dismiss, the next item in the queue is shown unless the user was sent to the web
        // page.
        suitabilityDialog.setOnDismissListener(dialog -> onSuitabilityDialogDismiss(data, index, dialog));
        suitabilityDialog.show();
    }

    /**
     * The flag is set before the page opens, so the dismiss that follows does not advance the
     * queue. onResume then clears it and fetches a fresh list.
     */
    private void openEmailConfirmUrl(EmailConfirmModel emailConfirmModel) {
        emailConfirmRedirected = true;
        // The full address is the base API URL with popup_url appended directly, with no separator
        // added.
        Router.openUrl(API.getBaseApiUrl() + emailConfirmModel.getPopup_url());
    }

    private void submitSuitabilityVisitReject() {
        // No callback is passed, so the reject response is not handled here.
        subscribe(getApiService().suitableVisitReject(), null, this);
    }

    /**
     * Always starts the queue from the first item; later items are reached only through the
     * dismiss listeners.
     */
    @Override
    public void showConfirmDialogs(List<EmailConfirmModel> data) {
        showNextDialog(data, 0);
    }

    /**
     * Shows the item at index by its type. Each dismiss listener calls back with index + 1 unless
     * the user was redirected. For a two-item list this runs 0 → 1 → 2, and at 2 the list is asked
     * for again instead of stopping.
     */
    public final void showNextDialog(List<EmailConfirmModel> data, int index) {
        GSLog.logDebugTagged(tag, "showAllDialog  " + data);
        if (!mIsPopupDialog) return;
        // A null or empty list or a negative index ends the queue quietly.
        if (data == null || data.size() == 0 || index < 0) {
            return;
        }
        // Running past the end asks the presenter for a new list instead of finishing.
        if (index >= data.size()) {
            GSLog.logDebugTagged(tag, "again request");
            presenter.requestEmailConfirmList();
            return;
        }
        EmailConfirmModel emailConfirmModel = data.get(index);
        int confirmModelType = emailConfirmModel.getType();
        // Types other than 1, 2 and 3 match no case, so the queue stops at that item without
        // moving on.
        switch (confirmModelType) {
            case 1:
                showBillEmailConfirmTips(data, index);
                break;
            case 2:
                //信抛确认邮箱地址
                showInfoDisclosureConfirmTips(data, index);
                break;
            case 3:
                showSuitabilityTips(data, index);
                break;
        }
    }

    /**
     * Non-null while the statement-email dialog is on screen. It blocks a second copy and is
     * cleared by onBillDialogDismiss.
     */
    public AgreementDialog2 billEmailDialog;

    /**
     * Queue handler for type-1 items. A null item or an open dialog returns without advancing. A
     * missing or finishing activity skips straight to the next item.
     */
    public final void showBillEmailConfirmTips(List<EmailConfirmModel> data, int index) {
        EmailConfirmModel emailConfirmModel = data.get(index);
        GSLog.logDebugTagged(tag, "showBillEmailConfirmTips  对账单邮箱确认");
        if (emailConfirmModel == null || billEmailDialog != null) {
            return;
        }
        String email = emailConfirmModel.getEmail();
        // With no email on file, the left button offers to add an address and the right button
        // gets an empty label; otherwise the two buttons modify and confirm the address.
        boolean emptyEmail = TextUtils.isEmpty(email);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            showNextDialog(data, index + 1);
            return;
        }

        // Built on getContext(), while the guard above checks getActivity().
        billEmailDialog = new AgreementDialog2(getContext())
                .setTitleAndContent("温馨提示", emailConfirmModel.getPopup_msg())
                .setEmailAndText(email, emailConfirmModel.getConfirm_msg())
                .setMode(1)
                .setClickUrl("请确认邮箱地址并勾选")
                .setLeftButton(emptyEmail ? "新增邮箱地址" : "修改", () -> showModifyEmailPopup(emailConfirmModel, emptyEmail))
                .setRightButton(emptyEmail ? "" : "确认", () -> confirmBillEmail())
                .setTipsText(emailConfirmModel.getNotify_msg());

        billEmailDialog.setOnDismissListener(dialog -> onBillDialogDismiss(data, index, dialog));
        billEmailDialog.show();
    }

    /**
     * Used by both the add and modify variants: it opens popup_url, blocks advancing through the
     * redirect flag, and logs the click with a component label chosen by emptyEmail.
     */
    private void showModifyEmailPopup(EmailConfirmModel emailConfirmModel, boolean emptyEmail) {
        emailConfirmRedirected = true;
        Router.openUrl(API.getBaseApiUrl() + emailConfirmModel.getPopup_url());

        Map<String, String> params = new HashMap<>();
        params.put("page_jump", "modification_email");
        params.put("jump_url", emailConfirmModel.getPopup_url());
        params.put("component", emptyEmail ? "新增邮箱" : "修改邮箱");
        Analytics.track(AnalyticsEvent.ofActionParams("page_popout", "click", params));
    }

    /**
     * On a response code of 0, clears the phone-scoped bill_email_confirm preference; other codes
     * leave it unchanged.
     */
    private void confirmBillEmail() {
        subscribe(getApiService().billEmailConfirm(), new ApiCallback<EmailConfirmModel>() {
            @Override
            public void onNext(ApiResponse<EmailConfirmModel> o) {
                if (o.code == 0) {
                    AppPreferences.setPhoneScopedBoolean("bill_email_confirm", false);
                }
            }
        }, MineFragment.this);
    }

    /**
     * The reference is cleared first so that showBillEmailConfirmTips accepts a new dialog the
     * next time the queue reaches a type-1 item.
     */
    private void onBillDialogDismiss(List<EmailConfirmModel> data, int index, DialogInterface dialog) {
        billEmailDialog = null;
        if (!emailConfirmRedirected) {
            showNextDialog(data, index + 1);
            GSLog.logDebugTagged(tag, "setOnDismissListener 对账单");
        }
    }

    /**
     * Non-null while the disclosure-email dialog is on screen; it is cleared by
     * onInfoDialogDismiss.
     */
    public AgreementDialog2 infoDisclosureDialog;

    /**
     * Queue handler for type-2 items, built the same way as the statement dialog. A null item or
     * an open dialog does nothing. A missing or finishing activity skips to index + 1.
     */
    public final void showInfoDisclosureConfirmTips(List<EmailConfirmModel> data, int index) {
        GSLog.logDebugTagged(tag, "showBillEmailConfirmTips  信息披露邮箱确认");
        EmailConfirmModel emailConfirmModel = data.get(index);
        if (emailConfirmModel != null && infoDisclosureDialog == null) {
            String email = emailConfirmModel.getEmail();
            boolean emptyEmail = TextUtils.isEmpty(email);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                showNextDialog(data, index + 1);
                return;
            }

            infoDisclosureDialog = new AgreementDialog2(activity)
                    .setTitleAndContent("信息披露方式确认", emailConfirmModel.getPopup_msg())
                    .setEmailAndText(email, emailConfirmModel.getConfirm_msg())
                    .setMode(1)
                    .setClickUrl("请确认邮箱地址并勾选")
                    .setLeftButton(emptyEmail ? "新增邮箱地址" : "修改", () -> showInfoEmailPopup(emailConfirmModel, emptyEmail))
                    .setRightButton(emptyEmail ? "" : "确认", () -> confirmInfoDisclosureEmail())
                    .setTipsText(emailConfirmModel.getNotify_msg());

            infoDisclosureDialog.setOnDismissListener(dialog -> onInfoDialogDismiss(data, index, dialog));
            infoDisclosureDialog.show();

        }
    }

    /**
     * Same redirect and analytics steps as showModifyEmailPopup, applied to the disclosure item's
     * popup_url.
     */
    private void showInfoEmailPopup(EmailConfirmModel emailConfirmModel, boolean emptyEmail) {
        emailConfirmRedirected = true;
        Router.openUrl(API.getBaseApiUrl() + emailConfirmModel.getPopup_url());

        Map<String, String> params = new HashMap<>();
        params.put("page_jump", "modification_email");
        params.put("jump_url", emailConfirmModel.getPopup_url());
        params.put("component", emptyEmail ? "新增邮箱" : "修改邮箱");
        Analytics.track(AnalyticsEvent.ofActionParams("page_popout", "click", params));
    }

    /**
     * Sends "exist" as the body value. On a response code of 0, it clears the phone-scoped
     * info_disclosure_email_confirm preference.
     */
    private void confirmInfoDisclosureEmail() {
        InfoDisclosureBody body = new InfoDisclosureBody("exist");
        subscribe(getApiService().infoDisclosureEmailConfirmInfo(body), new ApiCallback<EmailConfirmModel>() {
            @Override
            public void onNext(ApiResponse<EmailConfirmModel> o) {
                if (o.code == 0) {
                    AppPreferences.setPhoneScopedBoolean("info_disclosure_email_confirm", false);
                }
            }
        });
    }

    /**
     * Clears the guard reference, then continues the queue unless the user was redirected.
     */
    private void onInfoDialogDismiss(List<EmailConfirmModel> data, int index, DialogInterface dialog) {
        infoDisclosureDialog = null;
        if (!emailConfirmRedirected) {
            showNextDialog(data, index + 1);
            GSLog.logDebugTagged(tag, "setOnDismissListener 信抛");
        }
    }

    /**
     * Guard for the type-3 dialog, cleared on dismiss.
     */
    public AgreementDialog2 suitabilityDialog;
    /**
     * Set when any queue dialog sends the user to a web page. It stops each dismiss listener from
     * advancing, and onResume resets it and fetches a new list.
     */
    public boolean emailConfirmRedirected;

    /**
     * Continues with the next item only when the dismiss did not come from a redirect.
     */
    private void onSuitabilityDialogDismiss(List<EmailConfirmModel> data, int index, DialogInterface dialog) {
        suitabilityDialog = null;
        if (!emailConfirmRedirected) {
            showNextDialog(data, index + 1);
        }
    }

    /**
     * On every resume, the login panels are updated, refreshOnResume is set, and the masking
     * preference is read again. If a confirmation page was opened, the dialog list is fetched
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLoginUi();
        refreshOnResume = true;
        refreshAssetVisibility();
        if (emailConfirmRedirected) {
            emailConfirmRedirected = false;
            // The queue restarts from whatever list the presenter returns, not from the old index.
            presenter.requestEmailConfirmList();
        }
    }

    /**
     * When the fragment is shown again, masking is always re-applied. A full reload also happens
     * if refreshOnResume is set or ActivityStack contains this fragment's class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshAssetVisibility();
        }
        if (!hidden && (refreshOnResume || ActivityStack.getInstance().contains(this.getClass()))) {
            loadMineData(false);
        }
    }

    /**
     * Reads the per-phone preference and redraws from the cached AppConfig2.userAsset without a
     * network call, then logs a page view.
     */
    public final void refreshAssetVisibility() {
        assetsVisible = AppPreferences.isShowMineAsset(AppPreferences.getLoginPhone());
        if (assetsVisible) {
            updateAssetInfo(AppConfig2.userAsset);
        } else {
            hideAssetValues();
        }

        Map<String, String> params = new HashMap<>(2);
        // Sends hide_0 when amounts are visible and hide_1 when they are masked; the login
        // parameter uses myLogin_1 or myLogin_0.
        params.put("is_hide_my", assetsVisible ? "hide_0" : "hide_1");
        params.put("is_login_my", AppPreferences.isLoggedIn() ? "myLogin_1" : "myLogin_0");
        Analytics.track(AnalyticsEvent.ofParams("myPage_View", params));
    }

    /**
     * Draws real values when the asset has a total. A null asset or a null total shows
     * placeholders and leaves row visibility unchanged. The public-fund row is always taken from
     * the publicPAsset field, not from rUserAsset.
     */
    public final void updateAssetInfo(UserAsset rUserAsset) {
        mine_assert_visible_icon.setImageResource(R.drawable.icon_display);
        if (rUserAsset == null || rUserAsset.getTotal_asset() == null) {
            rmb_assert_money.setText("请重新刷新");
            dollar_assert_money.setText("--");
            mine_hiv_foreign_assets.setTextContent("--");
            mine_hiv_private_stock_equity.setTextContent("--");
            mine_hiv_solid_charge.setTextContent("--");
            mine_hiv_sunlight_charge.setTextContent("--");
        } else {
            String rmb = rUserAsset.getTotal_asset().getRmb();
            String dollar = rUserAsset.getTotal_asset().getDollar();
            // The liquidation and empty-label strings are printed as they are; anything else is
            // passed through NumberFormatUtils.format.
            if ((getString(R.string.liquidation).equals(rmb)) || getString(R.string.empty_label).equals(rmb)) {
                rmb_assert_money.setText(rmb);
            } else {
                rmb_assert_money.setText(NumberFormatUtils.format(rmb));
            }
            if ((getString(R.string.liquidation).equals(dollar)) || getString(R.string.empty_label).equals(dollar)) {
                dollar_assert_money.setText(dollar);
            } else {
                dollar_assert_money.setText(NumberFormatUtils.format(dollar));
            }

            // The overseas row shows the dollar amount and the other category rows show RMB
            // amounts. These lines expect every nested asset object to be present once the total
            // is present.
            mine_hiv_foreign_assets.setTextContent(rUserAsset.getForeign_asset().getDollar());
            mine_hiv_sunlight_charge.setTextContent(rUserAsset.getSimu_asset().getRmb().trim());

            String solidCharge = rUserAsset.getGushou_asset().getRmb().trim();
            mine_hiv_solid_charge.setTextContent(solidCharge);
            // The fixed-income row is hidden when its trimmed RMB value is exactly "0.00". For
            // example, " 0.00" is trimmed to "0.00" and hidden, while "0" stays visible.
            if ("0.00".equals(solidCharge)) {
                mine_hiv_solid_charge.setVisibility(View.GONE);
            } else {
                mine_hiv_solid_charge.setVisibility(View.VISIBLE);
            }
            String guquan_asset = rUserAsset.getGuquan_asset().getRmb();
            mine_hiv_private_stock_equity.setTextContent(guquan_asset.trim());
            if ("0.00".equals(guquan_asset)) {
                mine_hiv_private_stock_equity.setVisibility(View.GONE);
            } else {
                mine_hiv_private_stock_equity.setVisibility(View.VISIBLE);
            }
        }
        // A null publicPAsset shows "--". An empty total_capital shows "0.00", and any other value
        // is shown as it is.
        final String empty = "--";
        final String zero = "0.00";
        if (publicPAsset == null) {
            mine_hiv_public_stock_equity.setTextContent(empty);
        } else {
            if (TextUtils.isEmpty(publicPAsset.total_capital)) {
                mine_hiv_public_stock_equity.setTextContent(zero);
            } else {
                mine_hiv_public_stock_equity.setTextContent(publicPAsset.total_capital);
            }
        }
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted by one or the cast throws. It
     * tells the activity the current login state and swaps the content panels; nothing changes
     * while the fragment is detached.
     */
    public final void updateLoginUi() {
        MainActivity activity = (MainActivity) getActivity();
        if (!AppPreferences.isLoggedIn()) {
            if (activity != null) {
                activity.onLoginStateChanged(false);
                showLoggedOutView();
            }
        } else {
            if (activity != null) {
                activity.onLoginStateChanged(true);
                mine_content.setVisibility(View.VISIBLE);
                mine_content_two.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the logged-in panel and shows the logged-out one, whatever state the state layout is
     * in.
     */
    public final void showLoggedOutView() {
        mine_content.setVisibility(View.GONE);
        mine_content_two.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public int getToolbarLayoutId() {
        return 0;
    }

    /**
     * Dismisses the no-advisor dialog together with the view, since its buttons act on the
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * A sticky subscription, so an upgrade event posted before registration is still delivered
     * once this fragment registers. It opens the queue gate and starts the queue with the
     * presenter's cached list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void syncUpgradeStatus(AppUpgradeEvent upgradeEvent) {
        GSLog.logDebugTagged(tag, "mIsPopupDialog");
        mIsPopupDialog = true;
        if (presenter != null) {
            showConfirmDialogs(((MinePresenter) (presenter)).getEmailConfirmList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterLoginReceiver();
    }

    /**
     * Forces masking on this event without changing the stored preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void verifyStateVerify(AssetStateVerifyEvent upgradeEvent) {
        assetsVisible = false;
        hideAssetValues();
    }

    /**
     * Sets up masking first, then issues the seven presenter requests. Each request's tag is the
     * string that onApiResponse and onRequestError dispatch on.
     */
    public final void loadMineData(boolean showLoading) {
        if (showLoading) {
            // Only the true argument shows state 4; every call in this class passes false.
            showStateLayout(4);
        }
        // With asset verification on, every load starts masked, so unmasking has to go through the
        // gesture lock. Otherwise the stored preference for the login phone decides.
        if (AppPreferences.isVerifyAsset()) {
            assetsVisible = false;
        } else {
            assetsVisible = AppPreferences.isShowMineAsset(AppPreferences.getLoginPhone());
        }
        // Passes the computed flag for the login phone, the same call that follows each change of
        // assetsVisible in the eye click and onActivityResult.
        AppPreferences.isShowMineAssetOrDefault(AppPreferences.getLoginPhone(), assetsVisible);
        if (assetsVisible) {
            // Placeholders are shown until the getUserAsset response brings real values.
            updateAssetInfo(null);
        } else {
            hideAssetValues();
        }
        presenter.loadUserAsset("getUserAsset");
        presenter.requestEmailConfirmList();
        presenter.loadCfgInfo("getUserCfgInfo");
        presenter.loadLoginWithoutStates("LoginWithoutStates");
        presenter.loadPublicPlacementAsset("getPublicPlacementAsset");
        presenter.loadSubscriptionOrders("getUserSubscriptionOrders");
        presenter.loadMemberInfo("getMemberInfo");
    }

    /**
     * One handler for every listed view id. Most branches set refreshOnResume to false so that
     * returning to this page does not reload. The booking and activity rows set it to true because
     * what they open can change those counts.
     */
    @Override
    @OnClick({R.id.mine_assert_visible_icon, R.id.tv_connect_service, R.id.tv_public_placement_record,
            R.id.tv_trading_record, R.id.mine_hiv_my_bookings, R.id.mine_hiv_my_required_party,
            R.id.mine_hiv_today_attend, R.id.mine_hiv_wealth_manager, R.id.mine_hiv_service_hotline,
            R.id.mine_hiv_public_stock_equity, R.id.mine_hiv_foreign_assets, R.id.mine_hiv_sunlight_charge,
            R.id.mine_hiv_solid_charge, R.id.mine_hiv_private_stock_equity, R.id.tv_personal_center, R.id.vip_card_open,
            R.id.tv_about_us, R.id.btn_mine_login})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_us:
                refreshOnResume = false;
                Router.openPage(null, "/licai/user/about_us");
                Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_about_us)));
                break;
            // Eye toggle. With verification on, a masked page opens the gesture lock and returns
            // early, and unmasking happens in onActivityResult; a visible page is simply masked.
            // Without verification, the stored flag is inverted: a stored true becomes false, the
            // page is masked, and hide_button is logged.
            case R.id.mine_assert_visible_icon:
                refreshOnResume = false;

                if (AppPreferences.isVerifyAsset()) {
                    if (!assetsVisible) {
                        openGestureLock();
                        return;
                    }
                    assetsVisible = false;
                } else {
                    assetsVisible = !AppPreferences.isShowMineAsset(AppPreferences.getLoginPhone());
                }
                AppPreferences.isShowMineAssetOrDefault(AppPreferences.getLoginPhone(), assetsVisible);
                if (assetsVisible) {
                    updateAssetInfo(AppConfig2.userAsset);
                    Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "unhide_button"));
                } else {
                    hideAssetValues();
                    Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "hide_button"));
                }
                break;
            case R.id.tv_connect_service:
                refreshOnResume = false;
                callPhone("400-000-0000");
                Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_contact_customer_service)));
                break;
            // The one-key login result comes back through LoginStatusReceiver, which reloads the
            // page on success.
            case R.id.btn_mine_login:
                refreshOnResume = false;
                LoginManager.Companion.getLoginManager().startOneKeyLogin(requireContext());
                break;
            case R.id.tv_public_placement_record:
                Analytics.track(AnalyticsEvent.ofCategory("我的", "click", "交易记录"));
                // Opens the first trade path when simuMode is on and the public-account trade path
                // otherwise.
                Router.openUrl(AppConfig2.simuMode ? "/account/trade?simu=true" : "/licai/public/account/trade?trade_type=");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "gm_tradingRecord"));
                break;
            case R.id.tv_personal_center:
                Analytics.track(AnalyticsEvent.ofCategory("我的", "click", "个人中心"));
                Router.openPage(getResources().getString(R.string.str_personal_center), "/licai/user/personal");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "personalCenter"));
                break;
            case R.id.tv_trading_record:
                Analytics.track(AnalyticsEvent.ofCategory("我的", "click", "交易记录"));
                Router.openPage(getResources().getString(R.string.str_trading_record), "/licai/user/records");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "sm_tradingRecord"));
                break;
            case R.id.mine_hiv_my_bookings:
                refreshOnResume = true;
                Router.openPage(null, "/licai/user/appointment");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "myReservation"));
                break;
            case R.id.mine_hiv_my_required_party:
                refreshOnResume = true;
                Router.openPage(null, "/licai/user/activity/my");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "myActivity"));
                break;
            case R.id.mine_hiv_today_attend:
                refreshOnResume = true;
                Router.openPage(null, "/licai/user/activity/today");
                Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_today_party)));
                Analytics.track(AnalyticsEvent.ofName("today_acticvity.click"));
                break;
            // Without advisor data, opens a dialog whose confirm button calls the hotline.
            // Otherwise it shows the advisor card centred over mine_content. The popup is the
            // screen width minus 200px, so 1080px gives 880px. The click is logged in both cases.
            case R.id.mine_hiv_wealth_manager:
                refreshOnResume = false;
                if (cfgInfo == null || !cfgInfo.isExists()) {
                    showNoAdvisorDialog(
                            "系统暂未给你分配理财师",
                            "取消",
                            "联系客服",
                            "ContactCustomerService"
                    );
                } else {
                    View view = createAdvisorView();
                    int width = getResources().getDisplayMetrics().widthPixels - 200;
                    popupWindow = new FloatPopup
                            .FloatPopupBuilder(RiceApp.getAppContext())
                            .setOutsideTouchable(true)
                            .setView(view)
                            .setSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create()
                            .showAtLocation(mine_content, Gravity.CENTER, 0, 0);
                }
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "myAdvisor"));
                break;
            case R.id.mine_hiv_service_hotline:
                refreshOnResume = false;
                callPhone("400-000-0000");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "customerService"));
                break;
            case R.id.mine_hiv_sunlight_charge:
                refreshOnResume = false;
                startActivity(new Intent(getActivity(), SunPrivatePAssetActivity.class));
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "sm_asset"));
                break;
            case R.id.mine_hiv_solid_charge:
                refreshOnResume = false;
                startActivity(new Intent(getActivity(), ClassSoldChargeActivity.class));
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "lgs_asset"));
                break;
            case R.id.mine_hiv_private_stock_equity:
                refreshOnResume = false;
                startActivity(new Intent(getActivity(), PrivateEquityActivity.class));
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "gq_asset"));
                break;
            case R.id.mine_hiv_foreign_assets:
                refreshOnResume = false;
                startActivity(new Intent(getActivity(), OverseasAssetActivity.class));
                Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_mine), getString(R.string.action_mine_click), getString(R.string.label_overseas_assets)));
                break;
            // Checks the modes in order: publicAccountMode opens a routed page, otherwise simuMode
            // opens the old activity, and if neither is set the current activity opens.
            case R.id.mine_hiv_public_stock_equity:
                refreshOnResume = false;
                if (AppConfig2.publicAccountMode) {
                    Router.openPage(null, "/licai/public/account/assetss");
                } else if (AppConfig2.simuMode) {
                    startActivity(new Intent(getActivity(), PublicPAssetOldActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PublicPAssetActivity.class));
                }
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "gm_asset"));
                break;
            case R.id.vip_card_open:
                refreshOnResume = false;
                Router.openUrl("/licai/user/member/memberCenter");
                Analytics.track(AnalyticsEvent.ofProperty("myPage_Click", "element_my", "gsVip"));
                break;
            default:
                break;
        }
    }

    /**
     * Always shows the logged-in panel. The activity row reads the joined count followed by 个, or
     * 0个 for null input. The today row is visible only when perms exists and isActivity_today() is
     * true; whenever it is hidden, the activity row's line image is turned off.
     */
    public final void updateActivityInfo(LoginWithoutStates loginWithoutStates) {
        mine_content.setVisibility(View.VISIBLE);
        mine_content_two.setVisibility(View.GONE);
        mine_hiv_my_required_party.setTextContent(loginWithoutStates != null ? loginWithoutStates.getActivities_joined() + "个" : "0个");
        if (loginWithoutStates != null && loginWithoutStates.getPerms() != null) {
            if (loginWithoutStates.getPerms().isActivity_today()) {
                mine_hiv_today_attend.setVisibility(View.VISIBLE);
            } else {
                mine_hiv_today_attend.setVisibility(View.GONE);
                mine_hiv_my_required_party.setImageLine(false);
            }
        } else {
            mine_hiv_today_attend.setVisibility(View.GONE);
            mine_hiv_my_required_party.setImageLine(false);
        }
    }

    /**
     * Null input clears the advisor name; clearInfo relies on this.
     */
    public final void updateAdvisorName(CFGInfo info) {
        mine_hiv_wealth_manager.setTextContent(info != null ? info.getName() : "");
    }


    /**
     * Needs the fragment's view because the cardview_one item acts as a banner during the
     * CALL_PHONE request. The first callback fills in and shows that banner. The second hides it
     * and passes the url argument to Router.dial. The third only hides it.
     */
    public final void callPhone(final String url) {
        if (getView() == null) {
            return;
        }
        final View resumeItemView = getView().findViewById(R.id.cardview_one);
        PermissionHelper.request(this, new String[]{Manifest.permission.CALL_PHONE},
                () -> fillPermissionItem(resumeItemView),
                () -> onPermissionRefused(resumeItemView, url),
                () -> resumeItemView.setVisibility(View.GONE),
                getString(R.string.str_perm_phone_refused));
    }

    /**
     * Writes the phone-permission title and explanation into the banner, then makes it visible.
     */
    private void fillPermissionItem(View view) {
        TextView titleView = view.findViewById(R.id.tv_title_one);
        titleView.setText(getString(R.string.str_perm_phone));
        TextView contentView = view.findViewById(R.id.tv_explain_one);
        contentView.setText(getString(R.string.str_perm_phone_explain));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The string passed in is used as the number to dial.
     */
    private void onPermissionRefused(View resumeItemView, String content) {
        resumeItemView.setVisibility(View.GONE);
        Router.dial(requireContext(), content);
    }

    /**
     * Button 1 only dismisses. Button 2 runs the action named by invokeAction, either calling the
     * hotline or opening the app settings, and then dismisses. The dialog cannot be cancelled, so
     * only these buttons close it. Empty noText or yesText leave the builder's own labels.
     */
    public final void showNoAdvisorDialog(String msg, String noText, String yesText, final String invokeAction) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int btn, String dialogTag) {
                switch (btn) {
                    case 1:
                        confirmDialog.dismiss();
                        break;
                    case 2:
                        if ("ContactCustomerService".equals(invokeAction)) {
                            callPhone("400-000-0000");
                        } else if ("PermissionFail".equals(invokeAction)) {
                            NavigationHelper.openAppSettings(getActivity(), 3);
                        }
                        confirmDialog.dismiss();
                        break;
                }
                // Returns false for every button, after this method has already dismissed the
                // dialog for buttons 1 and 2.
                return false;
            }
        });
        if (!TextUtils.isEmpty(noText)) {
            builder.setCancelText(noText);
        }
        if (!TextUtils.isEmpty(yesText)) {
            builder.setConfirmText(yesText);
        }
        builder.setMessage(msg);
        confirmDialog = new ConfirmDialog(getActivity(), builder);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Inflates the advisor card without a parent, then fills it from cfgInfo. The phone, email and
     * comment pairs each hide both their title and value when the value is empty.
     */
    public final View createAdvisorView() {
        View financialView = LayoutInflater.from(getActivity()).inflate(R.layout.view_financial_planner, null);
        CircleImageView civFinancialAvatar = (CircleImageView) financialView.findViewById(R.id.civ_financial_avatar);
        TextView tvFinancialName = (TextView) financialView.findViewById(R.id.tv_financial_name);
        TextView tvFinancialPosition = (TextView) financialView.findViewById(R.id.tv_financial_position);
        TextView financeNoTitle = (TextView) financialView.findViewById(R.id.financial_phone_title);
        TextView financialPhone = (TextView) financialView.findViewById(R.id.financial_phone);
        TextView financeEmailTitle = (TextView) financialView.findViewById(R.id.financial_email_title);
        TextView financialEmail = (TextView) financialView.findViewById(R.id.financial_email);
        TextView commentTitle = (TextView) financialView.findViewById(R.id.financial_comment_title);
        TextView financialComment = (TextView) financialView.findViewById(R.id.financial_comment);
        TextView financialCancle = (TextView) financialView.findViewById(R.id.financial_cancel);
        TextView financialConnection = (TextView) financialView.findViewById(R.id.financial_connection);

        if (cfgInfo != null) {
            if (!TextUtils.isEmpty(cfgInfo.getAvatar())) {
                ImageLoader2.getInstance().load(civFinancialAvatar, cfgInfo.getAvatar());
            }
            tvFinancialName.setText(cfgInfo.getName());
            tvFinancialPosition.setText(cfgInfo.getPosition());
            //电话号
            if (!TextUtils.isEmpty(cfgInfo.getMobile())) {
                financeNoTitle.setVisibility(View.VISIBLE);
                financialPhone.setVisibility(View.VISIBLE);
                financialPhone.setText(cfgInfo.getMobile());
            } else {
                financeNoTitle.setVisibility(View.GONE);
                financialPhone.setVisibility(View.GONE);
            }
            //邮箱
            if (!TextUtils.isEmpty(cfgInfo.getEmail())) {
                financeEmailTitle.setVisibility(View.VISIBLE);
                financialEmail.setVisibility(View.VISIBLE);
                financialEmail.setText(cfgInfo.getEmail());
            } else {
                financeEmailTitle.setVisibility(View.GONE);
                financialEmail.setVisibility(View.GONE);
            }
            //评语
            if (!TextUtils.isEmpty(cfgInfo.getComments())) {
                commentTitle.setVisibility(View.VISIBLE);
                financialComment.setVisibility(View.VISIBLE);
                financialComment.setText(cfgInfo.getComments());
            } else {
                commentTitle.setVisibility(View.GONE);
                financialComment.setVisibility(View.GONE);
            }

        }
        // The handlers read popupWindow when clicked, and by then widgetClick has assigned the
        // popup that shows this view.
        financialCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        financialConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the advisor's mobile when there is one and the fixed hotline otherwise,
                // then closes the card.
                if (!TextUtils.isEmpty(cfgInfo.getMobile())) {
                    callPhone(cfgInfo.getMobile());
                } else {
                    callPhone("400-000-0000");
                }
                popupWindow.dismiss();
            }
        });
        return financialView;
    }


    /**
     * Every response first switches to state 3 and refreshes the login panels, then is routed by
     * its api tag. Most branches act only on event 1. getUserAsset also accepts event 2,
     * LoginWithoutStates also handles event 6, and getLoginState and getMemberInfo ignore the
     * event code.
     */
    @Override
    public void onApiResponse(int event, ApiResponse response, String api) {
        showStateLayout(3);
        updateLoginUi();
        if ("getUserCfgInfo".equals(api)) {
            if (event == 1) {
                cfgInfo = (CFGInfo) response.data;
                updateAdvisorName(cfgInfo);
            }
        } else if ("LoginWithoutStates".equals(api)) {
            if (event == 1) {
                LoginWithoutStates loginWithoutStates = (LoginWithoutStates) response.data;
                updateActivityInfo(loginWithoutStates);
            }
            if (event == 6) {
                showLoggedOutView();
            }
        } else if ("getUserAsset".equals(api)) {
            if (event == 1 || event == 2) {
                // The asset is cached globally before drawing, so the eye toggle,
                // refreshAssetVisibility and hideAssetValues can redraw without a new request.
                AppConfig2.userAsset = (UserAsset) response.data;
                onUserAssetResponse(response);
            }
        } else if ("getUserAsset_guquan".equals(api)) {
            // The equity row stays visible only when the RMB value is non-empty and not "0.00". A
            // null bean, an empty value or "0.00" hides it.
            if (event == 1) {
                UserAsset.GuquanAssetBean guquanAssetBean = (UserAsset.GuquanAssetBean) response.data;
                boolean isZero = true;
                if (guquanAssetBean != null) {
                    String guquanRmb = guquanAssetBean.get人民币();
                    if (!TextUtils.isEmpty(guquanRmb) && !"0.00".equals(guquanRmb)) {
                        isZero = false;
                    }
                }
                mine_hiv_private_stock_equity.setVisibility(isZero ? View.GONE : View.VISIBLE);
            }
        } else if ("getUserAsset_gushou".equals(api)) {
            // Same rule as the equity branch, applied to the fixed-income row.
            if (event == 1) {
                UserAsset.GuquanAssetBean gushouAssetBean = (UserAsset.GuquanAssetBean) response.data;
                boolean isZero = true;
                if (gushouAssetBean != null) {
                    String gushouRmb = gushouAssetBean.get人民币();
                    if (!TextUtils.isEmpty(gushouRmb) && !"0.00".equals(gushouRmb)) {
                        isZero = false;
                    }
                }
                mine_hiv_solid_charge.setVisibility(isZero ? View.GONE : View.VISIBLE);
            }
        } else if ("getPublicPlacementAsset".equals(api)) {
            if (event == 1) {
                onPublicAssetResponse(response);
            }
        } else if ("getUserSubscriptionOrders".equals(api)) {
            if (event == 1) {
                onSubscriptionResponse(response);
            }
        } else if ("getLoginState".equals(api)) {
            // Null data sets both questionnaireDone and the global jiamingEnabled flag to false.
            LoginState loginWithoutStates = (LoginState) response.data;
            questionnaireDone = loginWithoutStates != null && loginWithoutStates.isQuestionnair_state();
            AppConfig2.jiamingEnabled = loginWithoutStates != null && loginWithoutStates.isJiaming_enabled();
            GSLog.logInfo("getLoginState--" + loginWithoutStates);
        } else if ("getMemberInfo".equals(api)) {
            // Updated only when data is present; the level is mapped to a label in updateVipLevel.
            if (response.data != null) {
                updateVipLevel(((UserMemberInfo) response.data).getLevel());
            }
        } else if ("getInfoDisclosureEmailConfirmInfo".equals(api)) {
            // nothing to update for this request
        }
    }

    /**
     * A null response, as from clearInfo or onRequestError, draws placeholders when amounts are
     * visible and masks otherwise.
     */
    public final void onUserAssetResponse(ApiResponse response) {
        UserAsset rUserAsset = null;
        if (response != null) {
            rUserAsset = (UserAsset) response.data;
        }
        if (assetsVisible) {
            updateAssetInfo(rUserAsset);
        } else {
            hideAssetValues();
        }
    }

    /**
     * Stores the result whether or not amounts are masked, so unmasking later shows it through
     * updateAssetInfo. A non-null response is expected to carry non-null data.
     */
    public final void onPublicAssetResponse(ApiResponse response) {
        String publicStockEquity = "--";
        if (response == null) {
            publicPAsset = null;
            publicStockEquity = "--";
        } else {
            publicPAsset = (PublicPAsset) response.data;
            if (TextUtils.isEmpty(publicPAsset.total_capital)) {
                publicStockEquity = "0.00";
            } else {
                publicStockEquity = publicPAsset.total_capital;
            }
        }
        if (!assetsVisible) {
            mine_hiv_public_stock_equity.setTextContent("****");
        } else {
            mine_hiv_public_stock_equity.setTextContent(publicStockEquity);
        }
    }

    /**
     * A null response leaves the count at zero and keeps the previous subscriptionOrders. Because
     * 0 + subSize is added before the string, 3 orders give 3笔.
     */
    public final void onSubscriptionResponse(ApiResponse response) {
        int subSize = 0;
        if (response != null) {
            subscriptionOrders = (SubscriptionOrders) response.data;
            subSize = subscriptionOrders.getOrders().size();
        }
        mine_hiv_my_bookings.setTextContent(0 + subSize + "笔");
    }

    /**
     * Levels 0 to 3 map to four labels; any other level leaves the current text in place.
     */
    public final void updateVipLevel(int level) {
        if (level == 0) {
            vipLevelTv.setText("标准会员");
        } else if (level == 1) {
            vipLevelTv.setText("银享会员");
        } else if (level == 2) {
            vipLevelTv.setText("金享会员");
        } else if (level == 3) {
            vipLevelTv.setText("尊享会员");
        }
    }

    /**
     * Resets each section with null or level 0, leaving assetsVisible unchanged. Visible amounts
     * drop to placeholders and masked ones stay masked. The last call sets the panels for the
     * current login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearInfo(ClearInfoEvent clearInfoEvent) {
        updateAdvisorName(null);
        updateActivityInfo(null);
        onUserAssetResponse(null);
        onPublicAssetResponse(null);
        updateVipLevel(0);
        onSubscriptionResponse(null);
        updateLoginUi();
    }

    /**
     * States 3 and 5 show the content and hide the state layout; the logged-out panel is hidden
     * only when logged in, so a logged-out user keeps whatever panel was set. Any other state
     * hides both panels and shows the state layout.
     */
    public final void showStateLayout(int state) {
        mStateLayout.setState(state);
        if (state == 3) {
            if (AppPreferences.isLoggedIn()) {
                mine_content_two.setVisibility(View.GONE);
            }
            mine_content.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
        } else if (state == 5) {
            if (AppPreferences.isLoggedIn()) {
                mine_content_two.setVisibility(View.GONE);
            }

            mine_content.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
        } else {
            mine_content.setVisibility(View.GONE);
            mine_content_two.setVisibility(View.GONE);
            mStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 100 is what onActivityResult checks; the MODE_LOCK extra is 60.
     */
    public final void openGestureLock() {
        Intent intent = new Intent(requireContext(), GestureLockActivity.class);
        intent.putExtra("MODE_LOCK", 60);
        startActivityForResult(intent, 100);
    }

    /**
     * Only RESULT_OK with request code 100 unmasks. Any other result leaves the page masked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                assetsVisible = true;
                updateAssetInfo(AppConfig2.userAsset);
                AppPreferences.isShowMineAssetOrDefault(AppPreferences.getLoginPhone(), assetsVisible);
            }
        }
    }

    /**
     * Masks every amount with ****. The fixed-income and equity rows are still hidden or shown by
     * the cached asset: a missing value or "0.00" hides the row.
     */
    public final void hideAssetValues() {
        UserAsset rUserAsset = AppConfig2.userAsset;
        mine_assert_visible_icon.setImageResource(R.drawable.asset_icon_invisible);
        rmb_assert_money.setText("****");
        dollar_assert_money.setText("****");
        mine_hiv_sunlight_charge.setTextContent("****");
        mine_hiv_solid_charge.setTextContent("****");
        mine_hiv_private_stock_equity.setTextContent("****");
        mine_hiv_public_stock_equity.setTextContent("****");
        mine_hiv_foreign_assets.setTextContent("****");
        //固收岺根据是否有资产展示
        if (rUserAsset != null && rUserAsset.getGushou_asset() != null && rUserAsset.getGushou_asset().getRmb() != null) {
            String gushou_asset = rUserAsset.getGushou_asset().getRmb();
            if ("0.00".equals(gushou_asset)) {
                mine_hiv_solid_charge.setVisibility(View.GONE);
            } else {
                mine_hiv_solid_charge.setVisibility(View.VISIBLE);
            }
        } else {
            mine_hiv_solid_charge.setVisibility(View.GONE);
        }
        //私募股权根据是否有资产展示
        if (rUserAsset != null && rUserAsset.getGuquan_asset() != null && rUserAsset.getGuquan_asset().getRmb() != null) {
            String guquan_asset = rUserAsset.getGuquan_asset().getRmb();
            if ("0.00".equals(guquan_asset)) {
                mine_hiv_private_stock_equity.setVisibility(View.GONE);
            } else {
                mine_hiv_private_stock_equity.setVisibility(View.VISIBLE);
            }
        } else {
            mine_hiv_private_stock_equity.setVisibility(View.GONE);
        }

    }

    /**
     * Inner class, so it can call loadMineData directly. The page reloads only when the
     * LoginStatus extra equals "success"; a missing or different value only logs.
     */
    public class LoginStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("LoginStatus");
            GSLog.logDebugTagged(tag, "onReceive " + status);
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                loadMineData(false);
            }
        }
    }

    /**
     * Listens for a single action string, which is a class name used as the broadcast action.
     * Senders must use exactly that string.
     */
    public final void registerLoginReceiver() {
        loginStatusReceiver = new LoginStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
        getContext().registerReceiver(loginStatusReceiver, filter);
    }

    public final void unregisterLoginReceiver() {
        getContext().unregisterReceiver(loginStatusReceiver);
    }

    /**
     * A failure also leaves the loading state. A failed asset request draws placeholders or the
     * mask through onUserAssetResponse. The message is shown and the panels refreshed only while
     * the network is connected; offline failures stay silent.
     */
    @Override
    public void onRequestError(int event, String message, String api) {
        showStateLayout(3);
        if ("getUserAsset".equals(api)) {
            onUserAssetResponse(null);
        }

        if (NetworkUtils.isConnected(RiceApp.getAppContext())) {
            ToastUtils.show(message);
            updateLoginUi();
        }
    }
}
