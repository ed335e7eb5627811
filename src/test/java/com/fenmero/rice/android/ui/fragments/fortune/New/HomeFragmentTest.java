/*
 * Robolectric tests of HomeFragment, fed by BackendServer, which each test starts before it runs
 * and stops after. showHome adds the fragment to a bare FragmentActivity and polls until all of
 * the home data has arrived, and settle lets later work finish. Both helpers sleep in real time as
 * well as advancing the main looper's clock, so work finishing off the main thread can post its
 * results back. The tests then read the fragment's fields and its rendered text through texts,
 * reach the banner's pager through find, and sign in either directly over HTTP with signIn or
 * through the real login screen.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.mine.MineFragment;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.fenmero.rice.ui.activity.login.LoginActivity;
import com.fenmero.rice.ui.fragment.login.LoginFragment;
import com.solnotor.gslicai.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppConfig2;
import unnamed.AppPreferences;
import unnamed.FragmentLoginBinding;
import unnamed.ReservationDialog;

/**
 * The home tab in a plain FragmentActivity, fed by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by showHome and read by each test; a second showHome replaces it with a fresh fragment
     * in a new activity.
     */
    private HomeFragment home;

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Gives up after 200 rounds, about 10 s of real sleep plus 10 s of looper time, without
     * failing, so the assertions that follow report whatever is missing. The loop stops as soon as
     * all six conditions hold, and settle then lets trailing work finish.
     */
    private HomeFragment showHome() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its view is created before the loop
        // reads its fields.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the home batch: products, search-bar names, feed, reviews, grid and live room
        for (int i = 0; i < 200 && !(home.hotPublicAdapter.getItemCount() > 0 && home.mFlipperSearch.getChildCount() > 0
                && home.investDirectionAdapter.getItemCount() > 0 && !home.reviewItems.isEmpty()
                && home.mRvFunctionArea.getAdapter() != null && home.livingVideoResult != null); i++) {
            // The sleep lets work off the main thread finish; idleFor then runs whatever that work
            // posted to the main looper and moves its clock 50 ms on.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        settle();
        return home;
    }

    @Test
    public void showsHotFundsFeedAndReviewsFromBackend() throws InterruptedException {
        showHome();
        // hot funds by group: private and public rows, new funds go to the carousel instead
        List<String> privateRows = texts(home.mRvHotPrivateP);
        assertTrue(privateRows.toString(), privateRows.contains("量衡中性二号"));
        assertTrue(home.mLlHotSellPrivateP.isShown());
        List<String> publicRows = texts(home.mRvHotPublicP);
        assertTrue(publicRows.toString(), publicRows.contains("稳健成长混合"));
        assertTrue(publicRows.contains("日日盈货币"));
        assertTrue(!publicRows.contains("蓝筹精选股票"));
        // Two new funds, so both the carousel's data and its indicator row have two entries.
        assertEquals(2, home.fundCarouselAdapter.data.size());
        assertEquals(2, home.mLlFundCarouselIndicator.getChildCount());
        // the news feed and the review carousel, each from its own category group
        assertTrue(texts(home.mRvInvestDirection).contains("央行公开市场操作平稳"));
        assertEquals(3, home.reviewItems.size());
        assertTrue(texts(home.mVpReviewHeadlineInterview).contains("市场震荡整理，关注结构性机会"));
        // the function grid: 8 tiles, the selected-products one takes the server's address
        assertEquals(8, home.mRvFunctionArea.getAdapter().getItemCount());
        assertTrue(texts(home.mRvFunctionArea).contains("精选产品"));
        // the live room card
        assertEquals("直播预告", home.mTvStatus.getText().toString());
        assertTrue(home.mTvLivingTitle.getText().toString().endsWith("年末私募策略展望"));
    }

    @Test
    public void theLiveCardAsksForTheRoomAgainWhenItsCountdownRunsOut() throws InterruptedException {
        showHome();
        Object first = home.livingVideoResult;
        // the room starts in 90 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91));
        settle();
        assertNotSame(first, home.livingVideoResult);
    }

    @Test
    public void aSecondLoadOfTheLiveRoomKeepsOneCountdownTicking() throws InterruptedException {
        showHome();
        // A second room load on top of the one showHome made; if each load left its own countdown
        // running, the listener below would count more than one tick per minute.
        home.presenter.requestLivingRoom("getLivingRoom");
        settle();
        // A one-element array, so the anonymous listener can increment a counter that the test
        // reads afterwards.
        final int[] ticks = {0};
        // The listener is installed after the reload, so only callbacks from the countdown left
        // running are counted.
        home.mTtvCountDownTime.setRefreshCallBack(new TimerTextView.CountDownListener() {
            @Override
            public void onFinished(boolean successFinish) {
            }

            @Override
            public void onRunningChanged(boolean isRunning) {
                ticks[0]++;
            }
        });
        // over an hour away the countdown redraws once a minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, ticks[0]);
    }

    @Test
    public void loggedOutUserSeesPrivateFiguresMaskedPublicOnesShown() throws InterruptedException {
        showHome();
        assertEquals(1004, home.loginStatusCode);
        assertTrue(texts(home.mRvHotPrivateP).contains("登录可见"));
        assertTrue(texts(home.mRvHotPublicP).contains("15.20%"));
        assertTrue(home.mLlMainLogin.isShown());
    }

    @Test
    public void searchBarNamesFollowProductWeightHeaviestFirst() throws InterruptedException {
        showHome();
        List<String> names = new ArrayList<>();
        // The flipper's children are read in order, so the assertion checks the ordering and not
        // only membership.
        for (int i = 0; i < home.mFlipperSearch.getChildCount(); i++) {
            names.add(((TextView) home.mFlipperSearch.getChildAt(i)).getText().toString());
        }
        // hot funds with weights 9, 8, 7, 6, 5, 2
        assertEquals(List.of("远航价值一号", "稳健成长混合", "量衡中性二号", "蓝筹精选股票", "稳盈固收增强三号", "日日盈货币"), names);
        assertEquals("/licai/fund/detail?code=P00011", home.firstProductUrl);
    }

    @Test
    public void tappingTheBannerOpensTheAdOnThePageShown() throws InterruptedException {
        showHome();
        // find walks the banner's view tree depth-first and returns its ViewPager.
        ViewPager pager = find(home.mBanner, ViewPager.class);
        // the two home-banner ads, looped: the last one before the first, the first after the last
        assertEquals(4, pager.getAdapter().getCount());
        View shown = null;
        // The page on screen is the child whose left edge equals the pager's scroll offset;
        // toRealPosition maps the pager index to the ad index that the URL check switches on,
        // where 0 selects the first address.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        assertNotNull(shown);
        int ad = home.mBanner.toRealPosition(pager.getCurrentItem());
        shown.performClick();
        settle();
        // getNextStartedActivity takes the oldest intent the application has started off
        // Robolectric's queue, here the one the banner click started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        String url = next.getStringExtra("url");
        assertTrue(url, url.endsWith(ad == 0 ? "/h5/activity.html" : "/h5/topic.html?id=T1"));
    }

    @Test
    public void signedInUserReservesTheLiveRoomAndTheServerKeepsIt() throws Exception {
        // start is called again after the @Before call; the base address it returns is what signIn
        // sends its requests to.
        String url = BackendServer.start();
        signIn(url);
        showHome();
        // a qualified investor: private figures shown, planner loaded, no login bar
        assertEquals(0, home.loginStatusCode);
        assertTrue(texts(home.mRvHotPrivateP).contains("6.90%"));
        assertEquals("王理财", AppConfig2.cfgInfo.getName());
        assertEquals("提醒我", home.mTvTipsOrInviteCustomer.getText().toString());

        // the service icon shows the user's planner
        home.mIvKefu.performClick();
        settle();
        // getLatestPopupWindow returns the most recently shown popup, here the planner card that
        // the service icon opened.
        PopupWindow planner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(planner.isShowing());
        List<String> card = texts(planner.getContentView());
        assertTrue(card.toString(), card.contains("王理财") && card.contains(AppConfig2.cfgInfo.getMobile()));
        planner.getContentView().findViewById(R.id.financial_cancel).performClick();
        assertTrue(!planner.isShowing());

        // the broadcast starts later, so the button offers a reminder
        home.mTvTipsOrInviteCustomer.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReservationDialog);
        // The 15-minute choice is what both the toast below and the notice_time read back after
        // the reload reflect.
        dialog.findViewById(R.id.tv_reserve_15).performClick();
        settle();
        assertEquals("已预约", home.mTvTipsOrInviteCustomer.getText().toString());
        assertEquals("预约成功，将在开播前15 分钟给您发送提醒短信", ShadowToast.getTextOfLatestToast());

        // a new home page reads the reservation back from the server
        showHome();
        assertEquals("已预约", home.mTvTipsOrInviteCustomer.getText().toString());
        assertEquals("15", home.livingVideoResult.getItems().get(0).getNotice_time());
    }

    @Test
    public void homeAndMineShowTheSignedInUserWhenTheMainScreenComesBackFromLogin() throws Exception {
        // The real MainActivity with its own tabs; its fragments are found by the tags "0" for
        // home and "4" for mine.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.mLlMainLogin.isShown());
        // Opening the account tab now creates the MineFragment instance, so the same instance can
        // be checked again after the login.
        main.get().findViewById(R.id.rl_account).performClick();
        settle();
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag("4");
        assertEquals(View.GONE, mine.mine_content.getVisibility());
        main.get().findViewById(R.id.ll_home).performClick();
        settle();

        // the strip's button opens the login screen (one-key login is unavailable); the code it is sent signs in
        home.requireView().findViewById(R.id.tv_main_login).performClick();
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The main screen is paused and stopped as it would be under the login screen, so the
        // later restart and resume drive its return path.
        main.pause().stop();
        // Robolectric only records started intents, so the captured intent is used to build the
        // login screen here.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FragmentLoginBinding form = ((LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
        form.etPhone.setText("13800000001");
        form.tvSendCode.performClick();
        settle();
        // lastSmsCode reads the code the backend issued for this number, so the test needs no
        // fixed code.
        form.etVerifyCode.setText(BackendServer.backend().lastSmsCode("13800000001"));
        form.cbPrivateProtocol.setChecked(true);
        form.tvLogin.performClick();
        settle();
        assertTrue(AppPreferences.isLoggedIn() && screen.isFinishing());

        // Restart and resume are the only lifecycle steps left for the home and mine tabs to pick
        // up the new login.
        main.restart().resume();
        settle();
        assertEquals(View.GONE, home.mLlMainLogin.getVisibility());
        main.get().findViewById(R.id.rl_account).performClick();
        settle();
        assertEquals(View.VISIBLE, mine.mine_content.getVisibility());
    }

    /** Signs the test user in through the stand-in's SMS code, as the login screen does. */
    public static void signIn(String base) throws Exception {
        // Uses the client behind the app's Retrofit instance, so the session set up by the login
        // call is held by the same client that the fragment's requests go through.
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        String phone = "13800000001";
        // This first call has the server issue a code; execute is synchronous, and close releases
        // each response.
        http.newCall(new Request.Builder().url(base + "/api/v1/auth/code/sms?phone_number=" + phone).build()).execute().close();
        String body = "{\"phone_number\":\"" + phone + "\",\"code\":\"" + BackendServer.backend().lastSmsCode(phone) + "\"}";
        http.newCall(new Request.Builder().url(base + "/api/v1/auth/code/sms")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        // Sets the local login flag after the server exchange, so both are in place before
        // showHome runs.
        AppPreferences.setLogin(true);
    }

    /**
     * Searches depth-first in child order, the view itself included, and returns the first match,
     * or null when no view matches.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A RecyclerView is measured at 1080 px wide with unbounded height and then laid out at that
     * height, so its adapter binds rows for every item and not just those that fit one screen.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        collect(view, out);
        return out;
    }

    /**
     * Depth-first in child order; a TextView's text is taken, subclasses such as Button included,
     * and a TextView's children are not walked.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Twenty rounds come to about 1 s of real sleep and 4 s of looper time, so delayed posts
     * within that span run.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
