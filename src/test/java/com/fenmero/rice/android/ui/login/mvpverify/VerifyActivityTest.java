/*
 * Drives the forgotten-password flow from start to finish under Robolectric, against a stub
 * backend that each test starts and stops. The shared open() helper types a phone on the login
 * screen and taps forgot-password. It then builds the verify screen from the intent the login
 * screen started, requests an SMS code and ticks the agreement. Each test then types a code. One
 * checks the hand-off to the set-password step and a working login with the new password; the
 * other checks that a wrong code is refused and nothing is started.
 */
package com.fenmero.rice.android.ui.login.mvpverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.ui.login.mvplogin.LoginActivity;
import com.fenmero.rice.android.ui.login.mvplogin.LoginActivityTest;
import com.fenmero.rice.android.ui.login.mvpregister.RegisterThreeActivity;
import com.solnotor.gslicai.R;

import static com.fenmero.rice.android.ui.login.mvpregister.RegisterFistActivityTest.click;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.ApiClient;

import static com.fenmero.rice.android.ui.login.mvpregister.RegisterTwoActivityTest.settle;

/**
 * The forgotten-password code step, as the login screen's "forgot password" opens it: the typed
 * phone comes along, gets a code, and the checked code leads to the set-password step, which
 * resets the password; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {

    @Before
    public void startBackend() {
        // Started here and stopped in stopBackend, so the backend lives for exactly one test.
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static VerifyActivity open() throws InterruptedException {
        // The verify screen is reached through the login screen, so the phone typed below travels
        // in the started intent; the et_phone assertion checks that it arrived.
        LoginActivity login = LoginActivityTest.open();
        ((android.widget.EditText) login.findViewById(R.id.login_phone_content)).setText("13800000001");
        click(login.findViewById(R.id.tv_forget_password));
        VerifyActivity screen = Robolectric.buildActivity(VerifyActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("13800000001", screen.et_phone.getText().toString());
        // The code is requested before returning, so callers can read it with lastSmsCode; the
        // settle lets the reply and its toast arrive.
        click(screen.tv_verifyReacquire);
        settle();
        // Ticked before returning, so every caller submits with the agreement accepted.
        screen.mCbServiceAgreement.setChecked(true);
        return screen;
    }

    @Test
    public void theCheckedCodeLeadsToANewPassword() throws InterruptedException {
        VerifyActivity screen = open();
        // The toast masks the middle four digits of the phone: 13800000001 shows as 138****0001.
        assertEquals("验证码已发送至138****0001", ShadowToast.getTextOfLatestToast());
        // The code is read from what the backend sent to this phone, so the test does not depend
        // on a fixed value.
        screen.et_securityCode.setText(BackendServer.backend().lastSmsCode("13800000001"));
        click(screen.rl_openJourneyWealth);
        settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterThreeActivity.class.getName(), next.getComponent().getClassName());
        RegisterThreeActivity three = Robolectric.buildActivity(RegisterThreeActivity.class, next).setup().get();
        // The phone from the verify step is carried into the set-password screen's phone field.
        assertEquals("13800000001", ((android.widget.EditText) three.findViewById(R.id.register_phone)).getText().toString());
        ((android.widget.EditText) three.findViewById(R.id.register_login_password)).setText("newpass9");
        click(three.findViewById(R.id.rl_open_journey_wealth));
        settle();
        // The extra defaults to false here, so the assertion passes only if the screen set
        // LoginFinish to true.
        assertTrue(shadowOf(three).getResultIntent().getBooleanExtra("LoginFinish", false));
        // Logging in with the new password through the API and getting code 0 shows that the reset
        // reached the backend.
        assertEquals(0, ApiClient.getFundService().rxLoginPassword(new LoginPassword("13800000001", "newpass9")).blockingFirst().code);
    }

    @Test
    public void aWrongCodeIsRefused() throws InterruptedException {
        VerifyActivity screen = open();
        // Picks a code that always differs from the one sent: 111111 if the backend sent 000000,
        // otherwise 000000.
        screen.et_securityCode.setText("000000".equals(BackendServer.backend().lastSmsCode("13800000001")) ? "111111" : "000000");
        click(screen.rl_openJourneyWealth);
        settle();
        assertEquals("验证码校验失败", ShadowToast.getTextOfLatestToast());
        // No started activity means the screen stayed on the code step.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
