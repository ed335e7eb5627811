/*
 * Tests bank-card identity verification under Robolectric against the stub backend, after
 * UserCenterActivityTest.signIn. openFromUserCenter walks the real path: the centre's row is
 * routed through the application to the chooser, whose bank-card row opens the form. askForCode
 * fills in the card and the reserved phone and requests the SMS code. The tests then check a
 * successful bind that closes the form after its dialog, a wrong code being refused, and empty or
 * malformed fields stopping the request before any code is sent.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivity;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputCode;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputPrompt;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * Identity verification with a bank card: the personal centre routes to the choice of method,
 * the bank-card form sends a code to the reserved phone and binds the card with it, and the route
 * then closes the form.
 */
@RunWith(RobolectricTestRunner.class)
public class BindBankActivityTest {
    /**
     * The phone reserved for the card; lastSmsCode is read under this number, and
     * UserCenterActivityTest.bindBankCard uses the same one.
     */
    static final String RESERVED = "13900000002";

    @Before
    public void start() {
        UserCenterActivityTest.signIn();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    /** The personal centre's 实名认证 row, then the chooser's bank-card row. */
    static BindBankActivity openFromUserCenter() throws InterruptedException {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        HomeFragmentTest.settle();
        center.findViewById(R.id.ll_real_auth).performClick();
        HomeFragmentTest.settle();
        // The chooser is started by the route from the application, hence nextRoutedScreen; the
        // bank form is started by the chooser itself.
        BindEntryActivity entry = Robolectric.buildActivity(BindEntryActivity.class, UserCenterActivityTest.nextRoutedScreen()).setup().get();
        entry.findViewById(R.id.certification_enter_bank_rl).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        BindBankActivity bank = Robolectric.buildActivity(BindBankActivity.class, next).setup().get();
        HomeFragmentTest.settle();
        return bank;
    }

    /** Types the card and reserved phone, then asks for the code. */
    static void askForCode(BindBankActivity bank) throws InterruptedException {
        WidgetHitInputPrompt.getInputEditText(bank.view_cardNumber).setText("6222020000001234");
        // The settle after the card number gives the form time to react to it, including the bank
        // type checked later, before the phone is typed.
        HomeFragmentTest.settle();
        WidgetHitInputPrompt.getInputEditText(bank.view_reservedNumber).setText(RESERVED);
        bank.findViewById(R.id.item_acquire_code).performClick();
        HomeFragmentTest.settle();
    }

    @Test
    public void bindsTheCardWithTheCodeSentToTheReservedPhone() throws InterruptedException {
        BindBankActivity bank = openFromUserCenter();
        // The holder's name and ID number are prefilled for the signed-in user.
        assertEquals("测试用户", bank.view_UserName.getInputContent());
        assertEquals(UserCenterActivityTest.ID_CARD, bank.view_UserNumber.getInputContent());

        askForCode(bank);
        assertEquals("工商银行 储蓄卡", bank.view_bankType.getContentValue());
        // 139****0002 masks the middle four digits of 13900000002.
        assertEquals("验证码已发送至139****0002", ShadowToast.getTextOfLatestToast());

        WidgetHitInputCode.getSecurityCodeInput(bank.view_securityCode).setText(BackendServer.backend().lastSmsCode(RESERVED));
        bank.rl_bindSubmit.performClick();
        HomeFragmentTest.settle();
        // The bind shows a dialog; confirming it closes the form.
        UserCenterActivityTest.tapDialog(R.id.btn_confirm);
        assertTrue(bank.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() throws InterruptedException {
        BindBankActivity bank = openFromUserCenter();
        askForCode(bank);
        WidgetHitInputCode.getSecurityCodeInput(bank.view_securityCode).setText("000000");
        bank.rl_bindSubmit.performClick();
        HomeFragmentTest.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyOrWrongFieldStopsTheCode() throws InterruptedException {
        BindBankActivity bank = openFromUserCenter();
        // Clearing the prefilled name makes askForCode stop at the first check, before any
        // request.
        WidgetHitInput.getInputEditText(bank.view_UserName).setText("");
        askForCode(bank);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());

        WidgetHitInput.getInputEditText(bank.view_UserName).setText("测试用户");
        // Differs from ID_CARD only in its last digit, and is refused as malformed.
        WidgetHitInput.getInputEditText(bank.view_UserNumber).setText("110101199001011234");
        bank.findViewById(R.id.item_acquire_code).performClick();
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the backend, so it holds no code for the reserved phone.
        assertEquals(null, BackendServer.backend().lastSmsCode(RESERVED));
    }
}
