package com.fenmero.rice.android.ui.fragments.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.mine.widget.HorizontalItemView;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * The Mine tab of the main screen: logged out it offers the login; after the app's password login
 * against the backend stand-in and the login broadcast, it shows the user's data from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    static final String PHONE = "13800000001";

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** The main screen's account tab, as a tap on it opens it. */
    private static MineFragment openMineTab(MainActivity main) throws InterruptedException {
        settle();
        main.findViewById(R.id.rl_account).performClick();
        settle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(mine.isVisible());
        return mine;
    }

    @Test
    public void loggedOutUserSeesTheLoginOffer() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);

        assertEquals(View.VISIBLE, mine.mine_content_two.getVisibility());
        assertEquals(View.VISIBLE, mine.mBtnMineLogin.getVisibility());
        assertEquals(View.GONE, mine.mine_content.getVisibility());
    }

    @Test
    public void afterLoginTheTabShowsTheUsersDataFromTheBackend() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);
        assertEquals(View.GONE, mine.mine_content.getVisibility());

        // the app's password login call (the session cookie stays in ApiClient), then the login
        // state as the login code stores it, and its broadcast
        assertEquals(0, ApiClient.getFundService().rxLoginPassword(new LoginPassword(PHONE, "rice1234")).blockingFirst().code);
        AppPreferences.setLoginPhone(PHONE);
        AppPreferences.setLogin(true);
        LoginManager.Companion.getInstance().sendLoginBroadcast(main);
        settle();

        assertEquals(View.VISIBLE, mine.mine_content.getVisibility());
        assertEquals(View.GONE, mine.mine_content_two.getVisibility());
        // amounts start hidden for this phone
        assertEquals("****", mine.rmb_assert_money.getText().toString());
        assertEquals("1笔", content(mine.mine_hiv_my_bookings));
        assertEquals("王理财", content(mine.mine_hiv_wealth_manager));
        assertEquals("1个", content(mine.mine_hiv_my_required_party));
        assertEquals("金享会员", mine.vipLevelTv.getText().toString());
        // no fixed-income or equity holdings: those rows are hidden
        assertEquals(View.GONE, mine.mine_hiv_solid_charge.getVisibility());
        assertEquals(View.GONE, mine.mine_hiv_private_stock_equity.getVisibility());

        // revealing the amounts shows the totals the backend computed from the holdings
        mine.mine_assert_visible_icon.performClick();
        settle();
        assertEquals("1,124,832.00", mine.rmb_assert_money.getText().toString());
        assertEquals("1,118,000.00", content(mine.mine_hiv_sunlight_charge));
        assertEquals("6832.00", content(mine.mine_hiv_public_stock_equity));
        assertEquals("0.00", content(mine.mine_hiv_foreign_assets));
    }

    private static String content(HorizontalItemView row) {
        return row.contentView.getText().toString();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
