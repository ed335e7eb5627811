/*
 * Robolectric tests for HotSaleFragment, added over the content of a full MainActivity so that the
 * main screen's hot badge exists. A local BackendServer is started before each test and stopped
 * after it. One test waits for the private-fund page to load and then filters it through the
 * drop-down menu. The other drives the red-point methods in order: set, update the badge, clear,
 * update, mark read.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.fragments.hotsale.main.sun_private_fund.SunPrivateFragment;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.AppPreferences;

/**
 * The hot-sale screen hosted in the main screen (nothing in the app opens it): its private
 * securities page lists the stand-in's products, and a strategy picked in the first filter tab
 * narrows the list. Tab red points drive the main screen's hot badge.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSaleFragmentTest {
    MainActivity main;
    HotSaleFragment hot;

    @Before
    public void host() throws InterruptedException {
        BackendServer.start();
        // MainActivity is the host because updateMainBadge acts on its hotRedPoint.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hot = new HotSaleFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        settle();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void sunPrivatePageListsTheStandInsProductsAndFilters() throws InterruptedException {
        SunPrivateFragment sun = hot.sunPrivateFragment;
        // Waits until pageIndex has moved past 0.
        settleUntil(() -> sun.pageIndex > 0);
        assertEquals(15, sun.productAdapter.getData().size());
        assertEquals("星河股票多头1号", name(sun.recyclerView, 0));
        assertEquals(4, sun.filterTabs.size());

        // open the first tab; its grid: group title, then 全部策略, 股票策略, 量化对冲 ...
        sun.customDropDownMenu.tabBar.getChildAt(0).performClick();
        settle();
        RecyclerView strategies = (RecyclerView) sun.tabViews.get(0);
        // In the grid, position 0 is the group title and 1 and 2 are the first two strategies, so
        // position 3 is the one clicked.
        strategies.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(sun.filterTabs.get(0).isSelected());
        // The filtered load replaces the list; waiting for it to drop below 15 avoids reading the
        // old page.
        settleUntil(() -> sun.productAdapter.getData().size() < 15);
        assertEquals(4, sun.productAdapter.getData().size());
        assertEquals("星河量化对冲2号", name(sun.recyclerView, 0));
    }

    @Test
    public void aShownTabRedPointKeepsTheHotBadgeUntilCleared() {
        // markRead later stores this value as the latest time, as the final assertions check.
        hot.sunPrivateId = "2026-12-14 09:30";
        hot.mViewSunReadP.setVisibility(View.VISIBLE);
        hot.updateMainBadge();
        assertEquals(View.VISIBLE, main.hotRedPoint.getVisibility());

        // After clearRedPoint(1) the badge update must hide the badge, and markRead must then hide
        // the tab's point and save the preferences.
        hot.clearRedPoint(1);
        hot.updateMainBadge();
        hot.markRead(1);
        assertEquals(View.GONE, hot.mViewSunReadP.getVisibility());
        assertEquals(View.GONE, main.hotRedPoint.getVisibility());
        assertEquals("2026-12-14 09:30", AppPreferences.getSunLatestTime());
        assertTrue(AppPreferences.isFirstToSunPrivateFrag());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_pro_name)).getText().toString();
    }

    /** Runs the main looper until done holds (the stand-in answers one request at a time). */
    static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, about 5 s of real sleep; it ends silently if done never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
