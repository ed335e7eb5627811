/*
 * Runs a lock screen that checks the user with a drawn gesture pattern, fingerprint or SMS code,
 * and acts on the outcome according to the integer mode passed in the "MODE_LOCK" extra. onCreate
 * reads the mode, and initView then picks the layout and the first check: fingerprint via
 * FingerprintHelper, or gesture via setupGestureLock, which compares each drawn pattern with the
 * comma-joined string stored under the login phone. The SMS path runs showSmsVerifyDialog, then
 * requestAuthCode (with a slide check when the server asks for it), then verifySmsCode; the shared
 * handler drives the resend countdown and timed UI resets. Modes 52 and 53 end the activity when
 * it stops or the screen turns off, and finish and onDestroy both clear the global unlock flag.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import unnamed.StringUtils;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.body.login.AuthCode;
import com.fenmero.rice.android.api.entity.login.SmsVerification;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockLayout;
import com.zenvezo.android_libs_view.gesture_lock.QQLockView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreementDialog2;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AuthResultListener;
import unnamed.Callback;
import unnamed.ConfirmDialog;
import unnamed.FingerprintHelper;
import unnamed.AccountManager;
import unnamed.GesturePrefs;
import unnamed.LayoutId;
import unnamed.Router;
import unnamed.NetworkUtils;
import unnamed.SlideVerifyDialog;
import unnamed.SmsCodeDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/*
 * 描          述: 手势锁验证.设置手势密码
 */
