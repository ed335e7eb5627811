/*
 * Robolectric tests of the password login screen, reached the way a user reaches it. open() builds
 * register step 1, clicks its password-login link and builds the LoginActivity that was started.
 * One test signs in with a known phone and password, then checks the result intent, the stored
 * phone and the server's login state. The other test checks the toast for an empty phone and the
 * toast for a wrong password.
 */
package com.fenmero.rice.android.ui.login.mvplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmero.rice.android.ui.login.mvpregister.RegisterFistActivityTest;
import com.fenmero.rice.android.ui.login.mvpregister.RegisterTwoActivityTest;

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
import unnamed.AppPreferences;

/**
 * The old password login, as the register screen's "password login" opens it: a phone and
 * password of the stand-in's user sign in; a wrong password and an empty phone get their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** From RegisterFistActivity's tv_password_login. */
    public static LoginActivity open() throws InterruptedException {
        com.fenmero.rice.android.ui.login.mvpregister.RegisterFistActivity register = RegisterFistActivityTest.open();
        click(register.findViewById(com.solnotor.gslicai.R.id.tv_password_login));
        Intent next = shadowOf(register).getNextStartedActivity();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // This settle runs 20 rounds, twice the ten used by the home tests.
        RegisterTwoActivityTest.settle();
        return screen;
    }

    @Test
    public void aPhoneAndPasswordSignIn() throws InterruptedException {
        LoginActivity screen = open();
        screen.et_phone.setText("13800000001");
        screen.et_password.setText("rice1234");
        // The agreement must be ticked, or the submit goes no further.
        screen.mCbServiceAgreement.setChecked(true);
        click(screen.rl_openJourneyWealth);
        RegisterTwoActivityTest.settle();

        assertTrue(screen.isFinishing());
        // The screen finishes with a result intent carrying LoginFinish = true.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("LoginFinish", false));
        assertEquals("13800000001", AppPreferences.getLoginPhone());
        // The same API client asks the server, so the check covers the server session as well as
        // the stored phone; blockingFirst waits for the first response.
        assertEquals("13800000001", ApiClient.getFundService().rxLoginState().blockingFirst().data.getPhone());
    }

    @Test
    public void aWrongPasswordAndAnEmptyPhoneGetTheirMessages() throws InterruptedException {
        LoginActivity screen = open();
        // The empty phone is refused before any request, so the toast is read without settling.
        screen.et_phone.setText("");
        click(screen.rl_openJourneyWealth);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        screen.et_phone.setText("13800000001");
        screen.et_password.setText("wrong123");
        screen.mCbServiceAgreement.setChecked(true);
        click(screen.rl_openJourneyWealth);
        RegisterTwoActivityTest.settle();
        assertEquals("登录失败，手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the screen open.
        assertTrue(!screen.isFinishing());
    }
}
