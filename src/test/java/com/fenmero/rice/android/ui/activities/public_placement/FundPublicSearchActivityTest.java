/*
 * Checks FundPublicSearchActivity with BackendServer. The tests cover opening it from
 * PublicPlacementActivity's search bar, searching by keyword and keeping the keyword in history.
 * They also cover a search replaced while in flight, and starring a hot fund for a signed-in user.
 * open builds the screen and waits for the hot-funds header, settleUntil polls a condition while
 * advancing the looper, and rows reads what the list shows after forcing a layout. The watchlist
 * check bypasses the UI with a direct HTTP call through the same OkHttpClient that the screen's
 * requests use.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.search.FundSearchItem;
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

/** The public-fund search, opened from the public-fund channel's search bar. */
@RunWith(RobolectricTestRunner.class)
public class FundPublicSearchActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void channelSearchBarOpensSearchWhichFindsFundsByKeywordAndKeepsIt() throws InterruptedException {
        PublicPlacementActivity channel = Robolectric.buildActivity(PublicPlacementActivity.class).setup().get();
        channel.findViewById(R.id.ll_top_search).performClick();
        Intent next = shadowOf(channel).getNextStartedActivity();
        // resolveActivity matches the intent against the manifest, so this holds even if the
        // intent names its target by action rather than by class.
        assertEquals(FundPublicSearchActivity.class.getName(),
                channel.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        FundPublicSearchActivity search = open(next);
        assertEquals(List.of("热门基金", "稳健成长混合", "蓝筹精选股票", "日日盈货币"), rows(search));

        search.mSearchInput.setText("纯债");
        // The first rows are the idle list, so the wait ends only once the hot-funds header is
        // gone and one row is left.
        settleUntil(() -> rows(search).size() == 1 && !rows(search).contains("热门基金"));
        assertEquals(List.of("安心纯债A"), rows(search));
        // The IME search action records 纯债 in the history, which the next open shows under the
        // 搜索历史 header ahead of 热门基金.
        search.mSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        FundPublicSearchActivity again = open(next);
        assertEquals(List.of("搜索历史", "纯债", "热门基金"), rows(again).subList(0, 3));
    }

    @Test
    public void aNewKeywordTypedWhileASearchIsUnderwayShowsItsOwnResults() throws InterruptedException {
        FundPublicSearchActivity search = open(new Intent());
        search.mSearchInput.setText("纯债");
        // Idles once so the first keyword's search is under way when the second keyword replaces
        // it. The wait then needs exactly the second keyword's result.
        shadowOf(Looper.getMainLooper()).idle();
        search.mSearchInput.setText("稳健");
        settleUntil(() -> rows(search).equals(List.of("稳健成长混合")));
        assertEquals(List.of("稳健成长混合"), rows(search));
    }

    @Test
    public void signedInStarPutsAHotFundOnTheWatchlist() throws Exception {
        String base = BackendServer.start();
        HomeFragmentTest.signIn(base);
        // The Retrofit call factory is the app's OkHttpClient, reused below for the direct
        // watchlist query.
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();

        FundPublicSearchActivity search = open(new Intent());
        // 000101 is on this user's watchlist already, 000102 is not
        settleUntil(() -> star(search, 1).isSelected());
        assertTrue(star(search, 1).isSelected());
        assertTrue(!star(search, 2).isSelected());
        star(search, 2).performClick();
        settleUntil(() -> star(search, 2).isSelected());
        assertTrue(star(search, 2).isSelected());
        try (Response watchlist = http.newCall(new Request.Builder().url(base + "/api/v1/fundinfo/choice/query").build()).execute()) {
            String codes = watchlist.body().string();
            assertTrue(codes, codes.contains("000102"));
        }
    }

    /**
     * Needs the row to be laid out, because findViewHolderForAdapterPosition returns null for a
     * position with no bound view.
     */
    private static android.view.View star(FundPublicSearchActivity search, int position) {
        return search.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.favorite);
    }

    private static FundPublicSearchActivity open(Intent intent) throws InterruptedException {
        FundPublicSearchActivity search = Robolectric.buildActivity(FundPublicSearchActivity.class, intent).setup().get();
        settleUntil(() -> rows(search).contains("热门基金"));
        return search;
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and 100 ms of looper time, about 5 s real, stopping once
     * done is true. It returns quietly on timeout, so the assertion after each call is what fails.
     */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** What the list's rows show: a header's title, else the fund name or history word as shown. */
    private static List<String> rows(FundPublicSearchActivity search) {
        RecyclerView list = search.mRecyclerView;
        // A measure spec of 0 is unspecified. Laying the list out 1080 by 5000 px gives enough
        // rows views to read, and rows below that height are not seen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.fund_name);
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows with neither id are skipped, so only headers, fund names and history words are
            // returned.
            if (name != null || title != null) {
                out.add((name != null ? name : title).getText().toString());
            }
        }
        return out;
    }
}
