/*
 * Robolectric tests of register step 2. open(phone) stores the phone, marks the user signed out
 * and builds the screen with step 1's extras. It then waits for the code request and types the
 * code the backend recorded. A new phone goes on to RegisterThreeActivity, where a password
 * registers and signs in. A known phone signs in directly, finishes with LoginFinish and starts
 * nothing. settle() here is shared by all the login tests.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenmero.rice.android.api.body.login.LoginPassword;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * Register step 2 as RegisterFistActivity opens it after the slide check: the stand-in sends the
 * code; the typed code of a new phone leads to the password step (which registers the phone), a
 * registered phone's code signs in and closes the register screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTwoActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** With RegisterFistActivity.startVerify's extras; it keeps the phone in the prefs first. */
    static RegisterTwoActivity open(String phone) throws InterruptedException {
        AppPreferences.setLoginPhone(phone);
        // Each test starts signed out, so a later isLoggedIn can only come from this flow.
        AppPreferences.setLogin(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterTwoActivity.class)
                .putExtra("SlidingCode", "ticket").putExtra("random", "randstr").putExtra("PhoneStr", phone)
                .putExtra("RegisterJumpType", "StartVerify").putExtra("Countdown", "");
        RegisterTwoActivity screen = Robolectric.buildActivity(RegisterTwoActivity.class, intent).setup().get();
        settle();
        // The code is read after settle, because the backend has none for the phone until the
        // request arrives.
        screen.et_securityCode.setText(BackendServer.backend().lastSmsCode(phone));
        return screen;
    }

    @Test
    public void aNewPhonesCodeLeadsToThePasswordStep() throws InterruptedException {
        RegisterTwoActivity screen = open("13900001234");
        // The toast masks the phone, keeping its first two and last three digits.
        assertEquals("验证码已发送至13****234", ShadowToast.getTextOfLatestToast());
        // The resend label shows a running countdown ending in " s".
        assertTrue(screen.tv_verifyReacquire.getText().toString().endsWith(" s"));
        assertEquals("请先阅读《用户服务协议》,《隐私保护协议》", screen.tv_agreementDetails.getText().toString());

        screen.rl_nextStep.performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterThreeActivity.class.getName(), next.getComponent().getClassName());

        RegisterThreeActivity three = Robolectric.buildActivity(RegisterThreeActivity.class, next).setup().get();
        three.et_loginPassword.setText("secret88");
        three.rl_openJourneyWealth.performClick();
        settle();
        assertTrue(shadowOf(three).getResultIntent().getBooleanExtra("LoginFinish", false));
        assertTrue(AppPreferences.isLoggedIn());
        // Code 0 from a new password login shows that the server kept the password set in step 3.
        assertEquals(0, ApiClient.getFundService().rxLoginPassword(new LoginPassword("13900001234", "secret88")).blockingFirst().code);
    }

    @Test
    public void aRegisteredPhonesCodeSignsIn() throws InterruptedException {
        RegisterTwoActivity screen = open("13800000001");
        screen.rl_nextStep.performClick();
        settle();

        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("LoginFinish", false));
        // null means no activity was started, so a known phone skips the password step.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertTrue(AppPreferences.isLoggedIn());
    }

    /**
     * Twenty rounds give 1 s of real sleep and 4 s of main-looper time. That is twice the ten
     * rounds used elsewhere, which gives the code and login request chains room to finish.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
