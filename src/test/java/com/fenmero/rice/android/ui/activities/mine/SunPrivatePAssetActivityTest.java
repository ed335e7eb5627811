/*
 * Checks SunPrivatePAssetActivity against BackendServer. After a password login through the API
 * and the login flags set in AppPreferences, the screen shows one private holding and its total.
 * The eye toggle masks the amounts and stores the choice for that phone. Without a login the
 * screen shows a toast, hides the state layout and lists nothing. settle gives the screen's
 * requests time to finish by alternating real sleeps with idling the main looper.
 */
package com.fenmero.rice.android.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenmero.rice.android.api.body.login.LoginPassword;

import java.time.Duration;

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
import unnamed.PrivateAssetAdapter;

/**
 * The private-fund asset screen the Mine tab's first row opens: the signed-in user's private
 * holding and total from the stand-in, masked by the eye toggle; without a session the stand-in's
 * refusal is shown and nothing is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SunPrivatePAssetActivityTest {
    static final String PHONE = "13800000001";

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void listsTheUsersPrivateHoldingAndMasksAmountsOnToggle() throws InterruptedException {
        // The API login gives the backend a session, and the test goes no further unless it
        // answers code 0. The preferences below then mark PHONE as signed in with amounts visible,
        // so the screen opens unmasked.
        assertEquals(0, ApiClient.getFundService().rxLoginPassword(new LoginPassword(PHONE, "rice1234")).blockingFirst().code);
        AppPreferences.setLoginPhone(PHONE);
        AppPreferences.setLogin(true);
        AppPreferences.setMoneyVisible(PHONE, true);

        SunPrivatePAssetActivity screen = Robolectric.buildActivity(SunPrivatePAssetActivity.class).setup().get();
        settle();

        assertEquals(View.VISIBLE, screen.contentScrollView.getVisibility());
        assertEquals("1,118,000.00", screen.totalAssetText.getText().toString());
        assertEquals(1, screen.adapter.getItemCount());
        // Creates and binds a row by hand rather than laying out the RecyclerView, so its texts
        // can be read without a measure pass.
        PrivateAssetAdapter.PrivateAssetViewHolder row = screen.adapter.onCreateViewHolder(screen.fundRecyclerView, 0);
        screen.adapter.onBindViewHolder(row, 0);
        assertEquals("量衡中性二号", row.fundName.getText().toString());
        assertEquals("1,118,000.00", row.positionAsset.getText().toString());
        assertEquals("1.1180", row.navPerUnitValue.getText().toString());

        // the eye toggle hides the amounts and keeps the choice for this phone
        screen.moneyVisibleToggle.performClick();
        assertEquals("****", screen.totalAssetText.getText().toString());
        // The row shows the mask only after it is bound again, so the adapter applies visibility
        // when it binds.
        screen.adapter.onBindViewHolder(row, 0);
        assertEquals("****", row.positionAsset.getText().toString());
        assertEquals(false, AppPreferences.isMoneyVisible(PHONE));
    }

    @Test
    public void withoutSessionTheStandInsRefusalIsShown() throws InterruptedException {
        SunPrivatePAssetActivity screen = Robolectric.buildActivity(SunPrivatePAssetActivity.class).setup().get();
        settle();

        assertEquals(View.GONE, screen.stateLayout.getVisibility());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.adapter.getItemCount());
    }

    /**
     * Runs 20 rounds of a 50 ms real sleep plus 200 ms of idled looper time, about 1 s real and 4
     * s of looper time. The sleeps let replies on other threads post back, and the idling runs
     * what they posted.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
