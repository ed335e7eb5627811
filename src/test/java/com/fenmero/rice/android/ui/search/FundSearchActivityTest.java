/*
 * Exercises the fund search screen reached through the app's Router: hot words, typed suggestions,
 * paged keyword results, figures that depend on sign-in, search history and the empty state. The
 * tests rely on the view pager's page indexes: 0 holds hot words and history, 1 holds suggestions
 * and 2 holds results. routeToSearch turns the route into an intent, checks that the intent
 * resolves to FundSearchActivity and builds the activity. search, fundList, rows, layout and
 * yearIncome then drive the result list and read from it. The helpers are static and
 * package-visible, so other tests in the package can reuse them.
 */
package com.fenmero.rice.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.search.ItemsBean;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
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
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import unnamed.BaseQuickAdapter;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class FundSearchActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Opens the screen the way the app does: Router with "licairice://search". */
    static FundSearchActivity openByRoute() throws InterruptedException {
        // For tests that need no lifecycle control; tests that pause or restart the screen keep
        // the controller from routeToSearch instead.
        return routeToSearch().get();
    }

    static ActivityController<FundSearchActivity> routeToSearch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the intent Router starts. The intent is read back and resolved
        // through the package manager, so the test fails if the route stops mapping to this
        // activity.
        Router.getInstance().open(app, "licairice://search");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen for licairice://search", info);
        assertEquals(FundSearchActivity.class.getName(), info.activityInfo.name);
        // setup runs the lifecycle through resume; settle then waits for the first backend
        // answers, such as the hot words.
        ActivityController<FundSearchActivity> activity = Robolectric.buildActivity(FundSearchActivity.class, intent).setup();
        settle();
        return activity;
    }

    static void search(FundSearchActivity activity, String keyword) throws InterruptedException {
        activity.mEditSearch.setText(keyword);
        // Setting the text alone only shows suggestions; the IME search action is what submits the
        // keyword and moves to the results page.
        activity.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static RecyclerView fundList(FundSearchActivity activity) {
        // The fund page's view must already exist, so this is called only after a search has
        // settled.
        return activity.typeSearchFragment.fundFragment.getView().findViewById(R.id.recycler_view_fund);
    }

    @SuppressWarnings("unchecked")
    static List<ProductEnty> rows(RecyclerView list) {
        // The adapter's data holds product rows only. Header rows such as the result count are
        // views, not data, so 20 rows of data can appear as more than 20 children.
        return ((BaseQuickAdapter<ProductEnty, ?>) list.getAdapter()).getData();
    }

    @Test
    public void routeOpensSearchWithHotWordsFromBackend() throws InterruptedException {
        FundSearchActivity activity = openByRoute();

        assertEquals(0, activity.mViewPager.getCurrentItem());
        // The backend supplies eight hot words; the first one is checked by its text.
        assertEquals(8, activity.hotSearchFragment.hotWordsLayout.getChildCount());
        assertEquals("稳健", ((TextView) activity.hotSearchFragment.hotWordsLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void typingShowsSuggestionsContainingTheText() throws InterruptedException {
        FundSearchActivity activity = openByRoute();
        activity.mEditSearch.setText("价值");
        settle();

        // Typing alone moves to page 1, and every suggestion contains the keyword wrapped in em
        // tags.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        List<ItemsBean> words = activity.recommendFragment.items;
        assertEquals(4, words.size());
        for (ItemsBean word : words) {
            assertTrue(word.getWord(), word.getWord().contains("<em>价值</em>"));
        }
    }

    @Test
    public void keywordShowsOnlyMatchingFundsAndNextPageLoads() throws InterruptedException {
        FundSearchActivity activity = openByRoute();
        search(activity, "稳健");

        assertEquals(2, activity.mViewPager.getCurrentItem());
        RecyclerView list = fundList(activity);
        List<ProductEnty> rows = rows(list);
        // The first page holds 20 rows while the header reports 21 results, which leaves one row
        // for the next page.
        assertEquals(20, rows.size());
        for (ProductEnty row : rows) {
            assertTrue(row.getProduct_abbr_name(), row.getProduct_abbr_name().contains("稳健"));
        }
        // The list is measured and laid out at 480x800 before its children are read, since a
        // layout pass is what creates them.
        layout(list);
        TextView count = list.getChildAt(0).findViewById(R.id.tv_search_result);
        assertEquals("为您找到21条结果", count.getText().toString());

        // Scrolling to the end binds the load-more row, which asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The layout after the scroll binds the last position, and settle lets the page-2 request
        // return, so the data grows from 20 rows to 21.
        layout(list);
        settle();
        rows = rows(list);
        assertEquals(21, rows.size());
        assertTrue(rows.get(20).getProduct_abbr_name().contains("稳健"));
    }

    @Test
    public void privateFundResultsShowTheirFiguresWhenTheScreenComesBackSignedIn() throws Exception {
        ActivityController<FundSearchActivity> screen = routeToSearch();
        search(screen.get(), "稳健");
        // Switches the type-search fragment to its page 1, whose rows hide their figures while the
        // user is signed out.
        screen.get().typeSearchFragment.setCurrentPage(1);
        settle();
        RecyclerView list = fundList(screen.get());
        layout(list);
        assertEquals("登录可见", yearIncome(list));

        // The screen is stopped before the sign-in, so the change has to come from restart and
        // resume on the same activity. The list view is the same object, so only a reload on
        // return can change its text.
        screen.pause().stop();
        HomeFragmentTest.signIn(BackendServer.start());
        screen.restart().resume();
        settle();
        layout(list);
        // Once the user is signed in, the figure is a percentage, so the check looks only at the
        // suffix.
        assertTrue(yearIncome(list), yearIncome(list).endsWith("%"));
    }

    /** The year-income figure of the first result row (after the count header). */
    static String yearIncome(RecyclerView list) {
        // Child 0 is the result-count header, so child 1 is the first fund row; the list must have
        // been laid out first.
        return ((TextView) list.getChildAt(1).findViewById(R.id.tv_value_year_income)).getText().toString();
    }

    @Test
    public void searchedWordsShowNewestFirstInHistoryWhenInputIsCleared() throws InterruptedException {
        FundSearchActivity activity = openByRoute();
        search(activity, "红利");
        search(activity, "稳健");

        // Clearing the input returns to page 0, where the history lists the newest keyword first.
        activity.mIvClear.performClick();
        settle();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals(java.util.Arrays.asList("稳健", "红利"), activity.hotSearchFragment.historyAdapter.getData());
        assertEquals(View.VISIBLE, activity.hotSearchFragment.historyContainer.getVisibility());
    }

    @Test
    public void keywordWithoutMatchShowsEmptyState() throws InterruptedException {
        FundSearchActivity activity = openByRoute();
        search(activity, "无此产品");

        RecyclerView list = fundList(activity);
        // There are no data rows, yet the list still has child 0: the empty view, whose title
        // repeats the keyword.
        assertEquals(0, rows(list).size());
        layout(list);
        TextView empty = list.getChildAt(0).findViewById(R.id.title);
        assertTrue(empty.getText().toString(), empty.getText().toString().contains("无此产品"));
    }

    static void layout(View view) {
        // Exact specs make the measurement independent of any parent, and the layout call then
        // creates child views for the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static void settle() throws InterruptedException {
        // Twenty rounds of a real 50 ms sleep plus 200 ms of main-looper time, twice the rounds of
        // the PDF test's settle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
