/*
 * Walks through resetting the trade password from the security settings. Each test starts the
 * backend, logs in through the password API and marks the phone as logged in. It then opens the
 * reset from the settings row and moves through three submits: ID number, SMS code and new
 * password. Backend state is read back through BackendServer.backend(), both for the code that was
 * sent and for the stored password.
 */
package com.fenmero.rice.android.ui.mine.pwd.reset_transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.pwd.SecuritySettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * The security settings' "重置交易密码" row opens the reset: the signed-in user's ID number, the
 * SMS code sent to its phone, then the new 6-digit trade password, which the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetTransactionPasswordActivityTest {
    /**
     * This is the same number as GestureLockActivityTest.PHONE, declared again here.
     */
    static final String PHONE = "13800000001";

    @Before
    public void signIn() {
        BackendServer.start();
        // blockingFirst waits for the login call to finish before any screen is built.
        ApiClient.getFundService().rxLoginPassword(new LoginPassword(PHONE, "rice1234")).blockingFirst();
        AppPreferences.setLoginPhone(PHONE);
        AppPreferences.setLogin(true);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    static ResetTransactionPasswordActivity openFromSettings() throws InterruptedException {
        SecuritySettingActivity settings = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        HomeFragmentTest.settle();
        settings.rlResetTransactionPassword.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(ResetTransactionPasswordActivity.class, next).setup().get();
    }

    /**
     * Every submit settles afterwards, so toasts and visibility changes from the backend's answer
     * are in place.
     */
    static void submit(ResetTransactionPasswordActivity reset) throws InterruptedException {
        reset.mBtnSubmit.performClick();
        HomeFragmentTest.settle();
    }

    @Test
    public void theThreeStepsSetANewTradePassword() throws InterruptedException {
        ResetTransactionPasswordActivity reset = openFromSettings();
        reset.mEtIdCard.setText("110101199001011234");
        submit(reset);
        // After the ID step, the phone number is shown with its first seven digits hidden:
        // 13800000001 becomes "*******0001".
        assertEquals("*******0001(不可修改)", reset.mEtPhoneNum.getText().toString());

        reset.mTvGetVerifyCode.performClick();
        HomeFragmentTest.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is the one the backend last generated for PHONE.
        reset.mEtVerifyCode.setText(BackendServer.backend().lastSmsCode(PHONE));
        submit(reset);
        assertEquals(View.VISIBLE, reset.mLlInputPassword.getVisibility());

        // Both password fields take the same six digits before the final submit.
        reset.mEtInputPassword.setText("135790");
        reset.mEtConfirmPassword.setText("135790");
        submit(reset);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // The backend itself now holds the new trade password.
        assertEquals("135790", BackendServer.backend().payPassword(PHONE));
    }

    @Test
    public void aWrongIdNumberOrCodeIsRefused() throws InterruptedException {
        ResetTransactionPasswordActivity reset = openFromSettings();
        // This ID number differs from the account's in its last four digits, so it is refused and
        // the code step stays hidden.
        reset.mEtIdCard.setText("110101199001019999");
        submit(reset);
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reset.mLlVerifyCode.getVisibility());

        reset.mEtIdCard.setText("110101199001011234");
        submit(reset);
        reset.mTvGetVerifyCode.performClick();
        HomeFragmentTest.settle();
        // The code is picked so it always differs from the one sent: "111111" if the sent code was
        // "000000", otherwise "000000".
        reset.mEtVerifyCode.setText("000000".equals(BackendServer.backend().lastSmsCode(PHONE)) ? "111111" : "000000");
        submit(reset);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // With a wrong code, the password step stays hidden.
        assertEquals(View.GONE, reset.mLlInputPassword.getVisibility());
    }
}
