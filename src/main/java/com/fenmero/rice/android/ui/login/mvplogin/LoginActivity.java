/*
 * Runs a phone-and-password login screen and hands valid input to a LoginPresenter. It receives
 * the presenter's answers through onLoginResult, onError and showProtocol. onCreate asks the
 * presenter for the agreement list, and showProtocol turns that list, or a local fallback, into
 * clickable links under the form. Two text watchers dim or light the submit button from both
 * fields, and a keyboard listener moves the logo and input block up when the keyboard shows and
 * back when it hides. A successful login and a finished forgot-password flow both leave through
 * finishWithLoginResult.
 */
package com.fenmero.rice.android.ui.login.mvplogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.fenmero.rice.android.api.entity.login.LoginPass;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.base.ExtendBaseLoginActivity;
import com.fenmero.rice.android.ui.login.mvpverify.VerifyActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BaseClickableSpan;
import unnamed.LoginView;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ToastUtils;
import unnamed.BasePresenter;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.LayoutId;
import unnamed.LoginPresenter;
import unnamed.KeyboardUtils;
import unnamed.LoadingDialog;

/**
 * 登录页面
 */
@LayoutId(value = R.layout.activity_mvp_login)
public class LoginActivity extends BaseMvpLoginActivity implements LoginView {


    /**
     * Besides showing the logo, its tag holds a Boolean that the keyboard listener reads and
     * clears to skip one animation.
     */
    @BindView(R.id.login_logo_iv)
    ImageView iv_AppLogo;
    @BindView(R.id.rl_open_journey_wealth)
    LinearLayout rl_openJourneyWealth; //登录
    @BindView(R.id.iv_agreement_details)
    TextView tv_agreementDetails; //服务协议说明
    /**
     * The tag holds a Boolean that selects the toggle branch: true after a tap that masked the
     * password, false after one that revealed it. initView starts it at false, so the first tap
     * masks.
     */
    @BindView(R.id.iv_reacquire)
    ImageView iv_reacquire; //小眼睛
    @BindView(R.id.login_password_content)
    EditText et_password; //密码
    @BindView(R.id.login_phone_content)
    EditText et_phone; //手机号码
    @BindView(R.id.mvp_login_input_content)
    RelativeLayout rl_loginInputContent; //输入框
    @BindView(R.id.mvp_login_phone_rl)
    RelativeLayout rl_loginPhone;
    @BindView(R.id.login_password_clear)
    ImageView iv_passwordClear;
    @BindView(R.id.login_phone_clear)
    ImageView iv_phoneClear;
    @BindView(R.id.mvp_login_content)
    RelativeLayout rl_loginContent; //外层的东西
    @BindView(R.id.cb_service_agreement)
    CheckBox mCbServiceAgreement; //是否同意服务协议
    @BindView(R.id.login_phone_striping)
    ImageView iv_phoneStriping;//号码输入框下边的灰色条
    @BindView(R.id.login_password_striping)
    ImageView iv_passwordStriping;//密码输入框下边的灰色条
    /**
     * Rebuilt from scratch on every showProtocol call.
     */
    private SpannableStringBuilder agreementText; //协议文本

    /**
     * Filled once in initView, and only index 1, the vertical coordinate, is used as the start or
     * end offset of the logo and input translations.
     */
    int[] location = new int[2]; //获取logo位置
    LoadingDialog loadingDialog;

    /**
     * Stays 0 unless the logo's layout height is a fixed size. The negative MATCH_PARENT and
     * WRAP_CONTENT constants fail the check in initView. The value is written back when the
     * keyboard hides.
     */
    int appLogoHeight = 0; //logo 的高度

