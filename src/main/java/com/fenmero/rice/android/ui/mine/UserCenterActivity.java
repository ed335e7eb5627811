/*
 * Shows the personal-center screen. Each onStart reloads certification states from the fund
 * service and fills the header, the four certification rows and the security-setting row; a state
 * layout covers the screen while loading and after an error. A tap on a certification row passes
 * that row's StatesBean to onCertItemClick, which opens a dependency dialog through
 * showCertDialog, opens a result activity, or sends a JSON route request to IdentificationRoute.
 * certStates is the state shared between the network callback and the click handlers. avatarBitmap
 * keeps the adviser avatar from its first load until onDestroy recycles it.
 */
package com.fenmero.rice.android.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.sys.IdentificationRoute;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.mine.certification.assetproof.AssetProofResultActivity;
import com.fenmero.rice.android.ui.mine.certification.collectinfo.OpenInfoActivity;
import com.fenmero.rice.android.ui.mine.certification.identityresults.IdentityResultsActivity;
import com.fenmero.rice.android.ui.mine.pwd.GestureSetActivity;
import com.fenmero.rice.android.ui.mine.pwd.SecuritySettingActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.RxObserver;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.CallUtils;
import unnamed.ConfirmDialog;
import unnamed.ResUtils;
import unnamed.Router;
import unnamed.PermissionUtils;
import unnamed.ToastUtils;
import unnamed.UrlEncoder;

/**
 * @desc 个人中心
 */
@Deprecated
public class UserCenterActivity extends BaseNavigationActivity {

