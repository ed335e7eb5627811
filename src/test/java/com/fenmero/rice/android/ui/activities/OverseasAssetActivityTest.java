/*
 * Reaches OverseasAssetActivity through MainActivityTest.wakeUpLinkTo with main page 5 and checks
 * what the channel shows from the local backend: its title, overseas funds in the order they are
 * served, a footer and, when signed out, masked figures. A second test taps a row and follows the
 * detail intent into WebBrowseActivity, then fetches the detail URL directly to check that the
 * served page names the same fund. settle waits the same way as MainActivityTest.settle.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.solnotor.gslicai.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

import stubs.backend.BackendServer;
import unnamed.FundAdapter;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class OverseasAssetActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensOverseasChannelListingOnlyOverseasFunds() throws InterruptedException {
        // a web page's wake-up link naming main page 5 opens the overseas channel
        Intent next = MainActivityTest.wakeUpLinkTo(5);
        assertEquals(OverseasAssetActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the started intent, so it carries what the wake-up link set.
        OverseasAssetActivity channel = Robolectric.buildActivity(OverseasAssetActivity.class, next).setup().visible().get();
        assertEquals("海外资产", ((TextView) channel.findViewById(R.id.tv_organization)).getText().toString());
        // This lets the list request come back and its results be posted to the main thread.
        settle();
        // the loading cover has gone; the list holds the overseas funds only, in the stand-in's order
        assertEquals(View.GONE, channel.findViewById(R.id.sv_loading).getVisibility());
        // The list is looked up by id inside mFlContainer.
        RecyclerView list = channel.mFlContainer.findViewById(R.id.rv_data);
        List<String> names = new ArrayList<>();
        for (ProductEnty p : ((FundAdapter) list.getAdapter()).getData()) {
            names.add(p.getProduct_abbr_name());
        }
        assertEquals(List.of("海外美元债精选1号", "环球科技成长1号", "亚太宏观对冲1号", "港股价值精选1号", "全球多元配置1号"), names);
        // a first page under 20 ends with the compliance notice
        assertEquals(1, ((FundAdapter) list.getAdapter()).getFooterLayoutCount());
        // signed out: the row names the fund and hides its figures
        View row = list.getChildAt(0);
        assertEquals("海外美元债精选1号", ((TextView) row.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("--", ((TextView) row.findViewById(R.id.tv_value_NAV)).getText().toString());
        assertEquals("登录可见", ((TextView) row.findViewById(R.id.tv_value_year_income)).getText().toString());
    }

    @Test
    public void aRowOpensThatFundsOwnDetailPageUnderItsName() throws Exception {
        // wakeUpLinkTo builds its own MainActivity, and the starts it makes stay queued on the
        // application.
        OverseasAssetActivity channel = Robolectric.buildActivity(OverseasAssetActivity.class, MainActivityTest.wakeUpLinkTo(5)).setup().visible().get();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        // Draining the queue makes the next read return the row's start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not this test's
        }
        RecyclerView list = channel.mFlContainer.findViewById(R.id.rv_data);
        // The second row is the fund with code H002.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        String url = detail.getStringExtra(Router.KEY_URL);
        // The detail link uses the simu path with the fund's code under the web base URL.
        assertEquals(API.getWebBaseUrl() + "/licai/simu/detail?code=H002", url);

        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, detail).setup().get();
        // The page title is the fund name that the row passed along.
        assertEquals("环球科技成长1号", page.webViewFragment.navLayout.getTitle());
        // Fetches the URL over real HTTP from the backend to check the page's content.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>环球科技成长1号</h2>"));
        }
    }

    /**
     * This uses the same timing as MainActivityTest.settle: ten rounds of a 50 ms sleep and 200 ms
     * of looper time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
