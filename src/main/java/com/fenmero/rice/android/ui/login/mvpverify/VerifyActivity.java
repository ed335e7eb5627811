/*
 * Drives the code step for a forgotten password. widgetClick reads the trimmed phone on every
 * click and routes to sending an SMS or voice code, clearing a field, hiding the keyboard,
 * checking the code or closing. checkPhone guards both sending and checking, and sendCode shows a
 * masked confirmation. verify checks the code length and the agreement box locally before asking
 * the server; on success it stores the phone and opens RegisterThreeActivity with request 22, and
 * onActivityResult passes that screen's finish result up.
 */
package com.fenmero.rice.android.ui.login.mvpverify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmero.rice.android.api.body.login.AuthCode;
import com.fenmero.rice.android.api.entity.login.SmsVerification;
import com.fenmero.rice.android.ui.base.ExtendBaseLoginActivity;
import com.fenmero.rice.android.ui.login.mvpregister.RegisterThreeActivity;
import com.solnotor.gslicai.R;

import io.reactivex.Observable;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.LayoutId;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Forgotten password, the code step: the phone (LoginActivity hands the typed one on through the
 * stored input phone) gets an SMS or voice code of business type 2; the checked code's token opens
 * the set-password step (RegisterThreeActivity, JumpType VerifyActivity). Its result 22 with
 * LoginFinish closes this screen and the login screen too.
 */
@LayoutId(R.layout.activity_mvp_verify)
public class VerifyActivity extends ExtendBaseLoginActivity {
    EditText et_phone;
    EditText et_securityCode;
    TextView tv_verifyReacquire;
    ImageView iv_phoneClear;
    ImageView iv_verifyCodeClear;
    TextView tv_agreementDetails;
    TextView tv_tryVoiceInput;
    ImageView getIv_verifyPhoneStriping;
    ImageView getIv_verifyCodeStriping;
    LinearLayout rl_openJourneyWealth;
    RelativeLayout rl_verifyContent;
    CheckBox mCbServiceAgreement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefilled from the stored input phone; the user can still edit it before any request is
        // made.
        et_phone.setText(AppPreferences.getInputPhone());
    }

    public void widgetClick(View view) {
        // The phone is read before the switch, so every branch sees the same trimmed value, even
        // the branches that don't use it.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_verify_reacquire:
                if (checkPhone(phone)) {
                    // Both kinds of code go through checkPhone first, so nothing is requested for
                    // an empty or malformed number.
                    sendCode(getFundService().rxAuthCode(phone, 2, null, 6, null), phone, R.string.verification_code_transmission);
                }
                break;
            case R.id.rl_try_voice_input:
                if (checkPhone(phone)) {
                    sendCode(getFundService().rxAuthVoiceCode(phone, 2, null, null), phone, R.string.speech_code_transmission);
                }
                break;
            case R.id.verify_phone_clear:
                et_phone.setText("");
                break;
            case R.id.verify_code_clear:
                et_securityCode.setText("");
                break;
            case R.id.rl_open_journey_wealth:
                verify(phone, et_securityCode.getText().toString().trim());
                break;
            case R.id.mvp_verify_content:
                // Tapping the background content hides the soft keyboard.
                hideInputSoft(rl_verifyContent);
                break;
            case R.id.mvp_verify_title_bar:
                finish();
                break;
        }
    }

    /**
     * Returns false after showing a toast. Emptiness is checked before format, so an empty field
     * never gets the format message.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.phone_empty);
            return false;
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(R.string.phone_formal_error);
            return false;
        }
        return true;
    }

    private void sendCode(Observable<ApiResponse<SmsVerification>> call, final String phone, final int sentText) {
        requestData(call, new ApiCallback<SmsVerification>() {
            @Override
            public void onSuccess(ApiResponse<SmsVerification> response) {
                // The message keeps characters 0 to 2 and everything from index 7 on, with four
                // stars between them; for an 11-digit number that is the first three and the last
                // four digits.
                ToastUtils.show(getString(sentText) + phone.substring(0, 3) + "****" + phone.substring(7));
            }

            @Override
            public void onFailure(ApiResponse<SmsVerification> response) {
                ToastUtils.show(response.message);
            }
        });
    }

    /**
     * The local checks run in order and stop at the first failure, each with its own toast: phone,
     * empty code, a code that is not exactly 6 characters (5 digits fails), then an unchecked
     * agreement box. Only after all of them pass is the server asked.
     */
    private void verify(final String phone, String code) {
        if (!checkPhone(phone)) {
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.validation_code_empty);
            return;
        } else if (code.length() != 6) {
            ToastUtils.show(R.string.validation_code_formal_error);
            return;
        } else if (!mCbServiceAgreement.isChecked()) {
            ToastUtils.show(R.string.agreement_contract);
            return;
        }
        requestData(getFundService().rxAuthSMSCode(new AuthCode(phone, 2, code, code)), new ApiCallback<SmsVerification>() {
            @Override
            public void onSuccess(ApiResponse<SmsVerification> response) {
                // Stored so that RegisterThreeActivity prefills the same phone from the login
                // phone.
                AppPreferences.setLoginPhone(phone);
                Intent intent = new Intent(VerifyActivity.this, RegisterThreeActivity.class);
                // RegisterThreeActivity sends this token from the checked code along with the new
                // password.
                intent.putExtra("AccessToken", response.data.getToken());
                intent.putExtra("JumpType", "VerifyActivity");
                // Request code 22 matches the check in onActivityResult.
                startActivityForResult(intent, 22);
            }

            @Override
            public void onFailure(ApiResponse<SmsVerification> response) {
                // Every failure shows the same fixed message, whatever the server returned.
                ToastUtils.show(R.string.verification_code_validation_failed);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries LoginFinish true closes this screen. Backing out of the
        // password step returns no data and leaves the user here. The same code and extra are
        // passed on upward.
        if (requestCode == 22 && data != null && data.getBooleanExtra("LoginFinish", false)) {
            setResult(22, new Intent().putExtra("LoginFinish", true));
            finish();
        }
    }
}