@LayoutId(R.layout.activity_gesture_lock)
public class GestureLockActivity extends ExtendBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.gl_gesture_verify)
    public GestureLockLayout mGestureLock;
    @BindView(R.id.tv_gesture_remind)
    public TextView mTvGesturLockRemind;
    @BindView(R.id.tv_finger)
    public TextView mTvFinger;

    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    @BindView(R.id.view_interval_line)
    public View view_interval_line;

    @BindView(R.id.title_bar_gesture_line)
    public View title_bar_gesture_line;

    @BindView(R.id.include_set_gesture)
    public View include_set_gesture;


    /**
     * Read once from the "MODE_LOCK" extra in onCreate and then used by every branch; with the
     * default 0, no 51/60 branch matches, so the back button and forget-gesture layout are shown.
     */
    public int mode = 0;//进行跳入的请求页面
    /**
     * Wrong-pattern budget, reset to 4 in each onResume; each mismatch lowers it, and at 0 the
     * logout dialog is shown instead of a retry hint.
     */
    public int remainingTries = 4;//手势锁剩余试错机会
    /**
     * Built in initView: a 5 px leftward shift over 100 ms, repeated twice in reverse, so the hint
     * text jiggles for about 300 ms.
     */
    public TranslateAnimation shakeAnimation;
    public AgreementDialog2 fingerprintDialog;
    public SmsCodeDialog smsCodeDialog;
    /**
     * Seconds left before a new SMS code may be requested; set by startCountdown and lowered once
     * per second by handler message 11.
     */
    public int countdownSeconds;
    public ConfirmDialog loginDialog;

    public FingerprintHelper fingerprintHelper;//指纹验证
    /**
     * Lets onResume open the fingerprint-changed dialog; showFingerprintChangedDialog clears it on
     * any call, so onResume triggers that dialog at most once per activity instance.
     */
    public boolean showResetPrompt = true;

    public SlideVerifyDialog slideVerifyDialog;

    /**
     * Listens for screen on, screen off and user-present broadcasts; the receiver object is made
     * once and is unregistered in onDestroy.
     */
    private void registerScreenReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        if (screenReceiver2 == null) {
            screenReceiver2 = new ScreenReceiver();
        }
        registerReceiver(screenReceiver2, filter);
    }

    public boolean needGestureLock() {
        return false;
    }

    /**
     * 屏幕锁定相关的广播接受者
     */
    public ScreenReceiver screenReceiver2;

    /**
     * Keeps the last action it received; only screen-off does anything, ending the activity when
     * mode is 52 or 53 so that flow has to start again after the device is locked.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            //判断是否是解锁或者是锁屏
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                //锁屏时结束关闭/修改手势的流程
                if (mode == 52 || mode == 53) {
                    finish();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {

            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick lowers the count, shows it in the SMS dialog and reschedules itself 1
                // s later while above zero. For example, startCountdown(60) posts at once, so the
                // dialog shows 59 right away and the ticks stop after the one that reaches 0.
                case 11: {
                    countdownSeconds--;
                    if (smsCodeDialog != null) {
                        smsCodeDialog.setCountdown(countdownSeconds);
                    }
                    if (countdownSeconds > 0) {
                        Message message = handler.obtainMessage();
                        message.what = 11;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
                }
                // Sent 1 s after a wrong pattern so the "还有N次机会" hint only flashes briefly.
                case 22: {
                    mTvGesturLockRemind.setVisibility(View.INVISIBLE);
                    break;
                }
                case 33: {
                    finish();
                    break;
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparency_main);
        StatusBarUtils.setLightStatusBar(this,true);

        // Must be read before initView, which branches on mode for the layout, the first check and
        // analytics.
        mode = getIntent().getIntExtra("MODE_LOCK", 0);
        initView();
        registerScreenReceiver2();
    }


    /**
     * 设置默认条件
     */
    public final void initView() {
        // The divider under the title bar is shown only on API 21 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            title_bar_gesture_line.setVisibility(View.VISIBLE);
        } else {
            title_bar_gesture_line.setVisibility(View.GONE);
        }

        // Fetched only once per activity, and left disabled until startFingerprintVerify starts
        // it.
        if (fingerprintHelper == null) {
            fingerprintHelper = FingerprintHelper.getInstance();
            fingerprintHelper.setEnabled(false);
        }
        shakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        // Modes 51 and 60 get the unlock layout: SMS login on the left, switch account on the
        // right, avatar and greeting shown, and the "set gesture" header hidden.
        if (mode == 51 || mode == 60) {
            mTvLeft.setText("使用验证码登录");
            mTvLeft.setCompoundDrawables(null, null, null, null);
            mTvRight.setText(getResources().getString(R.string.switch_account));
            iv_avatar.setVisibility(View.VISIBLE);
            include_set_gesture.setVisibility(View.INVISIBLE);
            mTvGesturLockRemind.setText("欢迎回来！");
            String mobile = AppPreferences.getLoginPhone();

            // Both read the fingerprint flag; the second argument is only the default for a flag
            // never stored. So the first is true only when fingerprint was turned on, the second
            // false only when it was turned off.
            boolean fingerprintOn = GesturePrefs.INSTANCE.isFingerprintEnabled(mobile,false);
            boolean fingerprintNotOff = GesturePrefs.INSTANCE.isFingerprintEnabled(mobile,true);
            // One stored flag can't be both on and off, so this branch is not taken. Were it,
            // fingerprint would be skipped, and with no gesture pattern stored either the user
            // would be told the settings changed.
            if (fingerprintOn && !fingerprintNotOff) {
                if (!refreshGestureState(mobile)) {
                    showFingerprintChangedDialog();
                }
                return;
            }

            // The fingerprint entry is shown only when fingerprint is turned on for this phone.
            mTvFinger.setVisibility(fingerprintOn ? View.VISIBLE : View.GONE);

            // Fingerprint takes priority: the gesture grid is hidden and the method returns before
            // the analytics report below.
            if (fingerprintOn) {
                startFingerprintVerify();
                mGestureLock.setVisibility(View.GONE);
                return;
            } else {
                // Shows the gesture grid only if a pattern is stored; otherwise the grid stays
                // hidden and onResume may show the fingerprint-changed dialog.
                refreshGestureState(mobile);//刷新手势验证状态
            }
        } else {
            // Every other mode, including 0, asks for the current gesture before a change, with a
            // back button on the left and forget-gesture on the right.
            mTvLeft.setText("返回");
            Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_back_shade);
            mTvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
            mTvRight.setText(getResources().getString(R.string.forget_gesture_password));
            iv_avatar.setVisibility(View.INVISIBLE);
            include_set_gesture.setVisibility(View.VISIBLE);
            mTvLeft.setVisibility(View.VISIBLE);
            tv_title.setText("请绘制当前手势密码");
            mTvGesturLockRemind.setVisibility(View.INVISIBLE);
            mGestureLock.setVisibility(View.VISIBLE);
            mTvFinger.setVisibility(View.GONE);
            setupGestureLock();
        }
        // Only reached when the fingerprint branch did not return; reports which flow reached the
        // draw-gesture step.
        if (mode == 51) {
            Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                    getString(R.string.action_gesture_deblocking), getString(R.string.label_draw_current_gesture)));
        } else if (mode == 52) {

            Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                    getString(R.string.action_gesture_close), getString(R.string.label_draw_current_gesture)));

        } else if (mode == 53) {
            Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                    getString(R.string.action_gesture_modification),
                    getString(R.string.label_draw_current_gesture)));
        }
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_finger})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // In the unlock modes this button starts SMS login; in other modes it only closes
                // the screen.
                if (mode == 51 || mode == 60) {
                    //使用短信登入
                    showSmsVerifyDialog();
                } else {
                    finish();
                }
                if (mode == 52) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_close), getString(R.string.label_click_back)));
                } else if (mode == 53) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_modification), getString(R.string.label_switch_account)));
                } else if (mode == 51) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_deblocking), getString(R.string.label_click_forget_gesture)));
                }
                break;
            case R.id.tv_right:
                // In the unlock modes this ends the session, marks the gesture entrance as
                // "Splash" and opens MainActivity with jump_login=1; in other modes it starts SMS
                // verification as the forgotten-gesture path.
                if (mode == 51 || mode == 60) {
                    logoutFingerprint();
                    AppPreferences.setGesturesEntrance("Splash");
                    Intent intent = new Intent(GestureLockActivity.this, MainActivity.class);
                    intent.putExtra("jump_login", 1);
                    startActivity(intent);
                } else {
                    showSmsVerifyDialog();
                }
                if (mode == 52) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_close), getString(R.string.label_click_forget_gesture)));
                } else if (mode == 53) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_modification),
                            getString(R.string.label_switch_account)));
                } else if (mode == 51) {
                    Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                            getString(R.string.action_gesture_deblocking),
                            getString(R.string.label_switch_account)));
                }
                break;
            case R.id.tv_finger:
                startFingerprintVerify();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // In mode 51, back goes to the home screen rather than closing, so the lock cannot be
        // bypassed with the back key; every other mode just finishes.
        if (mode == 51) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any running fingerprint scan before the base class tears down.
        if (fingerprintHelper != null) {
            fingerprintHelper.cancel();
        }
        super.onDestroy();
        // Drops pending countdown ticks, hint hides, finish messages and gesture resets so none of
        // them touch views after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (screenReceiver2 != null) {
            unregisterReceiver(screenReceiver2);
        }
        // Cleared here as well as in finish, so the flag is reset even when the system destroys
        // the activity without finish being called.
        RiceApp.getGlobalDataBean().setIs_need_unlock(false);
    }

    public final void startFingerprintVerify() {
        // Fingerprint is used only in the unlock modes 51 and 60; the other modes return here.
        if (mode != 51 && mode != 60) {
            return;
        }
        fingerprintHelper.setEnabled(false);
        fingerprintHelper.start(this, new AuthResultListener() {
            @Override
            public void onSucceeded() {
                // Mode 60 reports RESULT_OK to its caller; mode 51 just closes the lock.
                if (mode == 60) {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onHelp(int errCode, String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onFailed() {
                ToastUtils.show("指纹验证失败");
            }

            // When the enrolled fingerprints change, the scan stops and the user falls back to the
            // gesture; if no pattern is stored either, the reset dialog follows.
            @Override
            public void onFingerprintChanged() {
                fingerprintHelper.stop();
                boolean isSetGesture = refreshGestureState(AppPreferences.getLoginPhone());

                GSLog.logDebugTagged(className, "isSetGesture  " + isSetGesture);

                if (!isSetGesture) {
                    showFingerprintChangedDialog();
                }
            }

            @Override
            public void onError(int errCode, String message) {
                // Error code 5 is ignored without a toast; every other error message is shown.
                if (5 == errCode) {
                    return;
                }
                ToastUtils.show(message);
            }
        });
    }

    public final boolean refreshGestureState(String mobile) {
        // A pattern counts as set when the string stored under the phone key is non-empty; the
        // gesture grid's visibility follows that result.
        boolean setGesture = !TextUtils.isEmpty(AppPreferences.getStringOrEmpty(mobile));
        mTvFinger.setVisibility(View.GONE);
        mGestureLock.setVisibility(setGesture ? View.VISIBLE : View.GONE);
        if (setGesture) {
            setupGestureLock();
            // Once a pattern is set, the left button shows the forget-gesture label, though the
            // click still opens SMS login in modes 51 and 60.
            mTvLeft.setText(getResources().getString(R.string.forget_gesture_password));
        }
        return setGesture;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh set of 4 attempts every time the screen comes back to the foreground.
        remainingTries = 4;

        // This value is the pattern string stored under the login phone, not the phone itself.
        String mobile = AppPreferences.getStringOrEmpty(AppPreferences.getLoginPhone());

        // The reset dialog appears only when it has not been shown yet, fingerprint is unavailable
        // and no pattern is stored, leaving the user with no local way to unlock.
        if (showResetPrompt && !fingerprintHelper.isAvailable() && TextUtils.isEmpty(mobile)) {
            showFingerprintChangedDialog();
        }
    }

    public final void showFingerprintChangedDialog() {
        // Prefs are updated on every call, even when the dialog is already open and the method
        // returns below.
        showResetPrompt = false;

        String mobile = AppPreferences.getLoginPhone();
        GesturePrefs gs = GesturePrefs.INSTANCE;
        // Fingerprint is turned off for this phone, and when no gesture remains the verify-asset
        // flag is turned off as well.
        gs.setFingerprintEnabled(mobile,false);
        if (!gs.hasGesture(mobile)) {
            AppPreferences.setVerifyAsset(false);
        }

        // At most one dialog at a time; the dismiss listener clears the field so a later call
        // builds a new one.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            return;
        }

        fingerprintDialog = new AgreementDialog2(this)
                .setContent("您的指纹设置已发生改变，请登录后在个人中心-安全设置重新开启", false)
                .setMode(2)
                .setRightButton("我知道了", new Callback() {
                    @Override
                    public void callback() {
                        // Confirming ends the session, logs out with no handling of the result,
                        // starts one-key login and closes this screen.
                        AccountManager.clearSession();
                        AccountManager.getInstance().logout(GestureLockActivity.this, (result, msg) -> {
                        });
                        LoginManager.Companion.getInstance().startOneKeyLogin(GestureLockActivity.this);
                        finish();
                    }
                });

        fingerprintDialog.setOnDismissListener(di -> onFingerprintDialogDismiss(di));
        fingerprintDialog.show();
    }

    private void onFingerprintDialogDismiss(DialogInterface di) {
        fingerprintDialog = null;
    }

    public final void verifySmsCode(String code) {
        final String mobile = AppPreferences.getLoginPhone();
        AuthCode requestData = new AuthCode();
        // Business type 8 is also the value requestAuthCode passes first to request the code being
        // checked here.
        requestData.setBusiness_type(8);
        requestData.setCode(code);
        requestData(getFundService().rxAuthSMSCode(requestData), new ApiCallback<SmsVerification>() {
            @Override
            public void onNext(ApiResponse<SmsVerification> response) {
                // Any non-zero code shows the server message and keeps the dialog open for another
                // try.
                if (response.code == 0) {
                    smsCodeDialog.dismiss();
                    ToastUtils.show(getResources().getString(R.string.verification_code_success));
                    if (mode == 51) {
                        finish();
                    } else if (mode == 60) {
                        setResult(RESULT_OK);
                        finish();
                    } else if (mode == 52) {
                        // Mode 52 clears the stored gesture by saving an empty string for this
                        // phone.
                        GesturePrefs.INSTANCE.saveGesture(mobile,"");
                        finish();
                    } else {
                        // Modes other than 51, 60 and 52 go on to the gesture set screen with 43
                        // as MODE_SETTING_GESTURE.
                        Bundle bundle = new Bundle();
                        bundle.putInt("MODE_SETTING_GESTURE", 43);
                        Router.getInstance().navigate(currentActivity, "licairice://GestureSet", bundle);
                    }
                } else {
                    ToastUtils.show(response.message);
                }
            }
        });
    }

    /**
     * 手势密码ui及操作逻辑
     */
    public final void setupGestureLock() {
        // A dot count of 3 and a minimum of 4 points; patterns shorter than that are handled
        // inside GestureLockLayout.
        mGestureLock.setDotCount(3);
        mGestureLock.setMinCount(4);

        // Each call installs a new lock view and listener, so calling this again from
        // refreshGestureState replaces the earlier setup.
        QQLockView lockView = new QQLockView(this);
        mGestureLock.setLockView(lockView);
        mGestureLock.setMode(1);
        mGestureLock.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
            @Override
            public void onGestureComplete(List<Integer> answer) {
                String mobile = AppPreferences.getLoginPhone();
                String pattern = AppPreferences.getStringOrEmpty(mobile);

                // Joins the drawn indices with commas, e.g. [0, 1, 2, 5] becomes "0,1,2,5", which
                // is the format it is compared against.
                StringBuilder inputPattern = new StringBuilder();
                for (int i = 0; i < answer.size(); i++) {
                    inputPattern.append(answer.get(i).toString());
                    inputPattern.append(",");
                }

                // Drops the trailing comma; an empty answer leaves an empty string.
                if (inputPattern.length() > 0) {
                    inputPattern.deleteCharAt(inputPattern.length() - 1);
                }

                // Exact string match against the stored pattern; an empty stored pattern can only
                // match an empty input.
                if (pattern.equals(inputPattern.toString())) {
                    if (mode == 51) {//手势验证
                        Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                                getString(R.string.action_gesture_deblocking),
                                getString(R.string.label_gesture_deblocking_success)));
                        finish();
                    } else if (mode == 60) {
                        setResult(RESULT_OK);
                        finish();
                    } else if (mode == 52) {
                        Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                                getString(R.string.action_gesture_close), getString(R.string.label_close_gesture_success)));
                        // On a successful close, the pattern is cleared, and the verify-asset flag
                        // is turned off unless fingerprint is still on.
                        GesturePrefs gs = GesturePrefs.INSTANCE;
                        gs.saveGesture(mobile,"");
                        if (!gs.isFingerprintEnabled(mobile,false)) {
                            AppPreferences.setVerifyAsset(false);
                        }
                        // Result code 10000 with GestureResult=true tells the caller the gesture
                        // was removed.
                        Intent intent = getIntent().putExtra("GestureResult", true);
                        setResult(10000, intent);
                        finish();
                    } else if (mode == 53) {
                        Analytics.report(unnamed.AnalyticsEvent.newEvent(getString(R.string.category_gesture),
                                getString(R.string.action_gesture_modification),
                                getString(R.string.label_draw_gesture)));
                        // Mode 53 does not finish here; the old pattern was proven, so the set
                        // screen opens to record a new one.
                        Bundle bundle = new Bundle();
                        bundle.putInt("MODE_SETTING_GESTURE", 43);//再次设置手势秘密
                        Router.getInstance().navigate(currentActivity, "licairice://GestureSet", bundle);
                    }
                } else {
                    // The grid is cleared 100 ms later so the wrong path stays visible briefly.
                    resetGestureLock();
                    remainingTries--;
                    // With 4 tries, the first miss shows "还有3次机会" and the fourth drops the count
                    // to 0 and goes to the logout dialog.
                    if (remainingTries >= 1) {
                        mTvGesturLockRemind.setVisibility(View.VISIBLE);
                        mTvGesturLockRemind.setText("手势验证失败，您还有" + remainingTries + "次机会");
                        mTvGesturLockRemind.setTextColor(getResources().getColor(R.color.color_5));
                        mTvGesturLockRemind.startAnimation(shakeAnimation);
                        Message msg = handler.obtainMessage();
                        msg.what = 22;
                        handler.sendMessageDelayed(msg, 1000);
                    } else {
                        // Out of tries: the logout prompt is shown and the session is ended at
                        // once, before the user responds.
                        showLoginConflictDialog(getResources().getString(R.string.logout_hint),
                                getResources().getString(R.string.enter_error_switch_account));
                        logoutFingerprint();
                    }
                }
            }

            @Override
            public void onGestureStart() {

            }

            @Override
            public void onGestureChanged(int pwd_len, boolean verifyAnswer) {

            }

            @Override
            public void onGestureVerified(boolean verifyAnswer) {

            }
        });
        // Loads the stored pattern back into the grid as its history, e.g. "0,1,2,5" gives [0, 1,
        // 2, 5].
        String mobile = AppPreferences.getLoginPhone();
        String gesturePassword = AppPreferences.getStringOrEmpty(mobile);
        //设置密码成功之后再设置历史密码纪录
        String[] arry = null;
        arry = gesturePassword.split(",");
        ArrayList<Integer> list = new ArrayList<>();
        for (String mString : arry) {
            // An empty pattern splits to one empty piece, which is skipped, so the history list is
            // empty; non-numeric pieces are dropped too.
            if (!mString.equals("") && StringUtils.isNumeric(mString)) {
                list.add(Integer.valueOf(mString));
            }

        }
        mGestureLock.setHistoryList(list);
    }

    /**
     * 重置手势视图
     */
    public final void resetGestureLock() {
        // Posted on the shared handler, so onDestroy and the SMS dialog's onClose both cancel a
        // pending reset.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGestureLock.resetGesture();
            }
        }, 100);
    }

    /**
     * 清空登录状态
     */
    public final void logoutFingerprint() {
        // Clears the local session first, then asks the account manager to log out and ignores its
        // result.
        AccountManager.clearSession();
        AccountManager.getInstance().logout(GestureLockActivity.this, new AccountManager.LogoutCallback() {
            @Override
            public void onResult(int errCode, String message) {
            }
        });
    }

    /**
     * 退出登录提示框
     */
    public final void showLoginConflictDialog(String title, String msg) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int type, String postData) {
                // Only type 2 acts: it ends the session, opens MainActivity with jump_login=1 and
                // closes this screen.
                if (type == 2) {//登录
                    logoutFingerprint();
                    loginDialog.dismiss();
                    Intent intent = new Intent(GestureLockActivity.this, MainActivity.class);
                    intent.putExtra("jump_login", 1);
                    startActivity(intent);
                    finish();
                }
                return false;
            }
        });
        builder.setTitle(title);
        builder.setMessage(msg);
        loginDialog = new ConfirmDialog(this, builder);
        // The dialog can't be cancelled, so the user has to use its buttons.
        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    /**
     * 显示验证码页面,验证码弹窗
     */
    public final void showSmsVerifyDialog() {
        // Without a connection only a toast is shown and no dialog or request is made.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(getResources().getString(R.string.net_error));
            return;
        }
        // The dialog is created once and reused, but its listener is replaced on every call.
        if (smsCodeDialog == null) {
            smsCodeDialog = new SmsCodeDialog(this, R.style.sms_verification_style);
        }
        smsCodeDialog.setListener(new SmsCodeDialog.Listener() {
            @Override
            public void onClose() {
                // Closing stops the countdown together with every other pending handler message.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onCodeInput(String smsCode) {
                verifySmsCode(smsCode);
            }

            @Override
            public void onResend() {
                // Resend is refused while countdownSeconds is still above zero.
                if (countdownSeconds > 0) {
                    ToastUtils.show(getResources().getString(R.string.verification_code_sent_too_quick));
                    return;
                }
                //重新发送短信验证码
                requestAuthCode("", "", "fraud_detection");
            }
        });
        smsCodeDialog.show();
        // Opening the dialog requests a code at once, with no slide ticket and the
        // "fraud_detection" scene.
        requestAuthCode("", "", "fraud_detection");
    }

    private void onSlideDialogDismiss(DialogInterface di) {
        // Restores the alpha that showSlideVerify lowered.
        getWindow().getAttributes().alpha = 1f;
    }

    public final void showSlideVerify() {
        // Only one slide check at a time; a second request while one is showing is ignored.
        if (slideVerifyDialog != null && slideVerifyDialog.isShowing()) {
            return;
        }
        slideVerifyDialog = new SlideVerifyDialog(this);
        slideVerifyDialog.verify(this, new SlideVerifyDialog.Listener() {
            @Override
            public void onResult(int errCode, String ticket, String randstr) {
                // Only errCode 1 leads on: the code request is repeated with the returned ticket
                // and randstr under the "tslide" scene.
                if (errCode == 1) {
                    requestAuthCode(ticket, randstr, "tslide");
                }
            }
        });
        // Sets the window attributes' alpha to 0.5 while the slide check is open, and the dismiss
        // listener puts it back to 1.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        slideVerifyDialog.setOnDismissListener(di -> onSlideDialogDismiss(di));
        slideVerifyDialog.show();
    }

    /**
     * 发送短信操作
     **/
    public final void requestAuthCode(String ticket, String randstr, String captchaScene) {
        final String userPhone = AppPreferences.getLoginPhone();
        // Both requestAuthCode and verifySmsCode use business type 8, so the code requested here
        // is the one verifySmsCode checks.
        requestData(getFundService().rxAuthCode(8, "2",ticket,randstr,4,captchaScene), new ApiCallback<SmsVerification>() {
            @Override
            public void onNext(ApiResponse<SmsVerification> response) {
                switch (response.code) {
                    case 0://验证码已发送
                        // Starts a 60 s countdown and shows a masked phone: the first 3 and from
                        // the 8th character on, e.g. "12345678901" gives "123****8901"; this
                        // expects a phone of at least 7 characters.
                        startCountdown(60, getString(R.string.verification_code_send) +
                                userPhone.substring(0, 3) + "****" + userPhone.substring(7));
                        smsCodeDialog.setTipText(getString(R.string.verification_code_send) +
                                userPhone.substring(0, 3) + "****" + userPhone.substring(7));
                        break;
                    case 1006://按服务端返回的时间倒计时
                        // The server's wait time comes in data.time as a string and is parsed to
                        // an int to seed the countdown.
                        startCountdown(Integer.parseInt(response.data.time), response.message);
                        smsCodeDialog.setTipText(getString(R.string.verification_code_send) +
                                userPhone.substring(0, 3) + "****" + userPhone.substring(7));
                        break;
                    case 1025://需要滑动验证
                        // The server asks for a slide check; its success calls this method again
                        // with a ticket.
                        showSlideVerify();
                        break;
                    default:
                        ToastUtils.show(response.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure shows the timeout message, whatever the cause.
                ToastUtils.show(getResources().getString(R.string.network_timeout));
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 页面不可见时结束关闭/修改手势的流程
     */
    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends the mode 52 or 53 flow, just as a screen-off broadcast does.
        if ((mode == 52 || mode == 53)) {
            finish();
        }
    }

    public void setStatusBarColor(int statusColor) {
        // Applies only on API 19 and up; older versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // With a translucent status bar, the added view of the status-bar height, painted in
            // statusColor, fills the area behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight1);
            View statusView = new View(this);
            statusView.setLayoutParams(params);
            statusView.setBackgroundColor(getResources().getColor(statusColor));
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            decorView.addView(statusView);
            // The content view's first child fits system windows so its content sits below that
            // added view; this needs the layout in place, which is why onCreate calls this after
            // super.onCreate.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    public void startCountdown(int seconds, String toast) {
        // The dialog shows the full count first; the message sent below then lowers it at once, so
        // ticks run from seconds-1 down to 0.
        countdownSeconds = seconds;
        smsCodeDialog.setCountdown(countdownSeconds);
        Message message = handler.obtainMessage();
        message.what = 11;
        handler.sendMessage(message);
        ToastUtils.show(toast);
    }

    @Override
    public void finish() {
        // Every exit through finish clears the global unlock flag before the activity closes.
        RiceApp.getGlobalDataBean().setIs_need_unlock(false);
        super.finish();
    }
}
