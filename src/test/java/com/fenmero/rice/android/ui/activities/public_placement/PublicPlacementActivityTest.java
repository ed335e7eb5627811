/*
 * Drives the public-fund channel the way a user reaches it. A HomeFragment sits in a plain
 * FragmentActivity, its public-fund more link is tapped, and the started intent is built into
 * PublicPlacementActivity. openChannelFromHome does that and then waits until the banners, the
 * index flipper and the recommended groups are all present, so each test starts from a loaded
 * channel. The first test checks the banner carousel, the indexes and the fund groups for a
 * signed-out user. The second signs in and checks that the expired ID-card tip shows once and not
 * again on a second visit.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import static com.fenmero.rice.android.ui.activities.FortuneActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubs.backend.BackendServer;
import unnamed.AgreementDialog2;

/**
 * The public-fund channel, opened from the home tab's "more" link of its public funds.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicPlacementActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Taps the home tab's "more" link of its public funds and waits for the channel it opens to load. */
    private static PublicPlacementActivity openChannelFromHome() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow creates the fragment's view synchronously, so requireView() below already has
        // the more link.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.requireView().findViewById(R.id.ll_public_placement_more).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublicPlacementActivity.class.getName(), next.getComponent().getClassName());

        PublicPlacementActivity channel = Robolectric.buildActivity(PublicPlacementActivity.class, next).setup().get();
        // requests start once the loading cover goes, a second after creation
        for (int i = 0; i < 100 && !(channel.mLlRecommendProduct.isShown() && channel.mLlBanner.isShown()
                && channel.mViewFlipperIndex.getChildCount() > 0); i++) {
            // Each round gives network threads 50 ms of real time and runs 100 ms of main-looper
            // time. 100 rounds cover the one-second delay many times over, and if the sections
            // never show the loop just ends, leaving the assertions to fail.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return channel;
    }

    @Test
    public void homeOpensTheChannelWhichShowsBannersIndexesAndFundGroups() throws InterruptedException {
        PublicPlacementActivity channel = openChannelFromHome();
        // three banners (a new fund, an auto-invest plan, a picture), looping, one dot each
        assertEquals(Integer.MAX_VALUE, channel.mVPBanner.getAdapter().getCount());
        // The adapter reports Integer.MAX_VALUE pages so the pager can keep turning; the real
        // number of banners is read from the dot count instead.
        assertEquals(3, channel.mLlBannerIndicator.getChildCount());
        List<String> banner = texts(channel.mVPBanner);
        assertTrue(banner.toString(), banner.contains("蓝筹精选股票") && banner.contains("新发好基"));
        // the banner turns by itself every five seconds
        int page = channel.mVPBanner.getCurrentItem();
        // Advancing the looper by exactly five seconds must move the pager forward one page from
        // wherever it stood.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(page + 1, channel.mVPBanner.getCurrentItem());
        // the market indexes, one flipper page each
        assertEquals(3, channel.mViewFlipperIndex.getChildCount());
        assertTrue(texts(channel.mViewFlipperIndex).contains("上证指数"));
        // the recommended groups, with each fund's figures from the fund data
        List<String> groups = texts(channel.mLlRecommendProduct);
        assertTrue(groups.toString(), groups.containsAll(List.of("稳健理财", "安心纯债A", "日日盈货币", "3.41%",
                "明星基金", "稳健成长混合", "15.20%", "中高风险")));
        // Only the second group's more link is checked; isShown is false if the link or any of its
        // parents is not visible.
        assertTrue(!channel.mLlRecommendProduct.getChildAt(1).findViewById(R.id.tv_more).isShown());
        // signed out: no ID-card tip
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void signedInUserWithAnExpiredIdCardIsToldOnceADay() throws Exception {
        // start() is used here for the base URL that signIn needs.
        HomeFragmentTest.signIn(BackendServer.start());
        openChannelFromHome();
        // Waits up to 100 rounds, each a 50 ms sleep and 100 ms of looper time, for the first
        // dialog to appear.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must be an AgreementDialog2 and still showing; if any other dialog appears
        // first, this fails.
        assertTrue(tip instanceof AgreementDialog2 && tip.isShowing());
        String text = ((TextView) tip.findViewById(R.id.tv_tips_content)).getText().toString();
        assertTrue(text, text.startsWith("您的身份证已过有效期"));
        // The left button dismisses the tip.
        tip.findViewById(R.id.tv_left).performClick();
        assertTrue(!tip.isShowing());
        // the same day again: the channel loads, the tip stays away
        openChannelFromHome();
        // ShadowDialog keeps every dialog shown during the test. A count still at one after a
        // second full visit, with a new HomeFragment and a new channel, means the tip was not
        // shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
