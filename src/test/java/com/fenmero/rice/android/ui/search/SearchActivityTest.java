/*
 * Covers SearchActivity opened directly by intent. Its search_index extra picks the product kind
 * that a typed keyword searches: 0 for private funds, 1 for equity and 2 for trusts. Typing alone
 * starts a search. settleUntil waits until rows, which lays out the list and reads each row's
 * title or loading text, shows the expected result. History lives in the shared FundSearchManager
 * and is cleared before each test. The tests check history, following and unfollowing from a row's
 * star, paging, and the blank and no-match states.
 */
package com.fenmero.rice.android.ui.search;

import static com.fenmero.rice.android.ui.activities.FortuneActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.services.fundsearch.FundSearchManager;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.ui.activity.login.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The old typed search, opened by its intent (nothing in the program opens it). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private String base;

    @Before
    public void startBackend() {
        // The value start returns is kept for signIn in the follow test.
        base = BackendServer.start();
        // Without this, history in the shared manager would carry over between tests and break the
        // exact history assertions.
        history().clearHistory();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void keywordFindsPrivateFundsByItAndIsKeptInHistory() throws InterruptedException {
        SearchActivity search = open(0);
        assertEquals("查私募基金", search.mSearchInput.getHint().toString());

        search.mSearchInput.setText("稳健成长");
        settleUntil(() -> rows(search).size() == 4);
        // The first row is the section title and the three matching funds follow it, hence the
        // size of 4.
        assertEquals(List.of("私募基金", "稳健成长1号", "稳健成长2号", "稳健成长3号"), rows(search));
        // A keyword that produces results is stored in history without any search key being
        // pressed.
        assertEquals(List.of("稳健成长"), history().getHistory());
    }

    @Test
    public void theSearchIndexPicksTheProductKind() throws InterruptedException {
        // Index 1 yields one equity product and index 2 yields two trusts, each below its own
        // section title.
        SearchActivity equity = open(1);
        equity.mSearchInput.setText("稳健");
        settleUntil(() -> rows(equity).size() == 2);
        assertEquals(List.of("私募股权", "稳健医疗股权一期"), rows(equity));

        SearchActivity trust = open(2);
        trust.mSearchInput.setText("稳健");
        settleUntil(() -> rows(trust).size() == 3);
        assertEquals(List.of("信托产品", "稳健收益集合信托", "稳健配置集合信托"), rows(trust));
    }

    @Test
    public void theProductKindOutlivesARecreate() throws InterruptedException {
        Intent intent = new Intent(RiceApp.getAppContext(), SearchActivity.class).putExtra("search_index", 2);
        // recreate destroys and rebuilds the activity, and the trust rows appear only if index 2
        // survives the rebuild.
        SearchActivity trust = Robolectric.buildActivity(SearchActivity.class, intent).setup().recreate().get();
        trust.mSearchInput.setText("稳健");
        settleUntil(() -> rows(trust).size() == 3);
        assertEquals(List.of("信托产品", "稳健收益集合信托", "稳健配置集合信托"), rows(trust));
    }

    @Test
    public void aRowsStarOpensLoginWhenSignedOutAndFollowsTheFundWhenSignedIn() throws Exception {
        SearchActivity search = open(0);
        search.mSearchInput.setText("量衡");
        settleUntil(() -> rows(search).size() == 2);
        // Child 1 is the first fund row, below the title.
        View star = search.mRecyclerView.getChildAt(1).findViewById(R.id.favorite_button);
        star.performClick();
        // While the user is signed out, the star starts the login screen instead of following the
        // fund, and it stays unselected.
        settleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent login = shadowOf(search).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), search.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        assertFalse(star.isSelected());

        HomeFragmentTest.signIn(base);
        // The same screen, now signed in: the click follows the fund and reports it in a toast.
        star.performClick();
        settleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));

        // the next search shows the fund followed, and its star now takes it off the watchlist
        SearchActivity again = open(0);
        again.mSearchInput.setText("量衡");
        settleUntil(() -> rows(again).size() == 2);
        View followed = again.mRecyclerView.getChildAt(1).findViewById(R.id.favorite_button);
        // A fresh search shows the follow state that is now stored on the backend.
        assertTrue(followed.isSelected());
        followed.performClick();
        settleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // The star is looked up again after the click, and it shows the unfollowed state.
        assertFalse(again.mRecyclerView.getChildAt(1).findViewById(R.id.favorite_button).isSelected());
    }

    @Test
    public void aLongResultPagesInOnScrollingToItsEnd() throws InterruptedException {
        SearchActivity search = open(0);
        search.mSearchInput.setText("稳健");
        settleUntil(() -> rows(search).contains("正在加载…"));
        assertEquals(22, rows(search).size()); // the title, 20 funds, the loading row

        // Position 21 is the loading row; the extra one-pixel scroll gives the list a scroll to
        // react to before the next page is awaited.
        search.mRecyclerView.scrollToPosition(21);
        search.mRecyclerView.scrollBy(0, 1);
        // 23 rows with no loading row means the title plus 22 funds, so the second page brought
        // two funds.
        settleUntil(() -> rows(search).size() == 23);
        List<String> all = rows(search);
        assertEquals("稳健优选3号", all.get(all.size() - 1));
        assertTrue(!all.contains("正在加载…"));
    }

    @Test
    public void blankOrUnknownKeywordsShowAStateAndKeepNoHistory() throws InterruptedException {
        SearchActivity search = open(0);
        search.mSearchInput.setText("稳健成长");
        settleUntil(() -> rows(search).size() == 4);

        search.mSearchInput.setText("  ");
        // A single idle is enough because the blank keyword changes the state without waiting for
        // any backend answer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, search.mRecyclerView.getVisibility());
        assertTrue(texts(search.mStateLayout).contains("输入名称或代码，查私募基金"));

        search.mSearchInput.setText("不存在");
        settleUntil(() -> texts(search.mStateLayout).contains("没有找到与“不存在”相关的私募基金"));
        assertEquals(View.INVISIBLE, search.mRecyclerView.getVisibility());
        // Neither the blank keyword nor the unmatched one was added, so the history still holds
        // only the first keyword.
        assertEquals(List.of("稳健成长"), history().getHistory());
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstAndAtMostFive() {
        FundSearchManager manager = history();
        // The repeated 二 moves to the front instead of appearing twice, and with six distinct
        // words the oldest one, 一, drops out of the five kept.
        for (String word : new String[]{"一", "二", "三", "二", "四", "五", "六"}) {
            manager.addHistory(word);
        }
        assertEquals(List.of("六", "五", "四", "三", "二"), manager.getHistory());
    }

    private static FundSearchManager history() {
        return FundSearchManager.getInstance(RiceApp.getAppContext());
    }

    private static SearchActivity open(int searchIndex) {
        Intent intent = new Intent(RiceApp.getAppContext(), SearchActivity.class).putExtra("search_index", searchIndex);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // Stops once done holds or after 100 rounds. It never fails by itself, so the assertion
        // that follows reports a condition that was never met.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** What the list's rows show: each row's title, or the loading row's text. */
    private static List<String> rows(SearchActivity search) {
        RecyclerView list = search.mRecyclerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the 20000-pixel-tall layout lets every row
        // of these short lists become a child, so the child count equals the row count.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            TextView loading = row.findViewById(R.id.loading_indicator);
            // A row without a title has to be the loading row; a row with neither view would throw
            // here.
            out.add((title != null ? title : loading).getText().toString());
        }
        return out;
    }
}
