/*
 * Robolectric tests of the private-equity channel and its three paged lists. The first test signs
 * in, checks the sections and the banner, and opens the research list from a report's title. It
 * then runs each grid entry through pagedList, which builds the started list screen, checks its
 * first page, scrolls to the end and returns the row count once the next page has loaded. The
 * second test stops the backend to reach the error state, then restarts it before tapping to
 * retry. layout, findRow, text and assertBannerTurns are public static helpers.
 */
package com.fenmero.rice.android.ui.home.privateequity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.home.GsResearchActivity;
import com.solnotor.gslicai.R;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.BaseQuickAdapter;

@RunWith(RobolectricTestRunner.class)
public class PrivateEquityActivityTest {
    /**
     * Holds the address from the latest BackendServer.start(); it is reassigned when a test
     * restarts the server.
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
    public void channelShowsSectionsAndItsGridOpensThePagedProductCompanyAndManagerLists() throws Exception {
        HomeFragmentTest.signIn(base);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateEquityActivity.class).putExtra("title", "私募股权");
        PrivateEquityActivity channel = Robolectric.buildActivity(PrivateEquityActivity.class, intent).setup().visible().get();
        HomeFragmentTest.settle();
        assertEquals("私募股权", channel.navigationLayout.getTitle().toString());
        // The state layout is hidden only when the load succeeded.
        assertEquals(View.GONE, channel.gsStateLayout.getVisibility());
        assertEquals(View.VISIBLE, channel.banner.getVisibility());
        assertBannerTurns(channel.banner);
        // 3 products, the private-equity topic, 3 visit reports
        assertEquals(7, channel.results.size());
        // A RecyclerView attaches no rows until it is measured and laid out, and without that
        // getChildAt returns null.
        layout(channel.mRv);
        View firstProduct = channel.mRv.getChildAt(1);
        assertEquals("产品列表", text(firstProduct, R.id.tv_title));
        assertEquals("远山成长股权投资1期", text(firstProduct, R.id.tv_name));
        assertEquals("医疗", text(firstProduct, R.id.tv_value1));

        // the visit reports' title asks for the research list
        channel.mRv.scrollToPosition(channel.headerAdapter.getItemCount() - 3);
        layout(channel.mRv);
        View report = findRow(channel.mRv, "走访星河资产：股票多头的选股纪律");
        report.findViewById(R.id.ll_title).performClick();
        assertEquals(GsResearchActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());

        // the grid: products (30 a page, 34 in all), companies (30 a page), managers (20 a page, 25),
        // each titled as its grid entry
        assertEquals(34, pagedList(channel, 0, PEproductActivity.class, 30, "PE产品"));
        assertEquals(34, pagedList(channel, 1, PEcompanyActivity.class, 30, "PE公司"));
        assertEquals(25, pagedList(channel, 2, PEmanagerActivity.class, 20, "PE经理"));
    }

    @Test
    public void listThatCannotLoadShowsTheErrorStateAndATapOnItRetries() throws Exception {
        // Stopping the server before the screen is built makes its first request fail.
        BackendServer.stop();
        PEcompanyActivity companies = Robolectric.buildActivity(PEcompanyActivity.class).setup().visible().get();
        HomeFragmentTest.settle();
        assertEquals(1, companies.gsStateLayout.getCurrentState());
        assertEquals(View.VISIBLE, companies.gsStateLayout.getVisibility());

        // The server must be up before the tap so that the retry succeeds.
        base = BackendServer.start();
        companies.gsStateLayout.performClick();
        HomeFragmentTest.settle();
        assertEquals(View.GONE, companies.gsStateLayout.getVisibility());
        // The retry loads the first page of 30 and hides the error state.
        assertEquals(30, companies.adapter.getData().size());
    }

    /** Opens grid entry i, checks its title and first page, scrolls to the end and gives the row count. */
    private static int pagedList(PrivateEquityActivity channel, int i, Class<? extends Activity> screen, int page, String title) throws Exception {
        // A null view is passed, with i as both the position and the id.
        channel.gridView.performItemClick(null, i, i);
        Intent next = shadowOf(channel).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(screen, next).setup().visible().get();
        HomeFragmentTest.settle();
        // The cast requires each list screen to be a BaseNavigationActivity.
        assertEquals(title, ((BaseNavigationActivity) list).navigationLayout.getTitle());
        // All three list screens use the rv_ext id for their list.
        RecyclerView rv = list.findViewById(R.id.rv_ext);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Before scrolling only the first page is loaded, so its size equals the page size.
        assertEquals(page, adapter.getData().size());
        // The first layout attaches rows. After the scroll, a second layout moves the window to
        // the end so the load-more can fire, and settle then appends the next page.
        layout(rv);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        HomeFragmentTest.settle();
        return adapter.getData().size();
    }

    /**
     * Only attached children are searched, so the row must be in the laid-out window. Throwing
     * AssertionError fails the test with the missing name.
     */
    public static View findRow(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, or NullPointerException if the row
     * lacks it.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Two ads: a turn of the banner (every 3 s) shows the other one; its pager counts looping copies. */
    public static void assertBannerTurns(Banner banner) {
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // toRealPosition maps the pager's looping index back to ad 0 or ad 1.
        int shown = banner.toRealPosition(pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With two ads, 1 − shown is the other one: 0 becomes 1 and 1 becomes 0.
        assertEquals(1 - shown, banner.toRealPosition(pager.getCurrentItem()));
    }

    /**
     * An exact 480 × 3000 px size; the tall height lets many rows attach in one layout.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 3000);
    }
}