    @BindView(R.id.tv_user_info)
    public TextView tvUserInfo;
    @BindView(R.id.tv_real_auth)
    public TextView tvRealAuth;
    @BindView(R.id.tv_risk)
    public TextView tvRisk;
    @BindView(R.id.tv_asset)
    public TextView tvAsset;
    @BindView(R.id.tv_security_setting)
    public TextView tvSecuritySetting;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;
    @BindView(R.id.tv_about)
    public TextView tvAbout;
    @BindView(R.id.tv_call_waiter)
    public TextView tvCallWaiter;
    @BindView(R.id.tv_solve_safe)
    public TextView tvSolveSafe;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.iv_center_qr)
    public ImageView ivCenterQr;
    @BindView(R.id.tv_center_name)
    public TextView tvCenterName;
    @BindView(R.id.tv_center_phone)
    public TextView tvCenterPhone;
    @BindView(R.id.iv_gs)
    public ImageView ivGs;

    @BindView(R.id.ll_solve_safe)
    public LinearLayout llSolveSafe;

    @BindView(R.id.tv_share)
    public TextView tvShare;

    /**
     * Starts as an empty instance and is replaced by each successful response, so a row tapped
     * before the first response reads whatever this default object returns; any exception that
     * causes is caught in onClick.
     */
    public CertStates certStates = new CertStates();
    /**
     * Non-null once the adviser avatar has loaded, which stops later refreshes from loading it
     * again; it is owned here and recycled in onDestroy.
     */
    public Bitmap avatarBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // The unbinder is kept by the base class, and every @BindView field is null until this
        // call, so no view may be touched before it.
        unbinder = ButterKnife.bind(this);
        navigationLayout.setTitle(getString(R.string.str_personal_center));

    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled only after super.onDestroy, and only if it is not already
        // recycled; clearing the field afterwards keeps it from being reused.
        super.onDestroy();

        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing in onStart rather than onCreate re-reads the states each time the user comes
        // back, for example after finishing a certification flow or setting a gesture.
        refreshCertStates();
    }

    /**
     * 获取认证及其他状态
     */
    public final void refreshCertStates() {
        // The security row depends only on local data: an empty stored gesture for the current
        // phone shows the need-improvement text in t_color_6, and any stored gesture shows
        // completed in t_color_8.
        if (TextUtils.isEmpty(PermissionUtils.getGesture(PermissionUtils.getUserPhone()))) {
            tvSecuritySetting.setTextColor(getResources().getColor(R.color.t_color_6));
            tvSecuritySetting.setText(getString(R.string.need_improved));
        } else {
            tvSecuritySetting.setText(getString(R.string.completed));
            tvSecuritySetting.setTextColor(getResources().getColor(R.color.t_color_8));
        }


        // The argument "1" is passed to rxBankCertStates exactly as given; the callbacks below run
        // in the order onStart, then onNext or onError.
        requestData(getFundService().rxBankCertStates("1"), new RxObserver<ApiResponse<CertStates>>() {
            @Override
            public void onStart() {
                super.onStart();

                gsStateLayout.setVisibility(View.VISIBLE);
                // The state layout is made visible and given state 5 before the request goes out,
                // so it covers the content while the response is pending.
                gsStateLayout.setState(5);
            }

            @Override
            public void onNext(ApiResponse<CertStates> data) {
                gsStateLayout.setState(3);
                // After state 3 is set the layout is hidden, exposing the content that the rest of
                // this method fills.
                gsStateLayout.setVisibility(View.GONE);
                certStates = data.data;

                // The avatar is fetched only while no bitmap is held. The gender-based default
                // icon is shown first, so it stays in place if the load fails or is cancelled,
                // since both callbacks do nothing.
                if (avatarBitmap == null) {
                    ivAvatar.setImageResource(certStates.isFemale() ? R.drawable.icon_avatar_female : R.drawable.icon_avatar_male);
                    ImageLoader2.getInstance().load(certStates.getAdviser_avatar(), new BitmapLoadCallback() {
                        @Override
                        public void onImageLoaded(String url, Bitmap bitmap) {
                            avatarBitmap = bitmap;
                            ivAvatar.setImageBitmap(avatarBitmap);
                        }

                        @Override
                        public void onLoadFailed(String url) {
                        }

                        @Override
                        public void onCancel(String url) {
                        }
                    });
                }

                String userPhone = PermissionUtils.getUserPhone();
                String gesture = PermissionUtils.getGesture(userPhone);
                // The gesture prompt is shown only when no gesture is stored and the locally
                // stored phone is valid. This check uses the phone read before the server phone is
                // saved below, so a phone saved in this response affects only later refreshes.
                llSolveSafe.setVisibility(TextUtils.isEmpty(gesture) && PermissionUtils.isPhoneValid(userPhone) ? View.VISIBLE : View.GONE);
                // 自动缓存用户手机号
                if (PermissionUtils.isPhoneValid(certStates.getPhone())) {
                    // Stores the phone from the response only when PermissionUtils accepts it as
                    // valid, so an invalid or empty server value never overwrites the stored one.
                    PermissionUtils.savePhone(certStates.getPhone());
                }
                ivGs.setVisibility(certStates.isIs_adviser() ? View.VISIBLE : View.GONE);
                // An empty name hides the name view, but setText still runs, so the view always
                // holds the latest value.
                tvCenterName.setVisibility(!TextUtils.isEmpty(certStates.getName()) ? View.VISIBLE : View.GONE);
                tvCenterName.setText(certStates.getName());
                // The verified badge is chosen by gender and drawn at the end of the name text,
                // and only once identity verification is done.
                if (certStates.getIdVerifyStates().isDone()) {
                    ResUtils.setCompoundDrawable(tvCenterName, certStates.isFemale()
                            ? R.drawable.icon_center_already_real_female : R.drawable.icon_center_already_real_male, Gravity.END);
                }
                // The phone is shown only after passing through UrlEncoder.encode, not as the raw
                // response value.
                tvCenterPhone.setText(UrlEncoder.encode(certStates.getPhone()));

                // resolveStateText also sets each row's text color as a side effect, so the four
                // calls both colour and label the rows.
                tvUserInfo.setText(resolveStateText(certStates.getBaseInfoStates()));
                tvRisk.setText(resolveStateText(certStates.getQuizStates()));
                tvRealAuth.setText(resolveStateText(certStates.getIdVerifyStates()));
                tvAsset.setText(resolveStateText(certStates.getAssetStates()));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Switches to state 1 only if that is not already the current state, then shows
                // the layout. Because state_view is clickable, tapping it calls refreshCertStates
                // again as a retry.
                if (gsStateLayout.getCurrentState() != 1)
                    gsStateLayout.setState(1);
                gsStateLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @OnClick({R.id.ll_user_info, R.id.ll_real_auth, R.id.ll_risk, R.id.ll_asset,
            R.id.ll_security_setting, R.id.tv_logout, R.id.ll_call_waiter, R.id.ll_about,
            R.id.tv_solve_safe, R.id.state_view, R.id.ll_feedback, R.id.ll_share, R.id.iv_center_qr})
    public void onClick(View view) {
        // Most branches first record an analytics event. The event's category is the
        // personal-center title and its label is the tapped item's string; the event is sent
        // before navigating.
        switch (view.getId()) {
            case R.id.ll_user_info: // 用户信息
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.title_info)));
                // The four certification branches wrap onCertItemClick in a try/catch, so a
                // JSONException or an exception from a missing bean is printed and the tap is
                // ignored.
                try {
                    onCertItemClick(certStates.getBaseInfoStates());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_real_auth: // 实名认证
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.real_auth)));
                try {
                    onCertItemClick(certStates.getIdVerifyStates());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_risk: // 风险评测
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.risk_test)));
                try {
                    onCertItemClick(certStates.getQuizStates());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_asset:// 资产证明
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.proof_assets)));
                try {
                    onCertItemClick(certStates.getAssetStates());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_security_setting:  // 安全设置
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.security_setting)));
                startActivity(new Intent(getApplicationContext(), SecuritySettingActivity.class));
                break;
            case R.id.tv_logout: // 退出登录
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.setClickListener(new ConfirmDialog.ClickListener() {
                    @Override
                    public boolean onResult(int which, String content) {

                        // Only the button reported as 1 starts logout. The dialog cannot be
                        // dismissed by the back key, so the user has to pick a button.
                        if (which == 1) {
                            AccountManager.getInstance().logout(getApplicationContext(), new AccountManager.LogoutCallback() {
                                @Override
                                public void onResult(int result, String msg) {
                                    // A result of 1 clears the stored session and opens
                                    // MainActivity. Any other result shows the message returned by
                                    // AccountManager and leaves the user on this screen.
                                    if (result == 1) {
                                        AccountManager.clearSession();
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                    } else {
                                        ToastUtils.show(msg);
                                    }
                                }
                            });
                        }
                        return false;
                    }
                });

                // The builder's cancel slot gets the dialog_confirm string and its confirm slot
                // gets dialog_cancel, so the labels follow those resource names rather than the
                // setter names.
                builder.setCancelText(R.string.dialog_confirm);
                builder.setConfirmText(R.string.dialog_cancel);
                builder.setMessage(R.string.logout_tip);
                ConfirmDialog dialog = new ConfirmDialog(UserCenterActivity.this, builder);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.ll_about: // 关于我们
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.about_us)));
                Router.navigate("/licai/user/about_us");
                break;

            case R.id.ll_call_waiter:  // 呼叫客服
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.call_waiter)));
                CallUtils.dial(getString(R.string.gs_phone_num1));
                break;
            case R.id.tv_solve_safe:
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.security_setting)));
                startActivity(new Intent(getApplicationContext(), GestureSetActivity.class));
                // The prompt is hidden at once, before the gesture screen returns. The next
                // onStart then shows or hides it again, based on whether a gesture was stored.
                llSolveSafe.setVisibility(View.GONE);
                break;
            case R.id.state_view:

                // state_view only receives taps while it is visible, which is during loading or
                // after an error, so this branch acts as the retry path.
                refreshCertStates();
                break;

            case R.id.ll_feedback:   // 意见与建议

                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.feedback)));
                Router.navigate("/licai/user/feedback");
                break;

            case R.id.ll_share:

                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.share_friend)));
                Router.navigate("/licai/user/friend_recommend");
                break;

            case R.id.iv_center_qr:
                Analytics.track(AnalyticsEvent.create(getString(R.string.str_personal_center), "click", getString(R.string.qr_code)));
                Router.navigate("/licai/user/share_qrcode");
                break;
        }
    }

    /**
     * 根据state生成提示文案
     */
    public final String resolveStateText(CertStates.StatesBean state) {
        // The label depends on three cases of state.getState(). "完成" gives a fixed done label per
        // item, except the quiz, whose label is its payload level. An empty or null state gives a
        // fixed not-done label. Any other value is shown verbatim. For example, "asset" with an
        // empty state returns "未证明" in t_color_6, and "quiz" with "完成" returns the payload level
        // in t_color_8. A name outside the four cases returns null in the first two branches and
        // changes no color.
        String stateText = null;
        if ("完成".equals(state.getState())) {
            // Switching on a String throws NullPointerException when the name is null, so every
            // bean returned by the server must carry a name.
            switch (state.getName()) {
                case "base_info":
                    tvUserInfo.setTextColor(getResources().getColor(R.color.t_color_8));
                    stateText = "已采集";
                    break;
                case "identity_verify":
                    tvRealAuth.setTextColor(getResources().getColor(R.color.t_color_8));
                    stateText = "已核验";
                    break;
                case "quiz":
                    tvRisk.setTextColor(getResources().getColor(R.color.t_color_8));
                    stateText = state.getPayload().getLevel();
                    break;
                case "asset":
                    tvAsset.setTextColor(getResources().getColor(R.color.t_color_8));
                    stateText = "已证明";
                    break;
            }
        } else if (TextUtils.isEmpty(state.getState())) {
            switch (state.getName()) {
                case "base_info":
                    tvUserInfo.setTextColor(getResources().getColor(R.color.t_color_6));
                    stateText = "未采集";
                    break;
                case "identity_verify":
                    tvRealAuth.setTextColor(getResources().getColor(R.color.t_color_6));
                    stateText = "未认证";
                    break;
                case "quiz":
                    tvRisk.setTextColor(getResources().getColor(R.color.t_color_6));
                    stateText = "未测评";
                    break;
                case "asset":
                    tvAsset.setTextColor(getResources().getColor(R.color.t_color_6));
                    stateText = "未证明";
                    break;
            }
        } else {
            // In the verbatim branch, the row turns t_color_6 only when the state equals that
            // item's own not-done wording. Every other wording, such as an in-progress text, turns
            // it t_color_8.
            switch (state.getName()) {
                case "base_info":
                    if (state.getState().equals("未采集")) {
                        tvUserInfo.setTextColor(getResources().getColor(R.color.t_color_6));
                    } else {
                        tvUserInfo.setTextColor(getResources().getColor(R.color.t_color_8));
                    }
                    break;
                case "identity_verify":
                    if (state.getState().equals("未认证")) {
                        tvRealAuth.setTextColor(getResources().getColor(R.color.t_color_6));
                    } else {
                        tvRealAuth.setTextColor(getResources().getColor(R.color.t_color_8));
                    }
                    break;
                case "quiz":
                    if (state.getState().equals("未测评")) {
                        tvRisk.setTextColor(getResources().getColor(R.color.t_color_6));
                    } else {
                        tvRisk.setTextColor(getResources().getColor(R.color.t_color_8));
                    }
                    break;
                case "asset":
                    if (state.getState().equals("未证明")) {
                        tvAsset.setTextColor(getResources().getColor(R.color.t_color_6));
                    } else {
                        tvAsset.setTextColor(getResources().getColor(R.color.t_color_8));
                    }
                    break;
            }

            stateText = state.getState();
        }

        return stateText;
    }

    /**
     * 点击认证部分跳转
     */
    public final void onCertItemClick(CertStates.StatesBean states) throws Exception {
        // A non-empty dep takes priority over the item's own state, so even a completed or
        // in-progress item shows the dependency dialog instead of its result page.
        String dep = states.getDep();
        if (!TextUtils.isEmpty(dep)) {
            showCertDialog(dep, states);
            return;
        }

        // Not-done items build a JSON string with target and source keys and pass it to
        // IdentificationRoute.routeFromUrl. The source "/licai/user/personal" is used in every
        // such case except the quiz result, which uses "index". JSONException from put is declared
        // by this method and caught by the caller.
        switch (states.getName()) {
            case "base_info":
                // A completed base-info item opens OpenInfoActivity to view the collected
                // information. Otherwise routing starts at the base_info step.
                if (states.isDone()) {
                    startActivity(new Intent(getApplicationContext(), OpenInfoActivity.class));
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("target", "base_info");
                    jsonObject.put("source", "/licai/user/personal");
                    IdentificationRoute.getInstance().routeFromUrl(jsonObject.toString());
                }
                break;
            case "identity_verify":
                if (states.isDone()) {
                    startActivity(new Intent(getApplicationContext(), IdentityResultsActivity.class));
                } else if (states.isDoing()) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                    builder.setClickListener(new ConfirmDialog.ClickListener() {
                        @Override
                        public boolean onResult(int which, String content) {

                            if (which == 2) {
                                try{
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("target", "bankcard_identity_verify");
                                    jsonObject.put("source", "");
                                    IdentificationRoute.getInstance().routeFromUrl(jsonObject.toString());
                                }catch (JSONException e)
                                {
                                    e.printStackTrace();;
                                }


                            }

                            return false;
                        }
                    });

                    builder.setCancelText(R.string.cancel);
                    builder.setConfirmText(R.string.right_id_verify);
                    builder.setMessage(R.string.id_verifying);
                    ConfirmDialog dialog = new ConfirmDialog(UserCenterActivity.this, builder);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("target", "identity_verify");
                    jsonObject.put("source", "/licai/user/personal");
                    IdentificationRoute.getInstance().routeFromUrl(jsonObject.toString());
                }
                break;
            case "quiz":
                JSONObject jsonObject = new JSONObject();
                // The quiz has no in-progress case: a done quiz routes to quiz_result with source
                // "index", and every other state restarts the quiz.
                if (states.isDone()) {
                    jsonObject.put("target", "quiz_result");
                    jsonObject.put("source", "index");
                } else {
                    jsonObject.put("target", "quiz");
                    jsonObject.put("source", "/licai/user/personal");
                }
                IdentificationRoute.getInstance().routeFromUrl(jsonObject.toString());
                break;
            case "asset":
                if (states.isDone()) {
                    startActivity(new Intent(getApplicationContext(), AssetProofResultActivity.class));
                } else if (states.isDoing()) {
                    // An asset proof under review only shows an information dialog and starts no
                    // navigation.
                    showInfoDialog(getString(R.string.str_know), getString(R.string.asset_proving));
                } else {
                    JSONObject assetObject = new JSONObject();
                    assetObject.put("target", "asset");
                    assetObject.put("source", "/licai/user/personal");
                    IdentificationRoute.getInstance().routeFromUrl(assetObject.toString());
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog asking the user to complete the dependency first. Button 2
     * routes to the dependency target with source "index". target is the dependency name and state
     * is the tapped item. Only base_info, identity_verify and quiz set button texts and a message;
     * any other target shows the dialog without them.
     */
    public final void showCertDialog(final String target, CertStates.StatesBean state) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int which, String content) {
                if (which == 2) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("target", target);
                        jsonObject.put("source", "index");
                        IdentificationRoute.getInstance().routeFromUrl(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        String contentUp = "";
        // The review prefix is added only when the tapped item is an asset proof in progress. For
        // example, an asset under review that depends on "identity_verify" shows "资产审核中，" followed
        // by the msg_id_verify text.
        if ("asset".equals(state.getName()) && state.isDoing()) {
            contentUp = "资产审核中，";
        }

        switch (target) {
            case "base_info":
                builder.setCancelText(R.string.cancel);
                builder.setConfirmText(R.string.right_base_info);
                builder.setMessage(contentUp + getString(R.string.msg_base_info));
                break;
            case "identity_verify":
                builder.setCancelText(R.string.cancel);
                builder.setConfirmText(R.string.right_id_verify);
                builder.setMessage(contentUp + getString(R.string.msg_id_verify));
                break;
            case "quiz":
                builder.setCancelText(R.string.cancel);
                builder.setConfirmText(R.string.right_quiz);
                builder.setMessage(contentUp + getString(R.string.msg_quiz));
                break;
        }
        ConfirmDialog dialog = new ConfirmDialog(UserCenterActivity.this, builder);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a titled, non-cancelable message whose listener ignores the chosen button. Its only
     * job is to inform, and it leads to no further action.
     */
    public final void showInfoDialog(String title, String content) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int which, String content) {
                return false;
            }
        });
        builder.setTitle(title);
        builder.setMessage(content);
        ConfirmDialog dialog = new ConfirmDialog(UserCenterActivity.this, builder);
        dialog.setCancelable(false);
        dialog.show();
    }
}