    /**
     * Other methods cast presenter3 to LoginPresenter, so the presenter in use must be a
     * LoginPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records entry to the login page. The agreement list requested next comes back through
        // showProtocol.
        Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_enter_login)));
        //首次键盘状态回调时不做动画
        iv_AppLogo.setTag(true);
        ((LoginPresenter) presenter3).requestProtocol(this, "getProtocol");
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {

    }

    /**
     * Kept separate from createPresenter so the concrete presenter type is built in one place.
     */
    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, not only on creation, so the title is reapplied whenever the screen
        // returns to the foreground.
        setTitleText(getString(R.string.login_label));
    }

    @Override
    public void initView() {
        iv_reacquire.setTag(false);
        // Created and cancelled at once so it starts hidden. The submit path shows it, and every
        // result or error cancels it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.cancel();
        //密码输入框文本监听
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            // Reads both fields, not just the edited one, so the button state always reflects the
            // pair. Example: a valid phone with password "abc12" (5 characters) keeps alpha 0.7,
            // and typing a sixth character lights it to 1 and tracks an event. The event repeats
            // on every keystroke while the pair stays valid.
            @Override
            public void afterTextChanged(Editable editable) {
                String phone_number = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    iv_passwordClear.setVisibility(View.VISIBLE);
                    iv_passwordStriping.setBackgroundResource(R.color.white);
                    // The same rule of a valid phone and a trimmed password of 6 to 20 characters
                    // appears in the phone watcher and in the submit checks; all three must change
                    // together.
                    if (StringUtils.isPhoneNumber(phone_number) && !TextUtils.isEmpty(phone_number) && password.length() <= 20 && password.length() >= 6) {
                        rl_openJourneyWealth.setAlpha(1);
                        rl_openJourneyWealth.setBackgroundResource(R.drawable.selector_dialog_button_bg);
                        AnalyticsEvent designWork = AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_password_login_enter_password));
                        Analytics.track(designWork);
                    } else {
                        // Only the look changes; the button stays clickable, and the submit checks
                        // show the reason by toast.
                        rl_openJourneyWealth.setAlpha(0.7f);
                        rl_openJourneyWealth.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                    }
                } else {
                    // An empty password hides the clear icon and turns the underline grey.
                    iv_passwordClear.setVisibility(View.GONE);
                    iv_passwordStriping.setBackgroundResource(R.color.gray_838383);
                    rl_openJourneyWealth.setAlpha(0.7f);
                    rl_openJourneyWealth.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                }
            }
        });
        // Each field shows its clear icon only while focused and non-empty, and gaining focus also
        // hides the other field's icon, so at most one icon shows at a time.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    iv_passwordClear.setVisibility(View.VISIBLE);
                } else {
                    iv_passwordClear.setVisibility(View.GONE);
                }
                if (iv_phoneClear.getVisibility() == View.VISIBLE) {
                    iv_phoneClear.setVisibility(View.GONE);
                }
                // Tracked on every gain of focus, not just the first.
                if (hasFocus)
                    Analytics.track(AnalyticsEvent.createClickEvent("登录_选中密码输入框", "click", "login_clickpasswordbutton"));
            }
        });

        // Mirrors the password focus rule for the phone field, without an analytics event.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    iv_phoneClear.setVisibility(View.VISIBLE);
                } else {
                    iv_phoneClear.setVisibility(View.GONE);
                }
                if (iv_passwordClear.getVisibility() == View.VISIBLE) {
                    iv_passwordClear.setVisibility(View.GONE);
                }
            }
        });

        //手机号输入框文本监听
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            // Same rule as the password watcher, but the event tracked on success carries the
            // phone label instead of the password label.
            @Override
            public void afterTextChanged(Editable editable) {
                String phone_number = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (!TextUtils.isEmpty(phone_number)) {
                    iv_phoneClear.setVisibility(View.VISIBLE);
                    iv_phoneStriping.setBackgroundResource(R.color.white);
                    if (StringUtils.isPhoneNumber(phone_number) && !TextUtils.isEmpty(password) && password.length() <= 20 && password.length() >= 6) {
                        rl_openJourneyWealth.setAlpha(1);
                        rl_openJourneyWealth.setBackgroundResource(R.drawable.selector_dialog_button_bg);
                        AnalyticsEvent designWork = AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_password_login_enter_phone));
                        Analytics.track(designWork);
                    } else {
                        rl_openJourneyWealth.setAlpha(0.7f);
                        rl_openJourneyWealth.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                    }
                } else {
                    iv_phoneClear.setVisibility(View.GONE);
                    iv_phoneStriping.setBackgroundResource(R.color.gray_838383);
                    rl_openJourneyWealth.setAlpha(0.7f);
                    rl_openJourneyWealth.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                }

            }
        });
        // Captures the logo geometry once, at init, before the keyboard has moved anything.
        ViewGroup.LayoutParams layoutParams = iv_AppLogo.getLayoutParams();
        if (layoutParams.height >= 0) {
            // getLocationOnScreen writes into the same array afterwards, so location ends up
            // holding screen coordinates.
            iv_AppLogo.getLocationInWindow(location);
            iv_AppLogo.getLocationOnScreen(location);
            appLogoHeight = layoutParams.height;
        }
        // A mark of true runs the collapse branch and false runs the restore branch.
        keyboardHeightListener(rl_loginContent, new ExtendBaseLoginActivity.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardToggle(boolean mark) {
                // While the tag is true, a callback only flips it to false and returns, so one
                // keyboard state change goes unanimated.
                if ((boolean) iv_AppLogo.getTag()) {
                    iv_AppLogo.setTag(false);
                    return;
                }
                if (mark) {
                    // Example: with location[1] = 300 and appLogoHeight = 200, the logo travels
                    // from offset 300 to -200 while fading from 1 to 0 over 400 ms, and the input
                    // block travels from 300 to minus the logo's current measured height.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, location[1], -appLogoHeight);
                    animation.setDuration(400);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(400);
                    TranslateAnimation animation1 = new TranslateAnimation(0, 0, location[1], -iv_AppLogo.getHeight());
                    animation1.setDuration(400);
                    // true makes both animations in the set share one interpolator.
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(animation);
                    animationSet.addAnimation(alphaAnimation);
                    iv_AppLogo.setAnimation(animationSet);
                    rl_loginInputContent.setAnimation(animation1);
                    // fillAfter keeps each translated view at its end position until the animation
                    // is cleared.
                    animation.setFillAfter(true);
                    animation1.setFillAfter(true);
                    animation.start();
                    animation1.start();
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The animation is cleared and the logo's height is then set to 0, so
                            // the layout itself pulls the inputs up into the logo's space rather
                            // than leaving them held by a translation.
                            rl_loginInputContent.clearAnimation();
                            ViewGroup.LayoutParams layoutParams = iv_AppLogo.getLayoutParams();
                            layoutParams.height = 0;
                            iv_AppLogo.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    // Gives the logo back the height captured in initView before running the
                    // reverse animations.
                    ViewGroup.LayoutParams layoutParams = iv_AppLogo.getLayoutParams();
                    layoutParams.height = appLogoHeight;
                    iv_AppLogo.setLayoutParams(layoutParams);
                    // Mirrors the collapse animations in reverse, with the logo fading from 0 back
                    // to 1. No listener is attached here, so nothing is reset when they end.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, -appLogoHeight, location[1]);
                    animation.setDuration(400);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(400);
                    TranslateAnimation animation1 = new TranslateAnimation(0, 0, -iv_AppLogo.getHeight(), location[1]);
                    animation1.setDuration(400);
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(animation);
                    animationSet.addAnimation(alphaAnimation);
                    iv_AppLogo.setAnimation(animationSet);
                    rl_loginInputContent.setAnimation(animation1);
                    animation.setFillAfter(true);
                    animation1.setFillAfter(true);
                }

            }
        });
        // The phone of the last successful login takes priority over the last typed phone. setText
        // fires the phone watcher, which updates the clear icon and button state for the
        // pre-filled text.
        if (!AppPreferences.getLoginPhone().equals("")) {
            et_phone.setText(AppPreferences.getLoginPhone());
        } else if (!AppPreferences.getInputPhone().equals("")) {
            et_phone.setText(AppPreferences.getInputPhone());
        }
    }

    /**
     * The handled views are listed as raw integer ids, so they must stay in step with the R.id
     * cases in the switch below.
     */
    @OnClick({2131297319, 2131297721, 2131297068, 2131296786, 2131297089, 2131297015, 2131296845, 2131297012})
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reacquire: //切换密码可见
                // Chooses the branch from the tag, then flips the tag, the eye icon and the
                // transformation together so they never disagree.
                if (!(boolean) iv_reacquire.getTag()) {
                    //看不到密码
                    iv_reacquire.setImageResource(R.drawable.password_hide);
                    iv_reacquire.setTag(true);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    //看得到密码
                    iv_reacquire.setImageResource(R.drawable.password_show);
                    iv_reacquire.setTag(false);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is put back after the
                // last character when there is text.
                String pswd = et_password.getText().toString();
                if (pswd != null) {
                    if (pswd.length() != 0) {
                        et_password.setSelection(pswd.length());
                    }
                }
                break;
            case R.id.login_password_clear:
                // Clearing fires the password watcher, which hides the icon and dims the button.
                et_password.setText("");
                break;
            case R.id.login_phone_clear:
                et_phone.setText("");
                break;
            case R.id.rl_open_journey_wealth: //登录
                // The checks run in order and the first failure toasts and returns: empty phone,
                // bad phone format, empty password, length outside 6 to 20, then the unchecked
                // agreement box. For example, "12345" fails the length check.
                String phoneNumber = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // The keyboard is hidden whether or not the checks pass.
                KeyboardUtils.hideKeyboard(et_password);
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(R.string.phone_empty);
                    return;
                } else if (!StringUtils.isPhoneNumber(phoneNumber)) {
                    ToastUtils.show(R.string.phone_formal_error);
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.password_empty);
                    return;
                } else if (password.length() > 20 || password.length() < 6) {
                    ToastUtils.show(R.string.password_formal_error);
                    return;
                }
                if (!mCbServiceAgreement.isChecked()) {
                    ToastUtils.show(R.string.agreement_contract);
                    return;
                }
                // Stored before the request, so the phone pre-fills next time even if this login
                // fails.
                AppPreferences.setInputPhone(phoneNumber);
                // The login is tagged with the button's id as a string; onLoginResult treats a
                // result as success only when this tag comes back with status 1.
                loadingDialog.show(); //弹出正在登陆
                ((LoginPresenter) presenter3).login(LoginActivity.this, phoneNumber, password, String.valueOf(R.id.rl_open_journey_wealth));
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_password_login_submit)));
                break;
            // Tapping the background hides the keyboard.
            case R.id.mvp_login_content:
                hideInputSoft(rl_loginContent);
                break;
            case R.id.tv_forget_password: //忘记密码
                // Only a non-empty, valid phone is stored as the input phone. VerifyActivity is
                // then opened with request code 22, and its answer is handled in onActivityResult.
                String phone_number = et_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone_number) && StringUtils.isPhoneNumber(phone_number)) {
                    AppPreferences.setInputPhone(phone_number);
                }
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_forget), getString(R.string.label_login_forget)));
                startActivityForResult(new Intent(this, VerifyActivity.class), 22);
                break;
            case R.id.mvp_title_bar: //标题栏
                // Finishes without setting a result.
                finish();
                break;
        }
    }

    /**
     * Cancels the loading dialog and shows the server message; status and tag are not used.
     */
    @Override
    public void onError(int status, String msg, String tag) {
        loadingDialog.cancel(); //关闭进度条
        ToastUtils.showText(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog's window does not outlive the activity.
        loadingDialog.dismiss();
    }

    @Override
    public void onLoginResult(int login_status, ApiResponse<LoginPass> data, String tag) {
        loadingDialog.cancel();//关闭进度条
        if (tag.equals(String.valueOf(R.id.rl_open_journey_wealth)) && login_status == 1) {
            String phone = et_phone.getText().toString().trim();
            AppPreferences.setLoginPhone(phone); //缓存登录用户信息
            AnalyticsEvent analyticsEvent = AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_password_login_successful));
            Analytics.track(analyticsEvent);
            // Success is broadcast with the action string
            // "com.fenmero.rice.android.ui.login.mvplogin.LoginActivity" and the extra
            // LoginStatus=success, so receivers must listen for exactly that action and extra.
            Intent intent = new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
            intent.putExtra("LoginStatus", "success");
            sendBroadcast(intent, null);
            // When the login was entered from the source "Splash", the main screen is opened and
            // the source is cleared, so a later login does not open it again.
            String mTarget = AppPreferences.getLoginSource(); //进入登录页的来源
            if (mTarget.equals("Splash")) {
                startActivity(new Intent(this, MainActivity.class));
                AppPreferences.setLoginSource("");
            }
            AppPreferences.setLoginPhone(phone);
            // Returns result code 22 with LoginFinish=true to whatever opened this screen.
            finishWithLoginResult();
        } else {
            Analytics.track(AnalyticsEvent.create(getString(R.string.category_login), getString(R.string.action_login), getString(R.string.label_password_login_failure)));
            AppPreferences.setLogin(false); //标记未登录
            ToastUtils.show(R.string.login_failure);
        }
    }

    /**
     * Builds the lead-in text followed by each name in 《》 brackets, separated by commas. Example:
     * names A and B give lead-in《A》,《B》. The result is then made clickable in the agreement text
     * view.
     */
    @Override
    public void showProtocol(UserLoginRegisterProtocol data) {
        //1.准备协议数据
        String agreement = null;
        List<UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean> urlBeans = null;
        if (data != null && data.getPrivateX() != null && data.getPrivateX().getRegister() != null) {
            urlBeans = data.getPrivateX().getRegister().getUrl();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("请先阅读");
            for (int i = 0; i < urlBeans.size(); i++) {
                UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBean = urlBeans.get(i);
                if (i != 0) {
                    stringBuilder.append(",");
                }

                stringBuilder.append("《");
                stringBuilder.append(urlBean.getName());
                stringBuilder.append("》");
            }
            agreement = stringBuilder.toString();
        }
        //2.服务器返回的数据为空或者数据异常时 本地拼接数据
        if (TextUtils.isEmpty(agreement) || "请先阅读".equals(agreement)) {
            agreement = "请先阅读《网络服务协议》";
            urlBeans = new ArrayList<>();
            UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBean = new UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean();
            urlBean.setName("网络服务协议");
            urlBean.setTarget(API.getBaseUrl() + "/api/v1/auth/regist/notation");
            urlBeans.add(urlBean);
        }
        agreementText = new SpannableStringBuilder();
        agreementText.append(agreement);
        //设置点击跳转协议
        int size = urlBeans != null ? urlBeans.size() : 0;
        for (int i = 0; i < size; i++) {
            UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBean = urlBeans.get(i);
            int start = 0;
            int end = 0;

            // Each span is placed at the first occurrence of its name. If the name is missing,
            // start and end stay 0 and the span is empty; two entries with the same name both land
            // on the first occurrence.
            int index = agreement.indexOf(urlBean.getName());
            if (index > -1) {
                start = index;
                end = start + urlBean.getName().length();
            }
            agreementText.setSpan(new BaseClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The captured entry's name and target are passed to Router when the link is
                    // tapped.
                    Router.open(urlBean.getName(), urlBean.getTarget());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    // Draws each link underlined in the t_color_7 colour.
                    ds.setColor(LoginActivity.this.getResources().getColor(R.color.t_color_7));
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A LinkMovementMethod is needed for taps on ClickableSpan text to reach onClick.
            tv_agreementDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The text is set once, after all spans are in place.
        tv_agreementDetails.setText(agreementText);

    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, without setting a result.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 22:
                if (data != null && data.getBooleanExtra("LoginFinish", false)) {
                    finishWithLoginResult();
                }
                break;
        }
    }

    /**
     * Uses result code 22 rather than RESULT_OK, so callers must check for that code and the
     * LoginFinish extra. Because the verify flow's result comes back through here, a finish from
     * that screen reaches this screen's caller as well.
     */
    private void finishWithLoginResult() {
        Intent intent = new Intent();
        intent.putExtra("LoginFinish", true);
        setResult(22, intent);
        finish();
    }
}
