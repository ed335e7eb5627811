/*
 * Tests the personal centre under Robolectric and supplies shared helpers that the certification
 * tests reuse. signIn, bindBankCard and answerQuiz put the stub backend and the test user into a
 * known state through the real API client. settleUntil, tapDialog and nextRoutedScreen drive the
 * main looper and read what the route started. Each test signs in first, then opens the centre,
 * which has applied the backend's states to its text views once settled. The sign-out test instead
 * builds MainActivity, opens the watchlist, signs out through the centre and brings the main
 * screen back with the intent the centre started.
 */
package com.fenmero.rice.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.fenmero.rice.android.api.body.identification.AccountAuth;
import com.fenmero.rice.android.api.body.identification.AccountOpen;
import com.fenmero.rice.android.api.body.identification.ProveSubmit;
import com.fenmero.rice.android.api.body.identification.UploadFile;
import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.api.entity.identification.RiskQuestionAnswerEntity;
import com.fenmero.rice.android.sys.IdentificationRoute;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.fragments.mine.MineFragment;
import com.fenmero.rice.android.ui.mine.certification.bindident.BindEntryActivity;
import com.fenmero.rice.android.ui.mine.certification.identityresults.IdentityResultsActivity;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * The personal centre (opened by its intent: the Mine tab shows it as a web page) shows the
 * certification states of the signed-in user and routes each unfinished step through
 * IdentificationRoute; it also signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    /**
     * The signed-in test user's phone, used by every helper here and by the other certification
     * tests.
     */
    public static final String PHONE = "13800000001";
    /**
     * The identity-card number that bindBankCard sends; BindBankActivityTest expects it prefilled
     * on the bank form.
     */
    public static final String ID_CARD = "110101199001011237";

    @Before
    public void start() {
        signIn();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    /** Starts the backend, signs the test user in and clears the route's remembered states. */
    public static void signIn() {
        BackendServer.start();
        // Logs in through the API client and waits for the reply with blockingFirst; the reply's
        // code is not checked here.
        ApiClient.getFundService().rxLoginPassword(new LoginPassword(PHONE, "rice1234")).blockingFirst();
        // Marks the app as signed in with this phone in the preferences, alongside the backend
        // login above.
        AppPreferences.setLoginPhone(PHONE);
        AppPreferences.setLogin(true);
        // IdentificationRoute keeps its states, current state and target in static fields that
        // outlive a test, so they are reset on every sign-in.
        IdentificationRoute.states.clear();
        IdentificationRoute.currentState = "";
        IdentificationRoute.target = null;
    }

    /**
     * Runs what the main looper still holds, among it ButterKnife's re-enabling of clicks after a
     * click: a test that ends on a click would otherwise leave clicks off for the tests after it.
     */
    public static void idleMainLooper() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Verifies the user with a bank card through the backend, as the bank-card screen does. */
    public static void bindBankCard() {
        AccountAuth auth = new AccountAuth();
        auth.setCustomer_name("测试用户");
        auth.setIdentity_card(ID_CARD);
        auth.setBank_account("6222020000001234");
        auth.setPhone_number("13900000002");
        AccountOpen open = new AccountOpen();
        // The auth call returns an apply serial that the open call must send back, so auth has to
        // run before open.
        open.setApply_serial(ApiClient.getFundService().rxBankAccountAuth(auth).blockingFirst().data.getApply_serial());
        // The code is the one the backend sent to the reserved phone, read rather than hard-coded.
        open.setAuth_code(BackendServer.backend().lastSmsCode("13900000002"));
        // Code 0 means the card is bound; the centre then shows the identity as verified, as
        // aVerifiedIdentityOpensItsResult checks.
        assertEquals(0, ApiClient.getFundService().rxBankAccountOpen(open).blockingFirst().code);
    }

    /** Answers the risk questionnaire through the backend with the given options (1-based). */
    public static void answerQuiz(int... answers) {
        RiskQuestionAnswerEntity entity = new RiskQuestionAnswerEntity();
        entity.setQuiz("risk");
        // For example, answerQuiz(2, 2) picks option 2 for both the first and the second question.
        entity.setAnswers(answers);
        assertEquals(0, ApiClient.getFundService().rxPostRiskQuestions(entity).blockingFirst().code);
    }

    /** The next screen started from the application (where IdentificationRoute starts them). */
    public static Intent nextRoutedScreen() {
        // Read from the application's shadow, not an activity's; each call consumes one started
        // intent, so a second call returns the one after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a button (R.id.btn_cancel or R.id.btn_confirm) of the dialog shown last. */
    public static void tapDialog(int button) throws InterruptedException {
        // With no dialog shown, getLatestDialog returns null and this throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Settles afterwards, so whatever the button starts has run before the caller asserts.
        HomeFragmentTest.settle();
    }

    /** Lets the main looper and the backend run until the condition holds (10 s at most). */
    public static void settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each settle, so one that already holds costs nothing.
        // After ten rounds the loop gives up silently and leaves the failure to the caller's own
        // assertion.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            HomeFragmentTest.settle();
        }
    }

    static UserCenterActivity open() throws InterruptedException {
        // Built with no intent extras, then settled so the certification states from the backend
        // are on the views before the caller reads them.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        HomeFragmentTest.settle();
        return center;
    }

    @Test
    public void showsTheStatesAndRoutesAnUnfinishedStep() throws InterruptedException {
        UserCenterActivity center = open();
        // These labels are what the stub backend reports for a user who has only signed in; after
        // bindBankCard, 未认证 becomes 已核验.
        assertEquals("测试用户", center.tvCenterName.getText().toString());
        assertEquals("已采集", center.tvUserInfo.getText().toString());
        assertEquals("未认证", center.tvRealAuth.getText().toString());
        assertEquals("未测评", center.tvRisk.getText().toString());
        assertEquals("已证明", center.tvAsset.getText().toString());

        center.findViewById(R.id.ll_real_auth).performClick();
        HomeFragmentTest.settle();
        // An unfinished step is started by IdentificationRoute from the application, not by the
        // centre, so it is read with nextRoutedScreen.
        assertEquals(BindEntryActivity.class.getName(), nextRoutedScreen().getComponent().getClassName());
    }

    @Test
    public void aStepWaitingForAnotherAsksForThatOneFirst() throws InterruptedException {
        UserCenterActivity center = open();
        center.findViewById(R.id.ll_risk).performClick();
        // Risk assessment waits on identity verification, so the route shows a dialog asking for
        // that step first instead of opening the quiz.
        assertEquals("请先完成实名核验", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Confirming routes to the step the dialog asked for, the identity chooser.
        tapDialog(R.id.btn_confirm);
        assertEquals(BindEntryActivity.class.getName(), nextRoutedScreen().getComponent().getClassName());
    }

    @Test
    public void aVerifiedIdentityOpensItsResult() throws InterruptedException {
        bindBankCard();
        UserCenterActivity center = open();
        assertEquals("已核验", center.tvRealAuth.getText().toString());
        center.findViewById(R.id.ll_real_auth).performClick();
        // A finished step is opened by the centre itself, so its intent is on the activity's
        // shadow, unlike routed ones.
        Intent next = shadowOf(center).getNextStartedActivity();
        IdentityResultsActivity result = Robolectric.buildActivity(IdentityResultsActivity.class, next).setup().get();
        HomeFragmentTest.settle();
        assertEquals("测试用户", result.tvName.getText().toString());
        // The card 6222020000001234 sent by bindBankCard shows only its last four digits, 1234,
        // after the bank's name.
        assertEquals("工商银行 **** 1234", result.tvBank.getText().toString());
    }

    @Test
    public void theNoticeOfAProofUnderReviewHasAButtonThatClosesIt() throws InterruptedException {
        bindBankCard();
        // Identity and risk are completed before the proof is submitted, matching the order the
        // route enforces for the earlier steps.
        answerQuiz(2, 2);
        UploadFile picture = new UploadFile();
        picture.setData("AAAA");
        ProveSubmit proof = new ProveSubmit();
        proof.setType("0");
        // Uploads one picture and submits the returned file data as the proof's only entry.
        proof.setResultList(java.util.List.of(ApiClient.getFundService().rxIdentityUploadFile(picture).blockingFirst().data));
        assertEquals(0, ApiClient.getFundService().rxProveSubmit(proof).blockingFirst().code);
        UserCenterActivity center = open();
        center.findViewById(R.id.ll_asset).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您的资产证明正在审核中，请耐心等待", ((android.widget.TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        // The notice must show its confirm button, because the next tap uses it to close the
        // notice.
        assertEquals(android.view.View.VISIBLE, notice.findViewById(R.id.btn_confirm).getVisibility());
        tapDialog(R.id.btn_confirm);
        assertFalse(notice.isShowing());
    }

    @Test
    public void signingOutEndsTheSession() throws InterruptedException {
        UserCenterActivity center = open();
        center.tvLogout.performClick();
        // the dialog's left button says 确定 (it is set as the cancel text)
        tapDialog(R.id.btn_cancel);
        assertFalse(AppPreferences.isLoggedIn());
        // Signing out starts MainActivity from the centre.
        assertEquals(MainActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // The backend side ends too: the states request no longer answers 0 but 1004.
        assertEquals(1004, ApiClient.getFundService().rxCertStates().blockingFirst().code);
    }

    @Test
    public void afterSigningOutTheWatchlistAsksForALoginAndHomeAndMineShowASignedOutUser() throws InterruptedException {
        // MainActivity is built while signed in, so the tab fragments created then are the same
        // ones checked after signing out.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_account).performClick();
        HomeFragmentTest.settle();
        main.get().findViewById(R.id.ll_chosen).performClick();
        HomeFragmentTest.settle();
        // Tabs are looked up by their fragment tags: 0 for home, 3 for the watchlist and 4 for
        // mine.
        Fragment watchlist = main.get().getSupportFragmentManager().findFragmentByTag("3");
        Function<Integer, Boolean> fundShown = page -> {
            ArrayList<View> funds = new ArrayList<>();
            // Watchlist pages are child fragments tagged f plus the page index; the check holds
            // only if some view with the fund's name is actually shown.
            watchlist.getChildFragmentManager().findFragmentByTag("f" + page).requireView().findViewsWithText(funds, "安心纯债A", View.FIND_VIEWS_WITH_TEXT);
            return funds.stream().anyMatch(View::isShown);
        };
        // Waits for the funds to load, since one settle may leave the first page still empty.
        settleUntil(() -> fundShown.apply(0));
        assertTrue(fundShown.apply(0));

        // Pausing and stopping MainActivity stands for leaving it when the centre opens; restart
        // with the centre's intent and resume brings it back as after sign-out.
        main.pause().stop();
        UserCenterActivity center = open();
        center.tvLogout.performClick();
        tapDialog(R.id.btn_cancel);
        main.restart().newIntent(shadowOf(center).getNextStartedActivity()).resume();

        // 全部, then 公募: the sign-in prompt, not the funds
        for (int page = 0; page < 2; page++) {
            main.get().findViewById(page == 0 ? R.id.rb_all : R.id.rb_public).performClick();
            HomeFragmentTest.settle();
            assertTrue(watchlist.getChildFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.group_login).isShown());
            assertFalse(fundShown.apply(page));
        }
        // The watchlist's menu icon is hidden while signed out.
        assertEquals(View.GONE, watchlist.requireView().findViewById(R.id.iv_menu).getVisibility());
        main.get().findViewById(R.id.ll_home).performClick();
        HomeFragmentTest.settle();
        assertTrue(((HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("0")).mLlMainLogin.isShown());
        main.get().findViewById(R.id.rl_account).performClick();
        HomeFragmentTest.settle();
        // The mine tab hides its content for a signed-out user.
        assertEquals(View.GONE, ((MineFragment) main.get().getSupportFragmentManager().findFragmentByTag("4")).mine_content.getVisibility());
    }
}
