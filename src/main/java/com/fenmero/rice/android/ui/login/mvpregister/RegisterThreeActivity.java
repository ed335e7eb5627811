package com.fenmero.rice.android.ui.login.mvpregister;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenmero.rice.android.api.body.login.RegisterBody;
import com.fenmero.rice.android.api.entity.login.LoginPass;
import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.solnotor.gslicai.R;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.LayoutId;
import unnamed.ToastUtils;

/**
 * Register step 3: the new user's login password. The AccessToken of step 2's code check
 * registers the phone with it; then the user is signed in and the register screens close
 * (result 22 with LoginFinish).
 */
@LayoutId(R.layout.activity_mvp_register_three)
public class RegisterThreeActivity extends ExtendBaseActivity {
    EditText et_loginPassword;
    RelativeLayout rl_openJourneyWealth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_loginPassword = findViewById(R.id.register_login_password);
        rl_openJourneyWealth = findViewById(R.id.rl_open_journey_wealth);
        rl_openJourneyWealth.setOnClickListener(v -> register());
    }

    private void register() {
        RegisterBody body = new RegisterBody(AppPreferences.getLoginPhone(), getIntent().getStringExtra("AccessToken"),
                et_loginPassword.getText().toString().trim(), 6, null);
        requestData(getFundService().rxAuthRegisterPass(body), new ApiCallback<LoginPass>() {
            @Override
            public void onSuccess(ApiResponse<LoginPass> response) {
                Intent broadcast = new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");
                broadcast.putExtra("LoginStatus", "success");
                sendBroadcast(broadcast, null);
                setResult(22, new Intent().putExtra("LoginFinish", true));
                finish();
            }

            @Override
            public void onFailure(ApiResponse<LoginPass> response) {
                ToastUtils.show(response.message);
            }
        });
    }
}
