/*
 * Drives the security settings screen, where the user turns a gesture password, fingerprint unlock
 * and asset-view verification on or off, and opens screens to change the login password or reset
 * the transaction password. State is kept in AppPreferences under the login phone: a non-empty
 * stored string for that phone counts as a gesture password, next to a per-phone fingerprint flag
 * and a global asset-verify flag. onCreate loads the server user states and creates the
 * fingerprint helper, onResume re-derives the three switches from preferences, and onClickListener
 * routes each row tap, often through a confirmation dialog and a fingerprint check before any
 * preference changes. refreshSwitchStates forces asset verification off unless a gesture password
 * or fingerprint unlock is on, and toggles from the asset row are posted over EventBus.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.identification.UserStates;
import com.fenmero.rice.android.bean.event.AssetStateVerifyEvent;
import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.fenmero.rice.android.ui.mine.pwd.reset_transaction.ResetTransactionPasswordActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.SlideSwitchView;
import com.solnotor.gslicai.R;

import unnamed.ApiResponse;
import unnamed.AgreementDialog2;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.AuthResultListener;
import unnamed.Callback;
import unnamed.FingerprintHelper;
import unnamed.GesturePrefs;
import unnamed.LayoutId;
import unnamed.ApiCallback;
import unnamed.Router;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The layout is named by this annotation; the view fields below are assigned by
 * SecuritySettingActivity_ViewBinding, which looks each one up by its R.id name.
 */
@LayoutId(R.layout.activity_security_setting)
public class SecuritySettingActivity extends ExtendBaseActivity {

    @BindView(5779)
    public TextView reset_password_tv;
    @BindView(5153)
    public ImageView iv_back;
    @BindView(6448)
    public TextView tv_title;
    @BindView(5954)
    public GSStateLayout state_view_security;

    @BindView(5800) public RelativeLayout rlModifyPasswordLogin;      // 修改登录密码
    @BindView(5811) public RelativeLayout rlResetTransactionPassword; // 重置交易密码
    @BindView(5807) public RelativeLayout rlOpenPasswordGesture;      // 开启手势密码
    @BindView(5799) public RelativeLayout rlModifyPasswordGesture;    // 修改手势密码
    @BindView(5805) public RelativeLayout mRlOpenFingerprint;         // 开启指纹解锁
    @BindView(5792) public RelativeLayout mRlAssetVerify;             // 开启资产安全验证
    @BindView(5888) public SlideSwitchView slideSwitchView;           // 滑动开关
    @BindView(5890) public SlideSwitchView mSSVFingerprint;           // 滑动开关 - 指纹解锁
    @BindView(5889) public SlideSwitchView mSSVAsset;                 // 滑动开关 - 资产安全
    @BindView(6127) public TextView mTvAssetVerifyExplain;            // 资产安全 - 说明

    /**
     * Stays null below API 23 because initFingerprint returns early; every fingerprint use in this
     * class checks for null first, so on such devices refreshSwitchStates never shows the
     * fingerprint row and taps on it do nothing.
     */
    public FingerprintHelper fingerprintManager;

    public final void initTitleText() {
        tv_title.setText(getResources().getString(R.string.security_setting));
    }

    /**
     * 刷新开关
     */
    public final void refreshSwitchStates() {
        // The gesture password is stored with the login phone as key; an empty string means none
        // is set, and both the gesture switch and the modify-gesture row follow that emptiness.
        String loginPhone = AppPreferences.getLoginPhone();
        String password = AppPreferences.getStringOrEmpty(loginPhone);

        // 手势开关
        boolean isSettingGesture = !TextUtils.isEmpty(password);
        slideSwitchView.setState(isSettingGesture);
        rlModifyPasswordGesture.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);

