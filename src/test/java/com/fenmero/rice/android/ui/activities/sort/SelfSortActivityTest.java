/*
 * Tests the watchlist sort screen, opened directly with a two-fund list in its intent. The first
 * case signs in and pins the second fund, then checks that it moves to the head of the list. It
 * also checks that finishing returns RESULT_OK and stores the new order on the server, read back
 * over HTTP. The second case, signed out, checks that a refused save keeps the screen open with
 * the server's message as a toast. row forces a layout before reading a row, and settle waits a
 * fixed time for network answers and posted UI work.
 */
package com.fenmero.rice.android.ui.activities.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.google.gson.Gson;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class SelfSortActivityTest {
    /**
     * Base URL of the backend, set before each test and used for signing in and for reading the
     * watchlist back.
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

    @Test
    public void pinningTheSecondFundAndFinishingSavesTheNewOrder() throws Exception {
        HomeFragmentTest.signIn(base);
        // opened by its intent (the older watchlist tab that opens it from its sort icon has no host)
        SelfSortActivity sort = Robolectric.buildActivity(SelfSortActivity.class, watchlist()).setup().visible().get();
        // Position 1 starts as 000201, the second fund in the intent.
        assertEquals("000201 基金乙", row(sort, 1));
        ((RecyclerView) sort.findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.iv_top).performClick();
        settle();
        // the pinned fund moves to the head of the list
        assertEquals("000201 基金乙", row(sort, 0));
        // Finishing submits the order; the settle after it lets the server answer before the
        // activity's state is checked.
        sort.findViewById(R.id.tv_finish).performClick();
        settle();
        assertTrue(sort.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        try (Response watchlist = http.newCall(new Request.Builder().url(base + "/api/v1/fundinfo/choice/query").build()).execute()) {
            String codes = watchlist.body().string();
            // Compares where the two codes first appear in the raw response body, so the pinned
            // fund must come before the other one.
            assertTrue(codes, codes.indexOf("000201") < codes.indexOf("000101"));
        }
    }

    @Test
    public void aRefusedOrderStaysOnTheScreenWithTheServersMessage() throws InterruptedException {
        // signed out: the stand-in refuses the order
        SelfSortActivity sort = Robolectric.buildActivity(SelfSortActivity.class, watchlist()).setup().visible().get();
        sort.findViewById(R.id.tv_finish).performClick();
        settle();
        assertFalse(sort.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The two-fund list is built through Gson, so only product_id, index_name and title are set.
     * The order 000101, 000201 is the starting order the first test relies on, and the list goes
     * under the sort_data extra.
     */
    private static Intent watchlist() {
        ArrayList<OptionalProductEnty> products = new ArrayList<>();
        products.add(new Gson().fromJson("{\"product_id\":\"000101\",\"index_name\":\"public\",\"title\":\"基金甲\"}", OptionalProductEnty.class));
        products.add(new Gson().fromJson("{\"product_id\":\"000201\",\"index_name\":\"public\",\"title\":\"基金乙\"}", OptionalProductEnty.class));
        return new Intent().putParcelableArrayListExtra("sort_data", products);
    }

    private static String row(SelfSortActivity sort, int position) {
        RecyclerView list = sort.findViewById(R.id.rv_data);
        // Measuring with 0, 0 and laying out in a fixed 1080 by 1920 box makes the RecyclerView
        // bind its rows, so findViewHolderForAdapterPosition has a holder without a real frame
        // being drawn.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
        // Pairs the adapter's product id with the name shown on the bound row, so a mismatch
        // between data and view shows up in the string.
        return ((SortRvAdapter) list.getAdapter()).getData().get(position).getProduct_id() + " " + name.getText();
    }

    private static void settle() throws InterruptedException {
        // Always runs all ten rounds, 500 ms of real time and 2 s of looper time in total; nothing
        // stops it early or reports a timeout.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
