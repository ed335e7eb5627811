/*
 * Tests the private-securities channel, which open() builds with a title extra. For a signed-in
 * user it checks the banner, the grouped product list, the strategy title that opens
 * MoreProductActivity, and the targets of the four grid cells. For a signed-out user it checks
 * that the login link is sent while the list still loads. For a freshly registered user it checks
 * that a dialog appears and closes the channel. registerNewUser talks to the backend directly,
 * through the OkHttpClient behind ApiClient's Retrofit instance.
 */
package com.fenmero.rice.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.home.privateequity.PrivateEquityActivityTest;
import com.fenmero.rice.android.ui.home.selection.SelectionActivity;
import com.fenmero.rice.ui.activity.login.LoginActivity;
import com.solnotor.gslicai.R;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SunPrivateChannelActivityTest {
    /**
     * The backend base URL, used for sign-in and for the direct registration calls.
     */
    private String base;

    @Before
    public void startBackend() {
        base = BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * The title extra becomes the navigation title. The activity is settled before it is returned,
     * so callers see loaded data.
     */
    private static SunPrivateChannelActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SunPrivateChannelActivity.class).putExtra("title", "私募证券");
        SunPrivateChannelActivity channel = Robolectric.buildActivity(SunPrivateChannelActivity.class, intent).setup().visible().get();
        HomeFragmentTest.settle();
        return channel;
    }

    @Test
    public void channelGroupsFundsByStrategyAndOpensMoreListSelectionAndRankings() throws Exception {
        HomeFragmentTest.signIn(base);
        SunPrivateChannelActivity channel = open();
        assertEquals("私募证券", channel.navigationLayout.getTitle().toString());
        assertEquals(View.GONE, channel.stateLayout.getVisibility());
        assertEquals(View.VISIBLE, channel.banner.getVisibility());
        PrivateEquityActivityTest.assertBannerTurns(channel.banner);
        // 2 funds of each of 5 strategies (8 in all), 3 topics, 3 visit reports
        assertEquals(14, channel.result.getProductItemBeanList().size());
        // The 8 fund rows are indices 0 to 7 and the topics are 8 to 10, so index 11 is the first
        // visit report. It carries the group title, while index 12 in the same group does not.
        ProductItemBean report = channel.result.getProductItemBeanList().get(11);
        assertEquals(2, report.getIndex());
        assertTrue(report.isShowTitle());
        assertFalse(channel.result.getProductItemBeanList().get(12).isShowTitle());
        PrivateEquityActivityTest.layout(channel.mRv);
        // The first fund row, which carries its strategy's group title, is child 1 of the
        // RecyclerView.
        View first = channel.mRv.getChildAt(1);
        assertEquals("股票策略", PrivateEquityActivityTest.text(first, R.id.tv_title));
        assertEquals("星河股票多头1号", PrivateEquityActivityTest.text(first, R.id.tv_name));

        // the strategy's title opens its full list: every fund of that strategy, no group titles
        first.findViewById(R.id.ll_title).performClick();
        Intent more = shadowOf(channel).getNextStartedActivity();
        assertEquals("股票策略", more.getStringExtra("type"));
        // Robolectric only records started intents, so the test follows the navigation by building
        // the next activity from that intent itself.
        MoreProductActivity list = Robolectric.buildActivity(MoreProductActivity.class, more).setup().visible().get();
        HomeFragmentTest.settle();
        assertEquals("股票策略", list.navigationLayout.getTitle().toString());
        // The full list returns 6 stock-strategy funds, more than the channel's group shows, all
        // of one type and without group titles.
        assertEquals(6, list.products.size());
        for (ProductItemBean fund : list.products) {
            assertEquals("股票策略", fund.getType());
            assertFalse(fund.isShowTitle());
        }

        // the grid: selection (the chosen funds), peak ranking, earnings ranking, research
        channel.moreGrid.performItemClick(null, 0, 0);
        Intent selection = shadowOf(channel).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), selection.getComponent().getClassName());
        SelectionActivity chosen = Robolectric.buildActivity(SelectionActivity.class, selection).setup().visible().get();
        HomeFragmentTest.settle();
        assertEquals(3, chosen.adapter.getData().size());
        // The chosen tag comes back as the string "1", not as a number or boolean.
        assertEquals("1", chosen.adapter.getData().get(0).getIs_chosen_tag());
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        channel.moreGrid.performItemClick(null, 1, 1);
        assertEquals(TopListActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
        channel.moreGrid.performItemClick(null, 2, 2);
        assertEquals(com.fenmero.rice.android.ui.home.earnings.EarningsActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
        channel.moreGrid.performItemClick(null, 3, 3);
        assertEquals(GsResearchActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // The flag is cleared before open(), so the activity's first checks see a signed-out user.
        AppPreferences.setLogin(false);
        SunPrivateChannelActivity channel = open();
        // The login intent is read from the application's queue rather than the activity's.
        Intent login = shadowOf(channel.getApplication()).getNextStartedActivity();
        assertEquals("licairice://login_native", login.getDataString());
        // The login intent is implicit, with only a data URI. Resolving it through the package
        // manager shows that the manifest maps it to LoginActivity.
        assertEquals(LoginActivity.class.getName(), channel.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        // the list still loads behind it
        assertEquals(14, channel.result.getProductItemBeanList().size());
    }

    @Test
    public void userWhoIsNoQualifiedInvestorIsToldSoAndTheChannelCloses() throws Exception {
        // Registers a phone number this test has not used before, so the account is brand new when
        // the channel opens.
        registerNewUser("13900000077");
        SunPrivateChannelActivity channel = open();
        // The dialog was shown while open() was settling.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(channel.getString(R.string.str_qualified_only), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, channel.stateLayout.getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait after the button click lets the close run before isFinishing is checked.
        HomeFragmentTest.settle();
        assertTrue(channel.isFinishing());
    }

    /** A new phone's code check gives a token; registering with it signs the new user in. */
    private void registerNewUser(String phone) throws Exception {
        // The cast relies on Retrofit's call factory being an OkHttpClient.
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        MediaType json = MediaType.parse("application/json");
        // Asks the backend to issue a code for the phone. The response is closed at once, since
        // only the side effect matters.
        http.newCall(new Request.Builder().url(base + "/api/v1/auth/code/sms?phone_number=" + phone).build()).execute().close();
        // Reads the code the backend issued for the phone. The JSON is built by string
        // concatenation, so the phone and the code must not contain quotes.
        String check = "{\"phone_number\":\"" + phone + "\",\"code\":\"" + BackendServer.backend().lastSmsCode(phone) + "\"}";
        String token;
        try (Response r = http.newCall(new Request.Builder().url(base + "/api/v1/auth/code/sms").post(RequestBody.create(json, check)).build()).execute()) {
            // The token is at data.token in the reply. The body is read once inside
            // try-with-resources, which also closes the response.
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
        String register = "{\"phone_number\":\"" + phone + "\",\"token\":\"" + token + "\"}";
        http.newCall(new Request.Builder().url(base + "/api/v1/auth/regist/sms").post(RequestBody.create(json, register)).build()).execute().close();
        // The registration reply is not inspected, so the signed-in flag is set locally to match.
        AppPreferences.setLogin(true);
    }
}
