/*
 * Drives the fund ranking screen under Robolectric against a BackendServer that is started and
 * stopped around each case. One case taps the ranking tile on the public-fund channel and follows
 * the started intent into FundRankActivity. It then reads the rows from the first fragment's
 * adapter and flips the day-growth sort. The other case signs in, adds a fund from the list and
 * reads the watchlist back from the server. Both rely on settleUntil, which alternates real
 * sleeps, so network threads can answer, with advancing the main looper, so posted UI updates run.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.ui.fragments.public_placement.EarningsRankFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubs.backend.BackendServer;
import unnamed.ApiClient;

/** The fund ranking, opened from the public-fund channel's "基金排行". */
@RunWith(RobolectricTestRunner.class)
public class FundRankActivityTest {

    /**
     * The backend is started before and stopped after every test, so each test talks to a freshly
     * started server.
     */
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void channelOpensTheRankingSortedByDayGrowthAndTheHeaderFlipsIt() throws InterruptedException {
        PublicPlacementActivity channel = Robolectric.buildActivity(PublicPlacementActivity.class).setup().get();
        channel.findViewById(R.id.fl_fund_rank).performClick();
        // The tap only records the start on the channel's shadow; nothing opens until that intent
        // is built into an activity below.
        Intent next = shadowOf(channel).getNextStartedActivity();
        assertEquals(FundRankActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent rather than a bare one, so whatever the channel put in it
        // reaches the ranking.
        FundRankActivity rank = Robolectric.buildActivity(FundRankActivity.class, next).setup().get();
        // The ranking list is the first fragment the activity adds; the cast fails if that order
        // changes.
        EarningsRankFragment page = (EarningsRankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        // all types, day growth, largest first; the money fund has no day figure and comes last
        assertEquals(List.of("000101 0.86%", "000201 0.02%", "000102 -0.42%", "000301 --"), rows(page));
        assertEquals("日涨幅", page.increasePercentText.getText().toString());

        // Tapping the day-growth header reloads the ranking in the opposite order.
        page.requireView().findViewById(R.id.ll_day_increase).performClick();
        // Emptying the adapter's list makes rows() wait for the reloaded page; without it rows()
        // would return the old, still non-empty order at once.
        page.fundAdapter.getData().clear();
        // Worked order: the three figures now run from smallest to largest, -0.42, 0.02, 0.86,
        // while the fund with no figure stays last either way.
        assertEquals(List.of("000102 -0.42%", "000201 0.02%", "000101 0.86%", "000301 --"), rows(page));
    }

    @Test
    public void aSignedInTapOnAddPutsTheFundOnTheWatchlist() throws Exception {
        // Its return value is the server's base URL, used for signing in and for the direct
        // watchlist query below.
        String base = BackendServer.start();
        HomeFragmentTest.signIn(base);
        // The query goes through the OkHttpClient behind the app's Retrofit instance, so it is
        // sent the same way as the app's own calls after signIn.
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();

        FundRankActivity rank = Robolectric.buildActivity(FundRankActivity.class).setup().get();
        EarningsRankFragment page = (EarningsRankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        // Besides waiting for the first page, this pins position 2 to fund 000102, the row the tap
        // below adds.
        assertEquals("000102 -0.42%", rows(page).get(2));
        // The favourite labels are read only after the fragment's favoriteCodes has been set.
        settleUntil(() -> page.favoriteCodes != null);
        RecyclerView list = null;
        // The RecyclerView is looked up among the refresh layout's direct children. If several
        // match, the last one wins; if none does, list stays null and the reads below throw.
        for (int i = 0; i < page.smartRefresh.getChildCount(); i++) {
            if (page.smartRefresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) page.smartRefresh.getChildAt(i);
            }
        }
        // Row 0 (000101) is already on this user's watchlist, row 2 (000102) is not.
        assertEquals("已自选", favorite(list, 0));
        assertEquals("+自选", favorite(list, 2));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_favorite).performClick();
        // A copy in an effectively final local is needed for the lambda, since list was reassigned
        // in the loop.
        RecyclerView rows = list;
        settleUntil(() -> "已自选".equals(favorite(rows, 2)));
        assertEquals("已自选", favorite(list, 2));
        try (Response watchlist = http.newCall(new Request.Builder().url(base + "/api/v1/fundinfo/choice/query").build()).execute()) {
            String codes = watchlist.body().string();
            // Both codes must be in the server's answer: the one already there and the one just
            // added.
            assertTrue(codes, codes.contains("000101") && codes.contains("000102"));
        }
    }

    /**
     * Polls up to 100 rounds of a 50 ms real sleep plus 100 ms of looper time, so at most about 5
     * s of wall clock and 10 s of simulated time. On timeout it returns quietly and the caller's
     * next assertion fails instead.
     */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String favorite(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_favorite)).getText().toString();
    }

    /** The ranking's rows once a page has come in: code and figure. */
    private static List<String> rows(EarningsRankFragment page) throws InterruptedException {
        // Waits until the adapter exists and holds rows; an empty list counts as not loaded yet,
        // so a ranking that really came back empty would time out.
        settleUntil(() -> page.fundAdapter != null && !page.fundAdapter.getData().isEmpty());
        List<String> out = new ArrayList<>();
        for (PublicEarningResult.FundsBean f : page.fundAdapter.getData()) {
            // Fund code and day figure as the adapter holds them, e.g. "000301 --" for the fund
            // without one.
            out.add(f.getFundcode() + " " + f.getInc());
        }
        return out;
    }
}