        // 指纹开关
        boolean isFingerprintOpen = false;
        // The fingerprint row is made visible only with a helper and available hardware; if
        // nothing is enrolled the stored flag is cleared first, so a switch that was on shows off
        // once the user removes every fingerprint from the device.
        if (fingerprintManager != null && fingerprintManager.isHardwareAvailable()) {
            if (!fingerprintManager.hasEnrolled()) {
                AppPreferences.setLockFingerprint(loginPhone, false);
            }
            isFingerprintOpen = AppPreferences.isLockFingerprint(loginPhone);
            mSSVFingerprint.setState(isFingerprintOpen);
            mRlOpenFingerprint.setVisibility(View.VISIBLE);
        }

        // 资产安全
        boolean assetState = AppPreferences.isVerifyAsset();
        // Asset verification stays on only if its stored flag is on and at least one unlock method
        // is on; for example no gesture, fingerprint off and a stored true give false, and that
        // false is written back so preferences match the switch.
        if ((isSettingGesture || isFingerprintOpen) && assetState) {
            mSSVAsset.setState(true);
        } else {
            mSSVAsset.setState(false);
            assetState = false;
        }
        AppPreferences.setVerifyAsset(assetState);
    }

    /**
     * 初始化指纹管理类
     */
    public final void initFingerprint() {
        // Below API 23 the helper is never created.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // The null check keeps one helper across calls; its enabled state is set to the inverse of
        // the stored fingerprint flag.
        if (fingerprintManager == null) {
            fingerprintManager = FingerprintHelper.getInstance();
            String phone = AppPreferences.getLoginPhone();
            boolean isLockFingerprint = AppPreferences.isLockFingerprint(phone);
            fingerprintManager.setEnabled(!isLockFingerprint);
        }
    }

    /**
     * 显示说明
     */
    public final void showFunctionDescription() {
        AgreementDialog2 mCloseAssetDialog = new AgreementDialog2(this);
        String title = "功能说明";
        String content = "开启资产安全验证后，将在每次查看资产前验证手势密码/指纹密码";
        mCloseAssetDialog.setTitleAndContent(title, content);
        // The right button gets no callback, so the dialog only shows the explanation.
        mCloseAssetDialog.setRightButton("我知道了", null);
        mCloseAssetDialog.show();
    }

    /**
     * 在资产安全验证开启的状态下，如果用户关闭指纹/手势密码，通过该弹框进行提示
     *
     * @param callback           点击关闭后的回调
     * @param description        提示的内容
     */
    public final void showCloseAssetDialog(final Callback callback, String description) {
        AgreementDialog2 closeAssetDialog = new AgreementDialog2(this);
        String title = "安全提醒";
        closeAssetDialog.setTitleAndContent(title, description);
        closeAssetDialog.setLeftButton("取消", null);
        // Cancel has no callback; only the right button runs callback, which callers use to start
        // gesture or fingerprint verification before anything is turned off.
        closeAssetDialog.setRightButton("关闭", callback);
        closeAssetDialog.show();
    }

    /**
     * 发送资产安全状态事件
     *
     * @param isVerify 是否已开启资产安全验证
     */
    public final void postAssetStateEvent(boolean isVerify) {
        AssetStateVerifyEvent event = new AssetStateVerifyEvent();
        event.setAssetState(isVerify);
        // Subscribers to AssetStateVerifyEvent receive the new value; it is posted when the asset
        // row turns verification on and when the gesture check in onActivityResult turns it off.
        EventBus.getDefault().post(event);
    }

    /**
     * 验证指纹
     *
     * @param isFingerprintPath 传给指纹管理类的开关状态
     * @param callback          验证成功后的回调
     */
    public final void verifyFingerprintOrGesture(final boolean isFingerprintPath, final Callback callback) {
        // Without a helper the callback is never run, so the change the caller asked for simply
        // does not happen.
        if (fingerprintManager == null) {
            return;
        }
        // Callers pass true when turning fingerprint unlock on and false when turning it off; the
        // value is set before start so the helper sees it for this attempt.
        fingerprintManager.setEnabled(isFingerprintPath);
        fingerprintManager.start(this, new AuthResultListener() {
            @Override
            public void onSucceeded() {
                // A null callback makes success end the check with no further effect.
                if (callback == null) {
                    return;
                }
                callback.callback();
            }

            @Override
            public void onHelp(int helpMsgId, String helpString) {
                ToastUtils.show(helpString);
            }

            @Override
            public void onFailed() {
                ToastUtils.show("指纹识别失败,请重试");
            }

            @Override
            public void onFingerprintChanged() {
                // 停止监听后只重新发起一次验证
                fingerprintManager.stop();
                // The retry runs only while fingerprintDialogShown is false; since it is set to
                // true right after, a later change in the same activity only stops the helper.
                if (!fingerprintDialogShown) {
                    verifyFingerprintOrGesture(isFingerprintPath, callback);
                }
                fingerprintDialogShown = true;
            }

            @Override
            public void onError(int errMsgId, String errString) {
                // Cancellation errors are silent; any other error string is shown as a toast.
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                ToastUtils.show(errString);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadUserStates(boolean isRefresh){
        // The state layout is set to 5 before the request and to 3 when it ends, whether it
        // succeeds or fails.
        state_view_security.setState(5);
        requestData(getFundService().rxUserStates(), new ApiCallback<UserStates>() {
            @Override
            public void onSuccess(ApiResponse<UserStates> userStatesApiResponse) {
                state_view_security.setState(3);
                boolean isTradePassWordShow = false;
                // Null data or null identity states leave isTradePassWordShow false, hiding the
                // transaction-reset row; it appears only when the voucher code is non-empty.
                if(null != userStatesApiResponse.data &&
                        null != userStatesApiResponse.data.getIdentity_states()){
                    isTradePassWordShow = !TextUtils.isEmpty(userStatesApiResponse.data.getIdentity_states().getVoucher_code());
                }
                rlResetTransactionPassword.setVisibility(isTradePassWordShow ? View.VISIBLE : View.GONE);
                reset_password_tv.setText(R.string.reset_password);
            }

            @Override
            public void onFailure(ApiResponse<UserStates> errorResponse) {
                // On failure the row keeps whatever visibility it had, and only the server message
                // is shown.
                super.onFailure(errorResponse);
                state_view_security.setState(3);
                ToastUtils.show(errorResponse.message);
            }
        });
    }
    /**
     * 启动手势解锁界面， MODE_LOCK 为进行资产安全验证
     */
    public final void startGestureLockForResult() {
        Intent intent = new Intent(this, GestureLockActivity.class);
        // MODE_LOCK 60 and request code 100 pair with onActivityResult, which acts only on
        // RESULT_OK for request 100.
        intent.putExtra("MODE_LOCK", 60);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed gesture check, or any other request, leaves asset verification on.
        if (resultCode != RESULT_OK || requestCode != 100) {
            return;
        }
        // 关闭资产安全验证
        AppPreferences.setVerifyAsset(false);
        mSSVAsset.setState(false);
        postAssetStateEvent(false);
        String phone = AppPreferences.getLoginPhone();
        AppPreferences.isShowMineAssetOrDefault(phone, false);
    }

    /**
     * The OnClick values are raw numbers; the generated binding attaches this method to the eight
     * clickable views by R.id name, and the switch below matches the same R.id constants.
     */
    @OnClick({2131297623, 2131297634, 2131297615, 2131296976, 2131297950,
               2131297630, 2131297622, 2131297628})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_password_login: // 修改登录密码
                Router.navigate(getResources().getString(R.string.str_personal_center), "/licai/user/security/reset_password");
                break;
            case R.id.rl_reset_transaction_password: //重置交易密码
                startActivity(new Intent(SecuritySettingActivity.this, ResetTransactionPasswordActivity.class));
                break;
            case R.id.rl_asset_verify: // 资产安全验证
                String mobile = AppPreferences.getLoginPhone();
                // The switch state, not preferences, picks the direction; turning off goes through
                // the dialog and the gesture lock screen, and the change itself is applied only in
                // onActivityResult.
                if (mSSVAsset.getState()) {
                    // 关闭资产状态验证
                    String description = "关闭【资产安全验证】，您的资产安全系数将会降低，是否确认关闭？";
                    showCloseAssetDialog(new Callback() {
                        @Override
                        public void callback() {
                            // 输入手势密码
                            startGestureLockForResult();
                        }
                    }, description);
                } else {
                    // 开启资产状态验证
                    boolean isLockFingerprint = AppPreferences.isLockFingerprint(mobile);
                    String password = AppPreferences.getStringOrEmpty(mobile);
                    // Turning on needs fingerprint unlock on or a non-empty gesture password;
                    // otherwise a toast asks for one and mentions fingerprint only when the
                    // hardware is available.
                    if (isLockFingerprint || !TextUtils.isEmpty(password)) {
                        AppPreferences.setVerifyAsset(true);
                        mSSVAsset.setState(true);
                        postAssetStateEvent(true);
                        AppPreferences.isShowMineAssetOrDefault(mobile, false);
                    } else {
                        String hint = "请先开启手势密码";
                        if (fingerprintManager != null && fingerprintManager.isHardwareAvailable()) {
                            hint = hint + "，或指纹密码";
                        }
                        ToastUtils.show(hint);
                    }
                }
                break;
            case R.id.rl_open_password_gesture: // 开启/关闭 手势密码
                String phone = AppPreferences.getLoginPhone();
                String psw = AppPreferences.getStringOrEmpty(phone);
                // With a gesture password set, the row opens the lock screen with MODE_LOCK 52;
                // without one it opens the gesture setup screen with MODE_SETTING_GESTURE 41.
                if (!TextUtils.isEmpty(psw)) {
                    final boolean isFingerprintOpen = AppPreferences.isLockFingerprint(phone);
                    Callback openGesture = new Callback() {
                        @Override
                        public void callback() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("MODE_LOCK", 52);
                            Router.getInstance().navigate(currentActivity, "licairice://GestureLock", bundle);
                        }
                    };
                    // With fingerprint unlock on, the lock screen opens at once; otherwise the
                    // same callback runs only from the dialog's close button, because the gesture
                    // password would then be the last unlock method.
                    if (isFingerprintOpen) {
                        openGesture.callback();
                    } else {
                        // 如果指纹密码未开启，提示用户关闭资产安全验证。
                        String description = "同时关闭手势密码和指纹密码，系统将自动关闭【资产安全验证】，您的资产安全系数将会降低，是否确认关闭？";
                        showCloseAssetDialog(openGesture, description);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MODE_SETTING_GESTURE", 41);
                    Router.getInstance().navigate(currentActivity, "licairice://GestureSet", bundle);
                }
                break;
            case R.id.rl_modify_password_gesture: // 修改手势密码
                // Same branching as the gesture row, but an existing password opens the lock
                // screen with MODE_LOCK 53.
                if (!TextUtils.isEmpty(AppPreferences.getStringOrEmpty(AppPreferences.getLoginPhone()))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MODE_LOCK", 53);
                    Router.getInstance().navigate(currentActivity, "licairice://GestureLock", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MODE_SETTING_GESTURE", 41);
                    Router.getInstance().navigate(currentActivity, "licairice://GestureSet", bundle);
                }
                break;
            case R.id.rl_open_fingerprint: // 开启/关闭 指纹解锁
                // With no helper the method returns; nothing follows the switch, so this has the
                // same effect as break.
                if (fingerprintManager == null) {
                    return;
                }

                // The enrolment check is repeated after setEnabled(true). The toast appears
                // only if fingerprints are still missing on the second check.
                if (!fingerprintManager.hasEnrolled()) {
                    fingerprintManager.setEnabled(true);
                    // 如果此时确实没有录入指纹，给出提示
                    if (!fingerprintManager.hasEnrolled()) {
                        String notice = "请先到手机设置中添加指纹";
                        ToastUtils.show(notice);
                    }
                    return;
                }
                // All four values are read once at tap time and captured final by the callbacks
                // below, so the callbacks act on the state seen when the row was tapped.
                final String mobilePhone = AppPreferences.getLoginPhone();
                final boolean isLockFingerprint = AppPreferences.isLockFingerprint(mobilePhone);
                final String strPassword = AppPreferences.getStringOrEmpty(mobilePhone);
                final boolean isSetGesture = !TextUtils.isEmpty(strPassword);
                // Turning off with a gesture password set needs only a fingerprint check; without
                // one, the dialog comes first and success also turns asset verification off, since
                // no unlock method would remain.
                if (isLockFingerprint) { // 指纹解锁是开着的
                    // 如果有设置手势密码，关闭指纹的过程需要验证。
                    if (isSetGesture) {
                        // 关闭指纹解锁时需要验证
                        verifyFingerprintOrGesture(false, new Callback() {
                            @Override
                            public void callback() {
                                // 将指纹解锁关闭到本地
                                fingerprintManager.stop();
                                GesturePrefs.INSTANCE.setFingerprintEnabled(mobilePhone, false);
                                mSSVFingerprint.setState(false);
                            }
                        });
                    } else {
                        String description = "同时关闭手势密码和指纹密码，系统将自动关闭【资产安全验证】，您的资产安全系数将会降低，是否确认关闭？";
                        showCloseAssetDialog(new Callback() {
                            @Override
                            public void callback() {
                                verifyFingerprintOrGesture(false, new Callback() {
                                    @Override
                                    public void callback() {
                                        // 关闭指纹解锁和资产安全验证
                                        fingerprintManager.stop();
                                        AppPreferences.setLockFingerprint(mobilePhone, false);
                                        mSSVFingerprint.setState(false);
                                        AppPreferences.setVerifyAsset(false);
                                        mSSVAsset.setState(false);
                                        //设置默认显示星号
                                        AppPreferences.isShowMineAssetOrDefault(mobilePhone, false);
                                    }
                                });
                            }
                        }, description);
                    }
                } else { // Fingerprint was previous off. We're turning it on.
                    // 开启指纹解锁的过程中，需要先验证一次用户是否时本人操作。
                    verifyFingerprintOrGesture(true, new Callback() {
                        @Override
                        public void callback() {
                            // 将指纹解锁开启到本地
                            mSSVFingerprint.setState(true);
                            GesturePrefs.INSTANCE.setFingerprintEnabled(mobilePhone, true);
                            ToastUtils.show("指纹解锁设置成功");
                        }
                    });
                }
                break;
            case R.id.iv_back: // 返回键
                finish();
                break;
            case R.id.tv_asset_verify: // 资产安全 - 说明
                showFunctionDescription();
                break;
            default:
                break;
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleText();
        Analytics.sendEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_entrance), getString(R.string.label_enter_gesture_set)));
        // The user states request is started here and fills the transaction-reset row when it
        // returns.
        loadUserStates(false);
        // Must run before onResume calls refreshSwitchStates, which needs the helper to decide
        // whether to show the fingerprint row.
        initFingerprint();

        // 禁止 SlideSwitchView 的滑动
        slideSwitchView.setSlideable(false);
        mSSVFingerprint.setSlideable(false);
        mSSVAsset.setSlideable(false);
    }

    @Override
    public void onDestroy() {
        // Any verification still running through the helper is cancelled before the activity goes
        // away.
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the gesture switch is updated here; the onResume that follows refreshes all three
        // switches.
        String psw = AppPreferences.getStringOrEmpty(AppPreferences.getLoginPhone());
        if (TextUtils.isEmpty(psw)) {
            slideSwitchView.setState(false);
        } else {
            slideSwitchView.setState(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading preferences on each resume picks up changes made in the gesture and
        // fingerprint screens started from here.
        refreshSwitchStates();
        Analytics.onPageStart(getString(R.string.gesture_password));
    }
    /**
     * Set after the first onFingerprintChanged and not cleared anywhere in this class; it limits
     * the automatic retry in verifyFingerprintOrGesture to one.
     */
    public boolean fingerprintDialogShown;
}
