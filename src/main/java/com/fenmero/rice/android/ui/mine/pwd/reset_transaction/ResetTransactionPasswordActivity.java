/*
 * Drives a three-step transaction-password reset: ID number, then a verification code for a masked
 * phone number, then a new 6-character password entered twice. Each submit checks the visible
 * input locally and hands it to the presenter. The view callbacks showMaskedPhone and
 * showInputPasswordStep move forward through showStep, and back moves one step backwards. The code
 * button asks the presenter for a code, and a slider dialog's result can request it again with a
 * token and session. One Handler runnable ticks the countdown on the code button and is removed in
 * finish and onDestroy.
 */
package com.fenmero.rice.android.ui.mine.pwd.reset_transaction;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gslicai.R;

import unnamed.KeyboardUtils;
import unnamed.ResetTransactionPasswordPresenter;
import unnamed.ResetTransactionPasswordView;
import unnamed.SlideVerifyDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 描述：修改交易密码页面
 */

public class ResetTransactionPasswordActivity extends BaseActivity implements ResetTransactionPasswordView {

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_id_card)
    LinearLayout mLlIdCard;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;
    @BindView(R.id.ll_verify_code)
    LinearLayout mLlVerifyCode;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @BindView(R.id.ll_input_password)
    LinearLayout mLlInputPassword;
    @BindView(R.id.ll_confirm_password)
    LinearLayout mLlConfirmPassword;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_password_length)
    TextView mTvPasswordLength;
    @BindView(R.id.iv_split)
    ImageView mIvSplit;

    /**
     * Step ids 0, 1 and 2 in the order the user passes through them. currentStep holds one of
     * them, and both the back and submit branches compare against it; any other value makes either
     * button finish the activity.
     */
    private int stepIdCard = 0;
    private int stepVerifyCode = 1;
    private int stepInputPassword = 2;
    private int currentStep = stepIdCard;

    private ResetTransactionPasswordPresenter presenter;

    //验证码的倒计时
    private Handler handler = new Handler();
    /**
     * Seconds left on the code button. The runnable counts it down and resets it to 60 at zero,
     * and startCountdown overwrites it with the presenter's value.
     */
    private int countdownSeconds = 60;
    /**
     * Non-null only while a countdown is running, so startCountdown never posts a second copy.
     */
    private Runnable countdownRunnable;

    private SlideVerifyDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
        setContentView(R.layout.activity_reset_transaction);
        unbinder = ButterKnife.bind(this);
        presenter = new ResetTransactionPasswordPresenter();
        presenter.attach(this, this);
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before the handler reference is dropped, so no tick touches
        // views after destruction.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        handler = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.tv_get_verify_code})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back leaves the screen only from the first step. From later steps it shows the
                // previous one, and since showStep clears no fields, the entered ID or code is
                // still there.
                if (currentStep == stepIdCard) {
                    finish();
                } else if (currentStep == stepVerifyCode) {
                    showStep(stepIdCard);
                } else if (currentStep == stepInputPassword) {
                    showStep(stepVerifyCode);
                } else {
                    finish();
                }
                break;
            case R.id.btn_submit:
                // Hides the keyboard of the focused field before any validation or presenter call.
                EditText editText = (EditText) getCurrentFocus();
                if (editText != null) {
                    KeyboardUtils.hideKeyboard(editText);
                }
                if (currentStep == stepIdCard) {
                    String idCard = mEtIdCard.getText().toString().trim();
                    if (TextUtils.isEmpty(idCard)) {
                        ToastUtils.show("身份证号不能为空");
                        return;
                    }
                    // Only a non-empty trimmed ID is sent. The step changes later, when the
                    // presenter reports back through showMaskedPhone.
                    presenter.checkIdCard(idCard);
                } else if (currentStep == stepVerifyCode) {
                    String code = mEtVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("验证码不能为空");
                        return;
                    }
                    presenter.checkVerifyCode(code);
                } else if (currentStep == stepInputPassword) {
                    String inputPassword = mEtInputPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(inputPassword)) {
                        ToastUtils.show("请输入新密码");
                        return;
                    }
                    // Only the trimmed length is checked here: " 123456 " trims to 6 characters
                    // and passes, while "12345" is rejected.
                    if (inputPassword.length() != 6) {
                        ToastUtils.show("请确保密码长度为6位数字");
                        return;
                    }
                    String confirmPassword = mEtConfirmPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(confirmPassword)) {
                        ToastUtils.show("请再次输入新密码");
                        return;
                    }
                    if (!inputPassword.equals(confirmPassword)) {
                        ToastUtils.show("两次输入的密码不一致");
                        return;
                    }
                    // The confirmation only has to be non-empty and equal, and the first entry is
                    // what reaches the presenter.
                    presenter.resetPassword(inputPassword);
                } else {
                    finish();
                }
                break;
            case R.id.tv_get_verify_code:
                // Requests a code with no slider token or session. The slider path in
                // showSlideVerifyDialog calls the same method with its token and session.
                presenter.sendCode("","","fraud_detection");
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMaskedPhone(String phone) {
        // Needs at least 11 characters, and everything after the first 7 is kept. For example,
        // 12345678901 shows as *******8901(不可修改), then the verify-code step opens.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String s = "*******".concat(phone.substring(7)).concat("(不可修改)");
            mEtPhoneNum.setText(s);
            showStep(stepVerifyCode);
        } else {
            ToastUtils.show("数据错误");
        }
    }

    @Override
    public void showInputPasswordStep() {
        showStep(stepInputPassword);
    }

    @Override
    public void showResetSuccess() {
        ToastUtils.show("重置密码成功");
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Ticks are removed here too, because finish can come from back, submit or a successful
        // reset before onDestroy runs.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Shows only the rows of the given step, focuses its input and relabels the submit button
     * (下一步, 提交, then 完成). currentStep is written last, once the views are switched.
     */
    private void showStep(int step) {
        mLlIdCard.setVisibility(step == stepIdCard ? View.VISIBLE : View.GONE);
        mLlPhoneNum.setVisibility(step == stepVerifyCode ? View.VISIBLE : View.GONE);
        mLlVerifyCode.setVisibility(step == stepVerifyCode ? View.VISIBLE : View.GONE);
        if (step == stepVerifyCode) {
            mEtVerifyCode.requestFocus();
        }
        mLlInputPassword.setVisibility(step == stepInputPassword ? View.VISIBLE : View.GONE);
        if (step == stepInputPassword) {
            mEtInputPassword.requestFocus();
        }
        mLlConfirmPassword.setVisibility(step == stepInputPassword ? View.VISIBLE : View.GONE);
        mTvPasswordLength.setVisibility(step == stepInputPassword ? View.VISIBLE : View.GONE);
        mIvSplit.setVisibility(step == stepInputPassword ? View.VISIBLE : View.GONE);
        mBtnSubmit.setText(step == stepIdCard ? "下一步" : step == stepVerifyCode ? "提交" : "完成");
        currentStep = step;
    }

    @Override
    public void startCountdown(int seconds, String msg) {
        // If a countdown is already running, it simply continues from the new value without
        // another runnable being posted.
        countdownSeconds = seconds;
        if (countdownRunnable == null) {
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick shows the remaining seconds and reposts after 1000 ms. With
                    // seconds=3 it shows 3s at once, 2s and 1s a second apart, and then restores
                    // the label. It then resets to 60 and clears the runnable so the next request
                    // starts a fresh one.
                    if (countdownSeconds == 0) {
                        mTvGetVerifyCode.setText("获取验证码");
                        countdownSeconds = 60;
                        countdownRunnable = null;
                    } else {
                        mTvGetVerifyCode.setText(countdownSeconds + "s");
                        countdownSeconds--;
                        handler.postDelayed(countdownRunnable, 1000);
                    }
                }
            };
            handler.post(countdownRunnable);
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showSlideVerifyDialog() {
        // A new dialog is built only if none exists or the last one is closed, so repeated
        // requests don't stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new SlideVerifyDialog(this);
            dialog.verify(this, new SlideVerifyDialog.Listener() {
                @Override
                public void onResult(int result, String token, String sessionId) {
                    // Only result 1 triggers a resend, carrying the slider's token and session id;
                    // other results do nothing.
                    if (result == 1) {
                        presenter.sendCode(token, sessionId, "tslide");
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showNotice(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSlideResult(int result, String token, String sessionId) {

    }
}
