/*
 * Runs the registration step where the user enters the SMS code that was sent to their phone.
 * initData reads intent extras and either requests a code at once (jump type StartVerify) or
 * resumes a countdown passed in. onCreate asks the presenter for the registration protocol, which
 * showRegisterProtocol renders as clickable links. Clicks arrive in widgetClick and become
 * presenter calls tagged with a request code string; results come back through onRequestResult and
 * are routed by that tag. Resending a code by SMS or voice first passes a slide verification
 * dialog. A verified code opens step three for a result, and a LoginFinish result is passed back
 * up the chain.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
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
import com.fenmero.rice.android.api.entity.login.SmsVerification;
import com.fenmero.rice.android.mvpbase.BaseMvpActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.FingerprintVerifier;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ToastUtils;
import unnamed.BasePresenter;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.SlideVerifyDialog;
import unnamed.RegisterTwoPresenter;
import unnamed.RegisterTwoView;
import unnamed.LayoutId;
import unnamed.LoadingDialog;

/**
 * 提交验证码页面
 */
@LayoutId(R.layout.activity_mvp_register_two)
public class RegisterTwoActivity extends BaseMvpActivity implements RegisterTwoView{

    /**提交验证码输入框*/
    @BindView(R.id.register_security_code)
    EditText et_securityCode;
    /**提交验证码输入框删除按钮*/
    @BindView(R.id.register_two_code_clear)
    ImageView iv_registerCodeClear;
    /**重新获取验证码*/
    @BindView(R.id.tv_register_two_reacquire)
    TextView tv_verifyReacquire;
    /**语音播报验证码*/
    @BindView(R.id.tv_try_voice_input)
    TextView tv_tryVoiceInput;
    /**下一步按钮*/
    @BindView(R.id.rl_next_step)
    LinearLayout rl_nextStep;
    /**验证码分割线*/
    @BindView(R.id.register_security_striping)
    ImageView iv_registerSecurityStriping;
    /**注册页面父容器*/
    @BindView(R.id.mvp_register_two_content)
    RelativeLayout rl_registerTwoContent;

    /**
     * Receives the spannable protocol text built in showRegisterProtocol, together with the link
     * movement method that makes its spans respond to taps.
     */
    @BindView(R.id.iv_agreement_details)
    TextView tv_agreementDetails;

    /**自定义Loading动画*/
    LoadingDialog loadingDialog;
    /**验证码使用的方式*/
    String lastVerifyType = "";
    /**滑动验证返回的 SlideCode*/
    String slidingCode = "";
    /**TextView 格式化对象*/
    private SpannableStringBuilder protocolText;
    /**滑动验证返回的校验凭证*/
    private String randomToken;

    /**手机号*/
    String phone = "";
    /**注册跳转类型*/
    String jumpType = "";
    /**验证码倒计时*/
    String countdown = "";
    /**滑动验证对话框*/
    SlideVerifyDialog slideDialog;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own presenter; every later call
        // casts presenter to RegisterTwoPresenter, so the returned object must be of that type.
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取注册协议
        ((RegisterTwoPresenter) presenter).loadProtocol("getProtocol");

