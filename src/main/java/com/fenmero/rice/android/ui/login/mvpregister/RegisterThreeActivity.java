/*
 * Collects a new login password for the phone held in preferences and sends it, with the token
 * from the code step, either as a password reset or as a registration, depending on the JumpType
 * extra. widgetClick routes the layout's clicks, and register builds the request body and picks
 * the service call. On success the phone goes to FingerprintVerifier.storePhone, the login screen
 * is told by broadcast, and result 22 with LoginFinish lets the calling code step close as well.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmero.rice.android.api.body.login.RegisterBody;
import com.fenmero.rice.android.api.entity.login.LoginPass;
import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.solnotor.gslicai.R;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.FingerprintVerifier;
import unnamed.LayoutId;
import unnamed.ToastUtils;

/**
 * Set-password step: the login password for the phone whose code the step before checked. From
 * the register code step (RegisterTwoActivity) its AccessToken registers the phone with it; from
 * the forgotten-password code step (JumpType VerifyActivity) it resets the password. Either way
 * the user is then signed in and the screens before close (result 22 with LoginFinish).
 */
@LayoutId(R.layout.activity_mvp_register_three)
public class RegisterThreeActivity extends ExtendBaseActivity {
    /**
     * et_registerPhone must already be bound when super.onCreate returns, because onCreate writes
     * to it on the very next line.
     */
    EditText et_loginPassword;
    EditText et_registerPhone;
    ImageView iv_reacquire;
    ImageView iv_phoneClear;
    ImageView iv_passwordClear;
    TextView tv_agreementDetails;
    ImageView iv_checkCondition;
    ImageView iv_phoneStriping;
    ImageView iv_loginPasswordStriping;
    RelativeLayout rl_openJourneyWealth;
    RelativeLayout rl_registerThreeContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone comes from the stored login phone, which VerifyActivity sets on a successful
        // code check, not from an intent extra.
        et_registerPhone.setText(AppPreferences.getLoginPhone());
    }

    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open_journey_wealth:
                register();
                break;
            case R.id.iv_reacquire:
                // A plain-text transformation means the password is visible, so it switches back
                // to dots; any other state, including no transformation at all, switches to plain
                // text.
                boolean shown = et_loginPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod;
                et_loginPassword.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.login_phone_clear:
                et_registerPhone.setText("");
                break;
            case R.id.login_password_clear:
                et_loginPassword.setText("");
                break;
            case R.id.mvp_register_three_title_bar:
                finish();
                break;
        }
    }

    private void register() {
        // Only the exact JumpType "VerifyActivity" counts as a reset; a missing extra gives null,
        // which falls to registration.
        boolean reset = "VerifyActivity".equals(getIntent().getStringExtra("JumpType"));
        // Phone and password are trimmed, so surrounding spaces never reach the server; the token
        // is passed on as the extra gives it, which may be null.
        RegisterBody body = new RegisterBody(et_registerPhone.getText().toString().trim(), getIntent().getStringExtra("AccessToken"),
                et_loginPassword.getText().toString().trim(), reset ? 2 : 6, null);
        requestData(reset ? getFundService().rxRegisterUpdatePass(body) : getFundService().rxAuthRegisterPass(body), new ApiCallback<LoginPass>() {
            @Override
            public void onSuccess(ApiResponse<LoginPass> response) {
                // This runs only after the server has accepted the password.
                FingerprintVerifier.storePhone(body.getPhone_number());
                Intent broadcast = new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
                broadcast.putExtra("LoginStatus", "success");
                // The action string is the login screen's class name, so any receiver registered
                // for that action learns that sign-in succeeded.
                sendBroadcast(broadcast, null);
                // VerifyActivity.onActivityResult checks for exactly this result, code 22 with
                // LoginFinish true, before it closes itself.
                setResult(22, new Intent().putExtra("LoginFinish", true));
                finish();
            }

            @Override
            public void onFailure(ApiResponse<LoginPass> response) {
                // The server's message is shown and the screen stays open, so the user can edit
                // the fields and retry.
                ToastUtils.show(response.message);
            }
        });
    }
}
