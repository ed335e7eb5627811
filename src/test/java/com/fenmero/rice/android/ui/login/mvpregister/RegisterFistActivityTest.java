/*
 * Robolectric tests of register step 1. A valid phone with the agreement ticked opens a
 * slide-check dialog. Dragging its SeekBar to the maximum and releasing it starts
 * RegisterTwoActivity with the phone, and building that screen makes the backend record a code.
 * The empty phone is checked before the agreement, and neither refusal opens the slide dialog. A
 * broadcast with LoginActivity's action closes the screen.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import static com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * Register step 1, opened by its intent (nothing built opens it): after the slide check the phone
 * goes on to the code step, which sends that phone its code; an empty phone or an unticked
 * agreement stops it; the login flow's close broadcast closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFistActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    public static RegisterFistActivity open() throws InterruptedException {
        RegisterFistActivity screen = Robolectric.buildActivity(RegisterFistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterFistActivity.class)).setup().get();
        RegisterTwoActivityTest.settle();
        return screen;
    }

    @Test
    public void thePhoneGoesOnToTheCodeStep() throws InterruptedException {
        RegisterFistActivity screen = open();
        assertEquals("请先阅读《用户服务协议》,《隐私保护协议》", screen.tv_agreementDetails.getText().toString());
        screen.et_phone.setText("13900005678");
        screen.mCbServiceAgreement.setChecked(true);
        click(screen.rl_registerSubmit);

        // find returns the first SeekBar in the dialog's view tree.
        SeekBar slider = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        // A full bar alone starts nothing: the check runs in the stop-tracking callback, so it is
        // called by hand.
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900005678", next.getStringExtra("PhoneStr"));

        // Only setup is needed, because building the step-2 screen is what sends the code.
        Robolectric.buildActivity(RegisterTwoActivity.class, next).setup();
        RegisterTwoActivityTest.settle();
        // A non-null code shows that the send request for this phone reached the backend.
        assertNotNull(BackendServer.backend().lastSmsCode("13900005678"));
    }

    @Test
    public void anEmptyPhoneOrUntickedAgreementStopsIt_andTheCloseBroadcastClosesIt() throws InterruptedException {
        RegisterFistActivity screen = open();
        click(screen.rl_registerSubmit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        screen.et_phone.setText("13900005678");
        click(screen.rl_registerSubmit);
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        // After two refused submits, the latest dialog, if any, is not the slide dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof unnamed.SlideVerifyDialog));

        // The action string is LoginActivity's class name, and the extra LoginStatus = "success"
        // makes the screen finish.
        screen.sendBroadcast(new Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity").putExtra("LoginStatus", "success"));
        RegisterTwoActivityTest.settle();
        assertTrue(screen.isFinishing());
    }

    /** A click; the main looper then runs ButterKnife's re-enable, so the next click also counts. */
    public static void click(View view) {
        view.performClick();
        // idle() runs only the tasks already due on the main looper; it does not advance the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
