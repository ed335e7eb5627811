/*
 * Robolectric test of the earnings-ranking screen, run against the local BackendServer. It builds
 * EarningsActivity, checks its navigation title and pumps the main looper until the fund request
 * has answered. It then compares the abbreviated names held by the FundAdapter with the five funds
 * the backend serves, in order. The backend starts before each test and stops after it, so every
 * run begins with fresh data.
 */
package com.fenmero.rice.android.ui.home.earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.solnotor.gslicai.R;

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
import unnamed.FundAdapter;

@RunWith(RobolectricTestRunner.class)
public class EarningsActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void earningsRankingListsThePresentersPrivateFunds() throws InterruptedException {
        // the private-fund channel starts it (SunPrivateChannelActivityTest); the list is checked here
        EarningsActivity screen = Robolectric.buildActivity(EarningsActivity.class).setup().visible().get();
        assertEquals("收益排行", ((TextView) screen.navigationLayout.titleView).getText().toString());
        // Each round gives the network thread 50 ms of real time and the main looper 200 ms of
        // posted work. With too few rounds the adapter would still be empty when it is read.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        RecyclerView list = screen.findViewById(R.id.rv_data);
        List<String> names = new ArrayList<>();
        for (ProductEnty p : ((FundAdapter) list.getAdapter()).getData()) {
            names.add(p.getProduct_abbr_name());
        }
        // The list is compared in order, so this also checks that the ranking order of the
        // response is kept.
        assertEquals(List.of("海外美元债精选1号", "环球科技成长1号", "亚太宏观对冲1号", "港股价值精选1号", "全球多元配置1号"), names);
    }
}
