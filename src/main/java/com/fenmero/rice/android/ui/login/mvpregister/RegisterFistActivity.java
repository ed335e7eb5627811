/*
 * First registration step: the user enters a phone number, which is validated as they type, must
 * accept the service agreement, and passes a slide verification before RegisterTwoActivity is
 * started with the phone and the verification tokens. The agreement line is built from protocol
 * data handed to showRegisterProtocol, with a clickable span for each agreement. A close broadcast
 * carrying the action string that CloseReceiver listens for ties this screen's lifetime to the
 * login flow. initView registers that receiver and onDestroy unregisters it. Both child activities
 * are started with request code 22, and onActivityResult finishes this screen when a child reports
 * LoginFinish.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.base.ExtendBaseLoginActivity;
import com.fenmero.rice.android.ui.login.mvplogin.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.LoadingDialog;
import unnamed.LayoutId;
import unnamed.BasePresenter;
import unnamed.RegisterFistPresenter;
import unnamed.RegisterFistView;
import unnamed.SlideVerifyDialog;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.AppPreferences;
import unnamed.Router;

@LayoutId(R.layout.activity_mvp_register_fist)
public class RegisterFistActivity extends BaseMvpLoginActivity implements RegisterFistView {

    // Finishes this screen when the login flow broadcasts its close action.
    class CloseReceiver extends BroadcastReceiver {
        private CloseReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            RegisterFistActivity.this.finish();
        }
    }

    /**
     * Rebuilt from scratch on each showRegisterProtocol call, then set as the text of
     * tv_agreementDetails.
     */
    private SpannableStringBuilder agreementText;
    private CloseReceiver closeReceiver;

    @BindView(R.id.mvp_register_first_content)
    RelativeLayout rl_registerFistContent;

    @BindView(R.id.tv_register_geshang)
    RelativeLayout rl_registerGeshang;

    @BindView(R.id.rl_register_submit)
    LinearLayout rl_registerSubmit;

    @BindView(R.id.iv_agreement_details)
    TextView tv_agreementDetails;

    @BindView(R.id.mvp_register_logo)
    ImageView iv_AppLogo;

    @BindView(R.id.login_phone_content)
    EditText et_phone;

    @BindView(R.id.login_phone_clear)
    ImageView iv_clear;

    @BindView(R.id.login_phone_striping)
    ImageView iv_loginPhoneStriping;

    @BindView(R.id.cb_service_agreement)
    CheckBox mCbServiceAgreement;
    /**
     * Kept so repeat submits reuse a dialog that is still showing, and so onDestroy can dismiss
     * it.
     */
    SlideVerifyDialog slideValidationDialog;
    String phone = "";
    /**
     * Filled from the logo's position in initView; only index 1, the vertical coordinate, is used,
     * as the start or end point of the keyboard animations.
     */
    int[] logoLocation = {0, 0};
    /**
     * Stays 0 unless the logo has a fixed layout height; it is used to collapse the logo and to
     * restore its height.
     */
    int logoHeight = 0;
    /**
     * Created in initView and cancelled in onDestroy and onRequestError, so those calls need
     * initView to have run first.
     */
    LoadingDialog loadingDialog = null;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true tag makes the keyboard listener skip its next callback and set the tag to false,
        // so later toggles animate.
        this.iv_AppLogo.setTag(true);
        try {
            // getStringExtra returns null when the extra is absent; isEmpty covers both null and
            // "", leaving the field empty in either case. Any exception here is swallowed.
            this.phone = getIntent().getStringExtra("RegisterPhone");
            if (!TextUtils.isEmpty(this.phone)) {
                this.et_phone.setText(this.phone);
            }
        } catch (Exception e) {
        }
        ((RegisterFistPresenter) presenter3).sendRequest("6", "", "", "");
        ((RegisterFistPresenter) presenter3).request("getProtocol");
        Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_register), getString(R.string.label_register_enter)));
    }

    public RegisterFistPresenter createPresenter() {
        return new RegisterFistPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        setPageName(getString(R.string.register_first));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // The receiver must exist before registerCloseReceiver runs, because that method registers
        // this field.
        this.closeReceiver = new CloseReceiver();
        registerCloseReceiver();
        this.loadingDialog = new LoadingDialog(this);
        // The dialog is created and then cancelled at once, so it starts hidden.
        this.loadingDialog.cancel();
        this.et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text drives the state: non-empty input shows the clear button and a
                // white underline, and the submit button is fully opaque only for a valid phone
                // number. Otherwise it stays at 0.7 alpha with the released background.
                String phone = RegisterFistActivity.this.et_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    RegisterFistActivity.this.iv_clear.setVisibility(View.VISIBLE);
                    RegisterFistActivity.this.iv_loginPhoneStriping.setBackgroundResource(R.color.white);
                    if (!StringUtils.isPhoneNumber(phone)) {
                        RegisterFistActivity.this.rl_registerSubmit.setAlpha(0.7f);
                        RegisterFistActivity.this.rl_registerSubmit.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                        return;
                    } else {
                        RegisterFistActivity.this.rl_registerSubmit.setAlpha(1.0f);
                        RegisterFistActivity.this.rl_registerSubmit.setBackgroundResource(R.drawable.selector_dialog_button_bg);
                        return;
                    }
                }
                // Reached only when the trimmed text is empty: hides the clear button, greys the
                // underline and dims submit.
                RegisterFistActivity.this.iv_clear.setVisibility(View.GONE);
                RegisterFistActivity.this.iv_loginPhoneStriping.setBackgroundResource(R.color.gray_838383);
                RegisterFistActivity.this.rl_registerSubmit.setAlpha(0.7f);
                RegisterFistActivity.this.rl_registerSubmit.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires an analytics event each time the trimmed length becomes exactly 1 or
                // exactly 11, so deleting back to one of those lengths fires it again.
                if (s.toString().trim().length() == 1) {
                    Analytics.track(AnalyticsEvent.createWithName(" 注册_输入一位手机号", "click", "register_inputonenumber"));
                } else if (s.toString().trim().length() == 11) {
                    Analytics.track(AnalyticsEvent.createWithName("注册_输入完整手机号", "click", "register_inputallnumber"));
                }
            }
        });
        this.et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Analytics.track(AnalyticsEvent.createWithName("注册_选中手机号输入框", "click", "register_clickphonebutton"));
                }
            }
        });
        // A height of 0 or more is a fixed pixel size; the negative MATCH_PARENT and WRAP_CONTENT
        // values skip this block, leaving logoLocation at 0,0 and logoHeight at 0.
        ViewGroup.LayoutParams layoutParams = this.iv_AppLogo.getLayoutParams();
        if (layoutParams.height >= 0) {
            this.iv_AppLogo.getLocationInWindow(this.logoLocation);
            // Writes into the same array as the line above, so only the on-screen coordinates
            // remain.
            this.iv_AppLogo.getLocationOnScreen(this.logoLocation);
            this.logoHeight = layoutParams.height;
        }
        keyboardHeightListener(this.rl_registerFistContent, new ExtendBaseLoginActivity.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardToggle(boolean visible) {
                // The first callback after onCreate's true tag only clears the flag; no animation
                // runs for it.
                if (((Boolean) RegisterFistActivity.this.iv_AppLogo.getTag()).booleanValue()) {
                    RegisterFistActivity.this.iv_AppLogo.setTag(false);
                    return;
                }
                if (visible) {
                    // Keyboard shown: the logo slides from its screen y to minus its stored height
                    // while fading to transparent. For example, with y 300 and height 120, the
                    // offset moves from 300 to -120 over 400 ms.
                    TranslateAnimation logoAnim = new TranslateAnimation(0.0f, 0.0f, RegisterFistActivity.this.logoLocation[1], -RegisterFistActivity.this.logoHeight);
                    logoAnim.setDuration(400L);
                    AlphaAnimation logoAnimAlpha = new AlphaAnimation(1.0f, 0.0f);
                    logoAnimAlpha.setDuration(400L);
                    // The title block moves by the logo's current measured height, which can
                    // differ from the stored layout height.
                    TranslateAnimation titleAnim = new TranslateAnimation(0.0f, 0.0f, RegisterFistActivity.this.logoLocation[1], -RegisterFistActivity.this.iv_AppLogo.getHeight());
                    titleAnim.setDuration(400L);
                    AnimationSet logoAnimSet = new AnimationSet(true);
                    logoAnimSet.addAnimation(logoAnim);
                    logoAnimSet.addAnimation(logoAnimAlpha);
                    RegisterFistActivity.this.iv_AppLogo.setAnimation(logoAnimSet);
                    RegisterFistActivity.this.rl_registerGeshang.setAnimation(titleAnim);
                    logoAnim.setFillAfter(true);
                    titleAnim.setFillAfter(true);
                    logoAnim.start();
                    titleAnim.start();
                    // When the title animation ends, the logo's height is set to 0 so its space
                    // collapses in the layout while the keyboard is up.
                    titleAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            RegisterFistActivity.this.rl_registerGeshang.clearAnimation();
                            ViewGroup.LayoutParams layoutParams2 = RegisterFistActivity.this.iv_AppLogo.getLayoutParams();
                            layoutParams2.height = 0;
                            RegisterFistActivity.this.iv_AppLogo.setLayoutParams(layoutParams2);
                        }
                    });
                    return;
                }
                // Keyboard hidden: the stored height is restored before the reverse animation, so
                // the logo takes space again and slides and fades back in over 400 ms.
                ViewGroup.LayoutParams layoutParams3 = RegisterFistActivity.this.iv_AppLogo.getLayoutParams();
                layoutParams3.height = RegisterFistActivity.this.logoHeight;
                RegisterFistActivity.this.iv_AppLogo.setLayoutParams(layoutParams3);
                TranslateAnimation logoAnim2 = new TranslateAnimation(0.0f, 0.0f, -RegisterFistActivity.this.logoHeight, RegisterFistActivity.this.logoLocation[1]);
                logoAnim2.setDuration(400L);
                AlphaAnimation logoAnimAlpha2 = new AlphaAnimation(0.0f, 1.0f);
                logoAnimAlpha2.setDuration(400L);
                TranslateAnimation titleAnim2 = new TranslateAnimation(0.0f, 0.0f, -RegisterFistActivity.this.iv_AppLogo.getHeight(), RegisterFistActivity.this.logoLocation[1]);
                titleAnim2.setDuration(400L);
                AnimationSet logoAnimSet2 = new AnimationSet(true);
                logoAnimSet2.addAnimation(logoAnim2);
                logoAnimSet2.addAnimation(logoAnimAlpha2);
                RegisterFistActivity.this.iv_AppLogo.setAnimation(logoAnimSet2);
                RegisterFistActivity.this.rl_registerGeshang.setAnimation(titleAnim2);
                logoAnim2.setFillAfter(true);
                titleAnim2.setFillAfter(true);
            }
        });
    }

    @OnClick({2131297326, 2131297823, 2131297015, 2131297074, 2131297073, 2131296786})
    @Override
    public void widgetClick(View v) {
        // Dispatches on the clicked view's id; any id without a case is ignored.
        switch (v.getId()) {
            case R.id.mvp_register_first_content:
                hideInputSoft(this.rl_registerFistContent);
                return;
            case R.id.mvp_register_first_back_rl:
                if (this.rl_registerFistContent != null) {
                    hideInputSoft(this.rl_registerFistContent);
                }
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_register), getString(R.string.label_register_close)));
                // This action string is also the one CloseReceiver listens for, so the broadcast
                // reaches any receiver registered with it, including this screen's own.
                Intent intent = new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
                intent.putExtra("LoginStatus", "close");
                sendBroadcast(intent, null);
                // When the login flow was entered from the splash screen, MainActivity is started
                // before this screen finishes, and the stored source is reset to "".
                if (AppPreferences.getLoginSource().equals("Splash")) {
                    startActivity(new Intent(this, MainActivity.class));
                    AppPreferences.setLoginSource("");
                }
                finish();
                return;
            case R.id.login_phone_clear:
                this.et_phone.setText("");
                return;
            case R.id.rl_register_submit:
                // Checks run in order, empty, then phone format, then agreement checkbox, and only
                // the first failure is shown as a toast.
                String phone = this.et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.phone_empty);
                    return;
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(R.string.phone_formal_error);
                    return;
                } else if (!this.mCbServiceAgreement.isChecked()) {
                    ToastUtils.show(R.string.agreement_contract);
                    return;
                } else {
                    // The phone is stored before verification, so it is saved even if the slide
                    // check is later abandoned.
                    AppPreferences.setLoginPhone(phone);
                    showSlideVerification();
                    Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_register), getString(R.string.label_register_submit)));
                    return;
                }
            case R.id.tv_password_login:
                String phone_new = this.et_phone.getText().toString().trim();
                // The phone is handed to the login screen only when it is a valid number;
                // otherwise the stored value is left as it was.
                if (!TextUtils.isEmpty(phone_new) && StringUtils.isPhoneNumber(phone_new)) {
                    AppPreferences.setLoginPhone(phone_new);
                }
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_register), getString(R.string.label_register_login)));
                Intent intentpass = new Intent(this, LoginActivity.class);
                intentpass.putExtra("LoginFinish", "RegisterFistActivity");
                // Shares request code 22 with startVerify; onActivityResult finishes this screen
                // if either child returns LoginFinish true.
                startActivityForResult(intentpass, 22);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent or a missing or false LoginFinish extra leaves this screen open.
        if (requestCode == 22 && data != null && data.getBooleanExtra("LoginFinish", false)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initView created loadingDialog; the slide dialog is dismissed only if one was
        // ever created.
        this.loadingDialog.cancel();
        if (this.slideValidationDialog != null) {
            this.slideValidationDialog.dismiss();
        }
        unregisterCloseReceiver();
    }

    @Override
    public void onRequestError(int errCode, String errTitle, String requestName) {
        // Hides any loading indicator and shows the server's error title as the toast text.
        this.loadingDialog.cancel();
        ToastUtils.showMessage(errTitle);
    }

    private void showSlideVerification() {
        // A new dialog is built only when none exists or the old one is closed, so repeat submits
        // cannot stack dialogs.
        if (this.slideValidationDialog == null || !this.slideValidationDialog.isShowing()) {
            this.slideValidationDialog = new SlideVerifyDialog(this);
            this.slideValidationDialog.verify(this, new SlideVerifyDialog.Listener() {
                @Override
                public void onResult(int slideStatus, String accessToken, String verificationToken) {
                    // Only status 1 continues the flow; any other status does nothing here.
                    if (slideStatus == 1) {
                        Analytics.track(AnalyticsEvent.create(RegisterFistActivity.this.getString(R.string.category_login), RegisterFistActivity.this.getString(R.string.action_register), RegisterFistActivity.this.getString(R.string.label_slide_validation_passed)));
                        // The phone is read again from the field at callback time rather than
                        // taken from the click.
                        String phone = RegisterFistActivity.this.et_phone.getText().toString().trim();
                        // accessToken becomes the slide token, verificationToken becomes random,
                        // and the register argument, which fills the Countdown extra, is always ""
                        // here.
                        RegisterFistActivity.this.startVerify(phone, accessToken, "", verificationToken);
                    }
                }
            });
            this.slideValidationDialog.show();
        }
    }

    @Override
    public void showRegisterProtocol(UserLoginRegisterProtocol protocol) {
        List<UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean> urlBeans = null;
        StringBuilder sb;
        String agreementName = null;
        // The name list is built only when the whole chain of getters is non-null; names are
        // joined with commas, each in book-title brackets, after the prefix.
        if (!(protocol == null || protocol.getPrivateX() == null || protocol.getPrivateX().getRegister() == null || protocol.getPrivateX().getRegister().getUrl() == null)) {
            urlBeans = protocol.getPrivateX().getRegister().getUrl();
            sb = new StringBuilder();
            sb.append("请先阅读");
            for (int i = 0; i < urlBeans.size(); i++) {
                UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBeanTemp = urlBeans.get(i);
                if (i != 0) {
                    sb.append(",");
                }
                sb.append("《").append(urlBeanTemp.getName()).append("》");
            }
            agreementName = sb.toString();
        }
        // Either a null chain or an empty URL list (which leaves only the prefix) falls back to
        // one built-in agreement whose target is the base URL plus the notation path, so urlBeans
        // is never null below.
        if (TextUtils.isEmpty(agreementName) || "请先阅读".equals(agreementName)) {
            agreementName = "请先阅读《网络服务协议》";
            urlBeans = new ArrayList<>();
            UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBeanTemp1 = new UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean();
            urlBeanTemp1.setName("网络服务协议");
            sb = new StringBuilder();
            sb.append(API.getBaseUrl()).append("/api/v1/auth/regist/notation");
            urlBeanTemp1.setTarget(sb.toString());
            urlBeans.add(urlBeanTemp1);
        }
        this.agreementText = new SpannableStringBuilder();
        this.agreementText.append((CharSequence) agreementName);
        for (int i2 = 0; i2 < urlBeans.size(); i2++) {
            final UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean url = urlBeans.get(i2);
            // Each span opens its agreement through Router and is drawn underlined in t_color_7.
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Router.open(url.getName(), url.getTarget());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(RegisterFistActivity.this.getResources().getColor(R.color.t_color_7));
                }
            };
            // The span covers just the name, not its brackets. For example, the prefix is 4
            // characters and the first bracket sits at index 4, so a 6-character first name spans
            // indexes 5 to 11.
            int startNumberIndex = agreementName.indexOf(url.getName());
            int endNumberIndex = 0;
            // If the name is not found, start and end are both 0, giving an empty span that cannot
            // be clicked.
            if (startNumberIndex <= -1) {
                startNumberIndex = 0;
            } else {
                endNumberIndex = startNumberIndex + url.getName().length();
            }
            this.agreementText.setSpan(clickSpan, startNumberIndex, endNumberIndex, 33);
            // LinkMovementMethod is what lets the TextView deliver taps to ClickableSpans; without
            // it the links would not respond.
            this.tv_agreementDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.tv_agreementDetails.setText(this.agreementText);
    }

    /**
     * Passes the phone and tokens to RegisterTwoActivity as extras, marking the jump type as
     * StartVerify.
     */
    public void startVerify(String phone, String slideToken, String register, String random) {
        Intent intent = new Intent(this, RegisterTwoActivity.class);
        intent.putExtra("SlidingCode", slideToken);
        intent.putExtra("random", random);
        intent.putExtra("PhoneStr", phone);
        intent.putExtra("RegisterJumpType", "StartVerify");
        intent.putExtra("Countdown", register);
        startActivityForResult(intent, 22);
    }

    @Override
    public void onBackPressed() {
        // Runs the same close sequence as the back button in widgetClick, except for the
        // splash-source check.
        super.onBackPressed();
        if (this.rl_registerFistContent != null) {
            hideInputSoft(this.rl_registerFistContent);
        }
        Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_register), getString(R.string.label_register_close)));
        Intent intent = new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
        intent.putExtra("LoginStatus", "close");
        sendBroadcast(intent, null);
        finish();
    }

    /**
     * Listens for the same action that both close paths broadcast, so any screen sending it also
     * finishes this one.
     */
    private void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
        registerReceiver(this.closeReceiver, intentFilter);
    }

    /**
     * Needs the receiver registered in initView; onDestroy is the only caller.
     */
    private void unregisterCloseReceiver() {
        unregisterReceiver(this.closeReceiver);
    }
}