        // Records that the user reached the code entry page; this runs once for each creation of
        // the activity.
        Analytics.track(AnalyticsEvent.ofName("注册_抵达验证码页面","click", "register_2ndarrive"));
    }

    /**创建注册第二步的 Presenter*/
    public RegisterTwoPresenter newPresenter() {
        return new RegisterTwoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All five extras may be absent, in which case the fields become null; jumpType is only
        // compared with equals on a literal, so a null value just selects the else branch.
        Intent intent = getIntent();
        this.slidingCode = intent.getStringExtra("SlidingCode");
        this.phone = intent.getStringExtra("PhoneStr");
        this.jumpType = intent.getStringExtra("RegisterJumpType");
        this.countdown = intent.getStringExtra("Countdown");
        //获取校验凭证
        this.randomToken = intent.getStringExtra("random");
        // With StartVerify no code has been sent yet, so one is requested at once, tagged with the
        // reacquire view id as a string; onRequestResult matches that tag and cancels the loading
        // dialog shown here.
        if ("StartVerify".equals(this.jumpType)) {
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.show();
            ((RegisterTwoPresenter) presenter).sendSmsCode("6"
                    , phone
                    , this.slidingCode
                    , randomToken
                    , String.valueOf(R.id.tv_register_two_reacquire));
        } else {
            //继续重新获取验证码的倒计时
            if (StringUtils.isNumeric(this.countdown)) {
                ((RegisterTwoPresenter) presenter).reacquireCountdown = Integer.valueOf(this.countdown);
                // When a numeric countdown was passed in, it is written into the presenter and a
                // message with what 11 and the reacquire view id in arg1 is sent to the
                // presenter's handler, so the reacquire timer continues from the previous screen
                // instead of restarting.
                Message msg = ((RegisterTwoPresenter) presenter).handler.obtainMessage();
                msg.what = 11;
                msg.arg1 = R.id.tv_register_two_reacquire;
                ((RegisterTwoPresenter) presenter).handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the title on every start, so the text is restored after the activity returns from
        // the background.
        setTitleText(getString(R.string.register_verify));
    }

    @Override
    public void initListeners() {
        // Depends on jumpType already being read in initData. The StartVerify path created and
        // showed loadingDialog there, so only the other path creates one here, cancelled at once.
        // This lets widgetClick, onRequestResult and onDestroy call it without a null check.
        if (!"StartVerify".equals(this.jumpType)) {
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.cancel();
        }
        /*
        * 注册 验证码输入框 监听器
        */
        this.et_securityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again instead of using the editable argument, and trims it, so
                // spaces alone count as empty and hide the clear button.
                String securityCode = et_securityCode
                        .getText()
                        .toString()
                        .trim();

                if (!TextUtils.isEmpty(securityCode)){
                    iv_registerCodeClear.setVisibility(View.VISIBLE);
                    iv_registerSecurityStriping.setBackgroundResource(R.color.white);
                    // Only a code of exactly six characters gets the full-alpha, active button
                    // background; for example 12345 stays at 0.7 alpha. The click handler enforces
                    // the same length rule.
                    if (!TextUtils.isEmpty(securityCode) && securityCode.length() == 6) {
                        rl_nextStep.setAlpha(1f);
                        rl_nextStep.setBackgroundResource(R.drawable.selector_dialog_button_bg);
                    } else {
                        rl_nextStep.setAlpha((0.7f));
                        rl_nextStep.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                    }
                } else {
                    iv_registerCodeClear.setVisibility(View.GONE);
                    iv_registerSecurityStriping.setBackgroundResource(R.color.gray_83);
                    rl_nextStep.setAlpha((0.7f));
                    rl_nextStep.setBackgroundResource(R.drawable.bg_dialog_button_gradient_release);
                }

                // Fires after every text change, including clearing the field, not only when six
                // characters are reached.
                Analytics.track(AnalyticsEvent.ofName("注册_输入完整验证码","click","register_inputallverficode"));
            }
        });
        /*
         * 注册 验证码输入框 FocusChange监听器
         */
        this.et_securityCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Analytics.track(AnalyticsEvent.ofName("注册_选中验证码输入框","click","register_clickverficodebutton"));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_next_step
            , R.id.mvp_register_two_content
            , R.id.register_two_code_clear
            , R.id.iv_agreement_details
            , R.id.rl_try_voice_input
            , R.id.tv_register_two_reacquire
            , R.id.mvp_register_two_title_rl})
    public void widgetClick(View v) {
        // Each case is a view id listed in the OnClick annotation above. Ids not listed there
        // never reach this method from Butter Knife.
        switch (v.getId()) {
            // Taps on protocol names are handled by the ClickableSpans that showRegisterProtocol
            // sets, through LinkMovementMethod, so this case does nothing.
            case R.id.iv_agreement_details:
                break;
            // Setting empty text triggers afterTextChanged, which hides this clear button and dims
            // the next step button.
            case R.id.register_two_code_clear:
                this.et_securityCode.setText("");
                break;
            case R.id.rl_next_step:
                String securityCode = this.et_securityCode.getText().toString().trim();
                // The phone sent for verification is the stored login phone, not the PhoneStr
                // extra kept in the phone field, which this local variable shadows.
                String phone = AppPreferences.getLoginPhone();

                // Empty and wrong-length codes are rejected with distinct toasts before any
                // request is made, so the loading dialog is shown only for six-character input.
                if (TextUtils.isEmpty(securityCode)) {
                    ToastUtils.show(R.string.validation_code_empty);
                    return;
                } else if (securityCode.length() != 6) {
                    ToastUtils.show(R.string.validation_code_formal_error);
                    return;
                }

                Analytics.track(AnalyticsEvent.ofCategory(this.getString(R.string.category_login)
                        , this.getString(R.string.action_register)
                        , this.getString(R.string.label_register_next)));

                //显示 loading 框
                this.loadingDialog.show();

                ((RegisterTwoPresenter) presenter).verifySmsCode("6", phone, securityCode, String.valueOf(R.id.rl_next_step));

                break;
            case R.id.rl_try_voice_input:
                // A voice countdown of exactly 60, or of zero or below, lets the slide dialog
                // open; any value from 1 to 59, or above 60, only shows the too-frequent toast.
                if (((RegisterTwoPresenter) presenter).voiceCountdown != 60 && ((RegisterTwoPresenter) presenter).voiceCountdown > 0) {
                    ToastUtils.show(R.string.click_very_frequently);
                } else {
                    showSlideVerifyDialog("rl_try_voice_input");
                }
                break;
            case R.id.tv_register_two_reacquire:
                // Same gate for SMS resend, using the presenter's reacquireCountdown. For example,
                // 45 blocks the click, while 0 or 60 opens the slide dialog.
                if (((RegisterTwoPresenter) presenter).reacquireCountdown != 60 && ((RegisterTwoPresenter) presenter).reacquireCountdown > 0) {
                    ToastUtils.show(R.string.click_very_frequently);
                } else {
                    showSlideVerifyDialog("tv_register_two_reacquire");
                }
                break;
            // A tap on the page background hides the soft keyboard.
            case R.id.mvp_register_two_content:
                hideInputSoft(this.rl_registerTwoContent);
                break;
            case R.id.mvp_register_two_title_rl:
                finish();

                break;
        }
    }

    /**
     * 展示注册协议
     * @param protocolBean protocolBean
     */
    @Override
    public void showRegisterProtocol(UserLoginRegisterProtocol protocolBean) {
        // Collects the registration protocol names and URLs from the response, falling back to a
        // single default protocol when the response gives none.
        String protocolName = null;
        List<UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean> urls = null;
        if (protocolBean != null
                && protocolBean.getPrivateX() != null
                && protocolBean.getPrivateX().getRegister() != null) {
            urls = protocolBean.getPrivateX().getRegister().getUrl();
            // Builds text such as 请先阅读《A》,《B》, joining the names in order with commas, each inside
            // book-title marks.
            StringBuilder protocolStr = new StringBuilder("请先阅读");
            for (int i = 0; i < urls.size(); i++) {
                UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean url = urls.get(i);
                if (i != 0) {
                    protocolStr.append(",");
                }
                protocolStr.append("《")
                        .append(url.getName())
                        .append("》");
            }

            protocolName = protocolStr.toString();
        }
        // Both a missing bean, which leaves protocolName null, and an empty URL list, which leaves
        // only the prefix, fall back to one default protocol entry.
        if (TextUtils.isEmpty(protocolName) || "请先阅读".equals(protocolName)) {
            protocolName = "请先阅读《网络服务协议》";
            urls = new ArrayList<>();
            UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean url = new UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean();
            url.setName("网络服务协议");

            //默认协议的链接
            String protocolInternetAddress = API.getBaseUrl() + "/api/v1/auth/regist/notation";
            // The default link is built from the API base URL, so it follows whichever server
            // API.getBaseUrl returns.
            url.setTarget(protocolInternetAddress);
            urls.add(url);
        }

        // A new builder replaces any earlier text, so calling this method again does not stack
        // spans from a previous response.
        protocolText = new SpannableStringBuilder();
        protocolText.append(protocolName);

        for (int i = 0; i < urls.size(); i++) {
            final UserLoginRegisterProtocol.PrivateBean.RegisterBean.UrlBean urlBean = urls.get(i);
            // Each span captures its own urlBean, so a tap opens that entry's name and target
            // through Router.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //跳转 WebView Protocol 内容
                    Router.open(urlBean.getName(), urlBean.getTarget());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //显示下划线
                    ds.setUnderlineText(true);
                    //设置文字颜色
                    ds.setColor(getResources().getColor(R.color.t_color_7));
                }
            };
            // Locates the name inside the built text. In 请先阅读《A》,《B》, name A starts at 5 and the
            // span covers 5 to 6. If the name is not found, start and end both become 0 and the
            // span covers no characters.
            int startIndex = protocolName.indexOf(urlBean.getName());
            int endIndex = 0;
            if (startIndex > -1) {
                endIndex = startIndex + urlBean.getName().length();
            } else {
                startIndex = 0;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the link.
            protocolText.setSpan(clickableSpan,startIndex,endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreementDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tv_agreementDetails.setText(protocolText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog exists on both paths because initData or initListeners created it, so
        // dismiss is called without a check.
        this.loadingDialog.dismiss();

        //滑动验证对话框
        if (this.slideDialog != null) {
            this.slideDialog.dismiss();
        }

        /*
         * 清空presenter handle 队列里的消息
         */
        ((RegisterTwoPresenter) this.presenter).handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showCountdown(String countdown, int viewId) {
        // Two timers share this method and are told apart by viewId. An empty countdown resets the
        // label to its idle text.
        if (viewId == R.id.tv_register_two_reacquire) {
            if (StringUtils.isNotEmpty(countdown)) {
                /*
                 * 上次使用的是语音验证码时不显示此倒计时
                 */
                if (lastVerifyType.equals("try_voice_input")) {
                    // After a successful voice request the SMS timer label stays on its idle text,
                    // so only the timer of the channel last used shows seconds.
                    this.tv_verifyReacquire.setText(R.string.reacquire);
                } else {
                    this.tv_verifyReacquire.setText(countdown + " s");
                }
            } else {
                this.tv_verifyReacquire.setText(R.string.reacquire);
            }
        }  else if (viewId == R.id.rl_try_voice_input) {
            if (StringUtils.isNotEmpty(countdown)) {
                /*
                 * 上次使用的是重新获取验证码时不显示此倒计时
                 */
                if (lastVerifyType.equals("register_two_reacquire")) {
                    // The mirror rule: after an SMS resend the voice label shows its idle text
                    // instead of the voice countdown.
                    this.tv_tryVoiceInput.setText(R.string.try_voice_input);
                } else {
                    this.tv_tryVoiceInput.setText(countdown + " s");
                }
            } else {
                this.tv_tryVoiceInput.setText(R.string.try_voice_input);
            }
        }
    }

    @Override
    public void onRequestResult(int responseCode, ApiResponse apiResponse, String requestCode) {
        // Every result cancels the loading dialog first, including branches that show it again to
        // start a new request.
        this.loadingDialog.cancel();
        // The tag is the string form of a view id for requests sent from initData or the next step
        // button. Literal tags are used for slide check requests and for sends made after the
        // slide dialog. Each branch matches one such tag.
        if (requestCode.equals(String.valueOf(R.id.tv_register_two_reacquire))) {
            // Code 1 is success in every branch; code 8 leads to a new slide check tagged with the
            // matching name, whose result the branch further down handles.
            if (responseCode == 1) {
                Analytics.track(AnalyticsEvent.ofCategory(this.getString(R.string.category_login)
                        , this.getString(R.string.action_register)
                        , this.getString(R.string.label_register_code)));

                this.lastVerifyType = "register_two_reacquire";
                // 重置验证码的倒计时时间
                Message msg = ((RegisterTwoPresenter) presenter).handler.obtainMessage();
                msg.what = 11;
                msg.arg1 = R.id.tv_register_two_reacquire;
                ((RegisterTwoPresenter) presenter).handler.sendMessage(msg);

                String phone = AppPreferences.getLoginPhone();
                // Masks the stored login phone by keeping its first two characters and characters
                // 8 to 10, so 12345678901 becomes 12****901; this needs a phone of at least 11
                // characters.
                ToastUtils.show(getString((R.string.verification_code_transmission)) + phone.substring(0, 2)
                        + "****" + phone.substring(8, 11));
            } else if (responseCode == 8) {
                //重新打开滑动验证对话框
                this.loadingDialog.show();
                ((RegisterTwoPresenter) presenter).requestSlideCheck("tv_register_two_reacquire");
            } else {
                ToastUtils.show(apiResponse.message);
            }
        } else if (requestCode.equals(String.valueOf(R.id.rl_try_voice_input))) {
            if (responseCode == 1) {
                Analytics.track(AnalyticsEvent.ofCategory(this.getString(R.string.category_login)
                        , this.getString(R.string.action_register)
                        , this.getString(R.string.label_register_voice)));

                this.lastVerifyType = "try_voice_input";
                // 重置验证码的倒计时时间
                Message msg = ((RegisterTwoPresenter) presenter).handler.obtainMessage();
                msg.what = 12;
                msg.arg1 = R.id.rl_try_voice_input;
                ((RegisterTwoPresenter) presenter).handler.sendMessage(msg);

                String phone = AppPreferences.getLoginPhone();
                ToastUtils.show(getString((R.string.verification_code_transmission)) + phone.substring(0, 2)
                        + "****" + phone.substring(8, 11));
            } else if (responseCode == 8) {
                //重新打开滑动验证对话框
                this.loadingDialog.show();
                ((RegisterTwoPresenter) presenter).requestSlideCheck("rl_try_voice_input");
            } else {
                ToastUtils.show(apiResponse.message);
            }
        } else if (requestCode.equals(String.valueOf(R.id.rl_next_step))) {
            // On success the token from the SMS verification response is passed to step three,
            // which is started with request code 22 so that onActivityResult can react to its
            // finish flag.
            if (responseCode == 1) {

                Intent intent = new Intent(this, RegisterThreeActivity.class);
                //注册步骤 2  返回的 AccessToken
                SmsVerification smsVerificationBean = (SmsVerification) apiResponse.data;
                intent.putExtra("AccessToken", smsVerificationBean.getToken());
                intent.putExtra("JumpType", "RegisterTwoActivity");
                this.startActivityForResult(intent, 22);
            } else if (responseCode == 6) {
                ((RegisterTwoPresenter) presenter).fetchLoginState("getLoginState");
            } else if (responseCode == 8) {
                ToastUtils.show(apiResponse.message);
            } else {
                ToastUtils.show(R.string.verification_code_validation_failed);
            }
        } else if (requestCode.equals("tv_register_two_reacquire")
                || requestCode.equals("rl_try_voice_input")) {
            // A passed slide check reopens the slide dialog with the same tag, which decides
            // whether the next send goes by SMS or by voice.
            if (responseCode == 1) {
                Analytics.track(AnalyticsEvent.ofCategory(this.getString(R.string.category_login)
                        , this.getString(R.string.action_register)
                        , this.getString(R.string.label_register_checkout)));

                showSlideVerifyDialog(requestCode);
            } else {
                ToastUtils.show(apiResponse.message);
            }
        } else if (requestCode.equals("register_two_reacquire") && responseCode == 1) {
            this.lastVerifyType = "register_two_reacquire";
            // 重置验证码的倒计时时间
            Message msg = ((RegisterTwoPresenter) presenter).handler.obtainMessage();
            msg.what = 11;
            msg.arg1 = R.id.tv_register_two_reacquire;
            ((RegisterTwoPresenter) presenter).handler.sendMessage(msg);

            String phone = AppPreferences.getLoginPhone();
            ToastUtils.show(getString((R.string.verification_code_transmission)) + phone.substring(0, 2)
                    + "****" + phone.substring(8, 11));
        } else if (requestCode.equals("try_voice_input") && responseCode == 1) {
            this.lastVerifyType = "try_voice_input";
            // 重置验证码的倒计时时间
            Message msg = ((RegisterTwoPresenter) presenter).handler.obtainMessage();
            msg.what = 12;
            msg.arg1 = R.id.rl_try_voice_input;
            ((RegisterTwoPresenter) presenter).handler.sendMessage(msg);

            String phone = AppPreferences.getLoginPhone();
            ToastUtils.show(getString((R.string.speech_code_transmission)) + phone.substring(0, 2)
                    + "****" + phone.substring(8, 11));
        } else if (requestCode.equals("getLoginState") && responseCode == 1) {
            // Stores the phone taken from the PhoneStr extra, then broadcasts a success status so
            // that listeners for the login activity's action string can react.
            FingerprintVerifier.storePhone(this.phone);
            //登录成功发送广播
            String action = "com.fenmero.rice.android.ui.login.mvplogin.LoginActivity";
            Intent broadcast = new Intent(action);
            broadcast.putExtra("LoginStatus", "success");
            sendBroadcast(broadcast, null);

            //从启动页进入时打开主页面
            if (AppPreferences.getLoginSource().equals("Splash")) {
                // When the login began on the Splash screen, the main page is opened and the
                // stored source is cleared, so a later login from elsewhere does not open it
                // again.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                AppPreferences.setLoginSource("");
            }
            Analytics.track(AnalyticsEvent.ofCategory(this.getString(R.string.category_login)
                    , this.getString(R.string.action_register)
                    , this.getString(R.string.label_register_complete)));

            AppPreferences.setLoginPhone(AppPreferences.getLoginPhone());

            // Ends this step with result 22 and LoginFinish, which passes completion up to
            // whatever started this activity.
            this.finishWithResult();
        } else {
            // Results with no matching tag, or a matching tag without code 1, show the server
            // message.
            ToastUtils.show(apiResponse.message);
        }
    }

    /**
     * 显示 滑动验证对话框
     */
    private void showSlideVerifyDialog(final String requestCode) {
        //对话框已显示时不再打开
        if (this.slideDialog != null && this.slideDialog.isShowing()) {
            // Prevents stacking a second dialog when a click and a code 8 retry both ask for one.
            return;
        }
        this.slideDialog = new SlideVerifyDialog(this);
        this.slideDialog.verify(this, new SlideVerifyDialog.Listener(){
            @Override
            public void onResult(int state, String slidingCode, String randomToken) {
                // Results with any state other than 1 are ignored, so the user must tap again to
                // retry.
                if (state != 1) {
                    return;
                }

                Analytics.track(AnalyticsEvent.ofCategory(getString(R.string.category_login)
                        , getString(R.string.action_register)
                        , getString(R.string.label_slide_validation_passed)));
                String phone = AppPreferences.getLoginPhone();
                // Only the tag tv_register_two_reacquire sends an SMS code. Every other tag,
                // including rl_try_voice_input from a click or a slide check result, sends a voice
                // code.
                if (requestCode.equals("tv_register_two_reacquire")) {
                    ((RegisterTwoPresenter) presenter).sendSmsCode("6"
                            , phone, slidingCode
                            , randomToken
                            , "register_two_reacquire"
                    );
                } else {
                    ((RegisterTwoPresenter) presenter).sendVoiceCode("6"
                            , phone, slidingCode
                            , randomToken
                            , "try_voice_input"
                    );
                }
            }
        });
        this.slideDialog.show();
    }

    @Override
    public void onRequestError(int type_server, String title, String requestCode) {
        // Any failed request cancels the loading dialog and shows the error title; requestCode is
        // not used.
        this.loadingDialog.cancel();
        ToastUtils.showError(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step three returns LoginFinish true when registration is complete; this step then
        // finishes too, passing the same flag up the chain.
        if (requestCode == 22 && data != null) {
            boolean finish = data.getBooleanExtra("LoginFinish", false);
            if (finish) {
                finishWithResult();
            }
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("LoginFinish", true);
        // Result code 22 matches the request code this activity itself uses, so an earlier step
        // using the same check will also close.
        setResult(22, intent);
        finish();
    }
}
