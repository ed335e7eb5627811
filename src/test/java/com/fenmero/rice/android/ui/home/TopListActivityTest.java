/*
 * Opens the peak-ranking screen through a wake-up link for main page 6, then reads the funds in
 * the first fragment's adapter as "code growth" strings and compares their order. It polls until
 * the adapter exists and holds data, instead of waiting a fixed time.
 */
package com.fenmero.rice.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.ui.activities.MainActivityTest;
import com.fenmero.rice.android.ui.fragments.public_placement.EarningsRankFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TopListActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensThePeakRankingWithTheRankedFunds() throws InterruptedException {
        // main page 6 is the peak ranking
        Intent next = MainActivityTest.wakeUpLinkTo(6);
        assertEquals(TopListActivity.class.getName(), next.getComponent().getClassName());

        // No visible() is called, because only adapter data is read, not laid-out rows.
        TopListActivity screen = Robolectric.buildActivity(TopListActivity.class, next).setup().get();
        assertEquals("巅峰榜", ((TextView) screen.navigationLayout.titleView).getText().toString());
        // The ranking fragment is the first fragment the activity's manager holds.
        EarningsRankFragment page = (EarningsRankFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Runs up to 40 rounds of a 50 ms sleep plus a 100 ms looper idle, and stops as soon as
        // data arrives. fundAdapter stays null until the fragment creates it. If nothing ever
        // loads, the loop simply ends and the read below fails.
        for (int i = 0; i < 40 && (page.fundAdapter == null || page.fundAdapter.getData().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // the stand-in's funds by day growth, largest first
        List<String> rows = new ArrayList<>();
        for (PublicEarningResult.FundsBean f : page.fundAdapter.getData()) {
            rows.add(f.getFundcode() + " " + f.getInc());
        }
        // Growth runs 0.86% then 0.02% then -0.42%, and the fund with "--" comes last, after the
        // negative value.
        assertEquals(List.of("000101 0.86%", "000201 0.02%", "000102 -0.42%", "000301 --"), rows);
    }
}
