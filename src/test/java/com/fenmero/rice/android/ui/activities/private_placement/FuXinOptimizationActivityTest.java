/*
 * Exercises FuXinOptimizationActivity with BackendServer and a signed-in user, reached three ways:
 * a wake-up link to main page 4, a direct launch, and Home's first grid tile. Each test takes the
 * activity's first fragment as the PrivatePFragment and works on its quasi-fixed tab, a
 * SolidChargeFragment, checking paging, the status filter and the sale-mode filter against the
 * backend's products. names and productList find a page's product list by searching its view tree
 * for a RecyclerView with a FuxinSearchAdapter. settle waits for the network by sleeping and
 * idling the looper in turns.
 */
package com.fenmero.rice.android.ui.activities.private_placement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.MainActivityTest;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.fragments.fuxin.PrivatePFragment;
import com.fenmero.rice.android.ui.fragments.fuxin.privatep.SolidChargeFragment;
import com.fenmero.rice.android.ui.home.privateequity.PrivateEquityActivityTest;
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
import unnamed.CacheHelper;
import unnamed.FuxinSearchAdapter;

@RunWith(RobolectricTestRunner.class)
public class FuXinOptimizationActivityTest {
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
    public void signedInWakeUpLinkOpensFuxinTabsListingEachCategoryPageAfterPage() throws Exception {
        HomeFragmentTest.signIn(base);
        // main page 4 (the private-fund selection) opens the Fuxin screen while the web channel is off
        Intent next = MainActivityTest.wakeUpLinkTo(4);
        assertEquals(FuXinOptimizationActivity.class.getName(), next.getComponent().getClassName());

        FuXinOptimizationActivity screen = Robolectric.buildActivity(FuXinOptimizationActivity.class, next).setup().visible().get();
        settle();
        PrivatePFragment tabs = (PrivatePFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("类固收", tabs.mTabLayout.getTabAt(0).getText().toString());
        assertEquals(1, tabs.mViewPager.getCurrentItem());
        // the quasi-fixed tab: a first page of 30, then the last 3 when the list asks for more
        List<FuXinPrivatePEntity> solid = tabs.solidFragment.listAdapter.getData();
        assertEquals(30, solid.size());
        assertEquals("富信稳盈1号", solid.get(0).getProduct_abbr_name());
        // the screen asks for the first page twice at its start (PrivatePFragment and the filters'
        // answer); two answers in flight at once count two pages, so one refresh sets the count
        tabs.solidFragment.refreshProducts();
        // The loop compares by identity, so it ends once refreshProducts has put in a new list
        // object, or after five settles.
        for (int i = 0; i < 5 && tabs.solidFragment.listAdapter.getData() == solid; i++) {
            settle();
        }
        // Takes the refreshed list so that loadNextPage appends to the list being watched: the
        // first page of 30 plus the last 3 gives 33.
        solid = tabs.solidFragment.listAdapter.getData();
        tabs.solidFragment.loadNextPage();
        for (int i = 0; i < 5 && solid.size() < 33; i++) {
            settle();
        }
        assertEquals(33, solid.size());
        assertEquals("富信稳盈33号", solid.get(32).getProduct_abbr_name());
        // the private-securities tab lists the Fuxin simu products only
        assertEquals(List.of("富信私享1号", "富信私享2号", "富信私享3号", "富信私享4号", "富信私享5号",
                "富信私享6号", "富信私享7号", "富信私享8号", "富信私享9号", "富信私享10号"), names(tabs.sunFragment));
        // the Fuxin lists keep their own cache: the hot-sale pages' cached lists are not overwritten
        assertNull(CacheHelper.get("cache_tab_hotsale_solid", Object.class));
        assertNull(CacheHelper.get("cache_tab_hotsale_sun_private", Object.class));
    }

    @Test
    public void aStatusFilterNarrowsTheQuasiFixedListAndItsDefaultWidensItAgain() throws Exception {
        HomeFragmentTest.signIn(base);
        FuXinOptimizationActivity screen = Robolectric.buildActivity(FuXinOptimizationActivity.class).setup().visible().get();
        settle();
        PrivatePFragment tabs = (PrivatePFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SolidChargeFragment solid = tabs.solidFragment;
        // the status group: its title row, then 全部状态 (the default), 预约中, 募集中, 已成立;
        // the first tab opens it, and a tap on an option picks it
        solid.customDropDownMenu.tabBar.getChildAt(0).performClick();
        // Index 0 of dropDownViews is the status grid, and layout runs a measure and layout pass
        // so that getChildAt returns option rows. Child 0 is the title row, so 预约中 is child 2.
        RecyclerView grid = (RecyclerView) solid.dropDownViews.get(0);
        PrivateEquityActivityTest.layout(grid);
        assertEquals("预约中", PrivateEquityActivityTest.text(grid.getChildAt(2), R.id.tv_filter_option));
        grid.getChildAt(2).performClick();
        settle();
        List<FuXinPrivatePEntity> rows = solid.listAdapter.getData();
        // The list is replaced by the 11 matching products, and each must carry product_status 1.
        assertEquals(11, rows.size());
        for (FuXinPrivatePEntity p : rows) {
            assertEquals("1", p.getProduct_status());
        }
        // Calls the selection callback directly with position 1 and its label, the default option
        // after the title row, which brings back the 30-item first page.
        solid.onFirstTabSelected(1, "全部状态");
        settle();
        assertEquals(30, solid.listAdapter.getData().size());
    }

    @Test
    public void homeSelectionsQuasiFixedSaleModeTabOpensAndItsPickNarrowsTheList() throws Exception {
        HomeFragmentTest.signIn(base);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Home's first grid tile, 私募优选, opens the Fuxin screen; the user taps 类固收
        RecyclerView grid = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0")).mRvFunctionArea;
        PrivateEquityActivityTest.layout(grid);
        assertEquals("私募优选", PrivateEquityActivityTest.text(grid.getChildAt(0), R.id.tv_func_name));
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FuXinOptimizationActivity screen = Robolectric.buildActivity(FuXinOptimizationActivity.class, next).setup().visible().get();
        settle();
        PrivatePFragment tabs = (PrivatePFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Selects the quasi-fixed tab by tapping its view, since the first test shows the pager
        // opening on item 1.
        tabs.mTabLayout.getTabAt(0).view.performClick();
        settle();
        SolidChargeFragment solid = tabs.solidFragment;
        // the last tab, 全部方式 (募集方式), opens its grid; a tap on 续发 picks it and narrows the list
        LinearLayout bar = solid.customDropDownMenu.tabBar;
        // The tab bar's last child is the sale-mode tab. Its grid is index 1 of dropDownViews, and
        // option 3 is 续发.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        RecyclerView options = (RecyclerView) solid.dropDownViews.get(1);
        PrivateEquityActivityTest.layout(options);
        assertEquals("续发", PrivateEquityActivityTest.text(options.getChildAt(3), R.id.tv_filter_option));
        options.getChildAt(3).performClick();
        settle();
        List<FuXinPrivatePEntity> rows = solid.listAdapter.getData();
        // 16 products have the sale mode 续发, and every row listed must carry it.
        assertEquals(16, rows.size());
        for (FuXinPrivatePEntity p : rows) {
            assertEquals("续发", p.getCollect_status_sale());
        }
    }

    /** The names in the product list of a page (the list whose adapter holds Fuxin products). */
    static List<String> names(Fragment page) {
        List<String> names = new ArrayList<>();
        for (FuXinPrivatePEntity p : productList(page.getView()).getData()) {
            names.add(p.getProduct_abbr_name());
        }
        return names;
    }

    /**
     * Searches depth first and returns the first RecyclerView, in child order, whose adapter is a
     * FuxinSearchAdapter. It returns null when there is none, and names then throws
     * NullPointerException.
     */
    private static FuxinSearchAdapter productList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FuxinSearchAdapter) {
            return (FuxinSearchAdapter) ((RecyclerView) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FuxinSearchAdapter found = productList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs 30 rounds of a 50 ms sleep and 200 ms of idled looper time, about 1.5 s real and 6 s of
     * looper time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
