/*
 * Covers GsMainActivity, its four radio-button tabs and the portal lists on its home tab, against
 * a BackendServer started before and stopped after each test. open and settle are static so the
 * reader and settings tests reuse them; settle pumps the main looper with real pauses so server
 * replies reach the views. shown finds the current tab, and text reads one TextView of a list row.
 */
package com.solnotor.gslicai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solnotor.gslicai.fragments.HomeFragment;
import com.solnotor.gslicai.fragments.MoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GsMainActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    static void settle() throws InterruptedException {
        // Ten unconditional rounds of 50 ms real sleep and 200 ms of looper time: about 0.5 s real
        // and 2 s of looper time in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static GsMainActivity open() throws InterruptedException {
        // visible() attaches the window so the tabs lay out before the first settle.
        GsMainActivity main = Robolectric.buildActivity(GsMainActivity.class).setup().visible().get();
        settle();
        return main;
    }

    static Fragment shown(GsMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The current tab is taken as the first fragment that is added and not hidden; null if
            // none qualifies.
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if id is not a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsPortalListsAndTheFourTabsSwitch() throws InterruptedException {
        GsMainActivity main = open();
        assertTrue(shown(main) instanceof HomeFragment);
        ViewGroup products = main.findViewById(R.id.simu_list);
        // Three product rows; the assertions below address them by position.
        assertEquals(3, products.getChildCount());
        View first = products.getChildAt(0);
        assertEquals("格上稳健一号", text(first, R.id.cname));
        assertEquals("募集中", text(first, R.id.state));
        // an empty return reads "---"; a loss is green, a gain red
        assertEquals("---", text(products.getChildAt(2), R.id.earn_lastyear));
        assertEquals(0xFF006D3B, ((TextView) products.getChildAt(1).findViewById(R.id.earn_lastyear)).getCurrentTextColor());
        assertEquals(0xFFC6000B, ((TextView) first.findViewById(R.id.earn)).getCurrentTextColor());
        // the three newest readings, and the carousel's two pictures
        ViewGroup readings = main.findViewById(R.id.read_list);
        assertEquals(3, readings.getChildCount());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.selected_viewpager)).getAdapter().getCount());

        // a product row opens its page on the portal
        first.performClick();
        // The click starts WebActivity with the product's name as titleName, read here from the
        // activity's queue of started activities.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("格上稳健一号", web.getStringExtra("titleName"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The expected address is null when no backend object is present, otherwise the
        // rice.api.url property plus the product's page path.
        assertEquals(BackendServer.backend() == null ? null : System.getProperty("rice.api.url") + "/portal/simu/p01.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.view_web)).getLastLoadedUrl());
        assertEquals("格上稳健一号", ((TextView) page.findViewById(R.id.tv_titlebar)).getText().toString());

        // "more" under the products switches to the select tab; back returns home
        main.findViewById(R.id.simu_more).performClick();
        settle();
        // Both the radio button and the shown fragment are checked, so the button and the tab must
        // agree.
        assertTrue(((RadioButton) main.findViewById(R.id.select)).isChecked());
        assertEquals("com.solnotor.gslicai.fragments.SelectFragment", shown(main).getClass().getName());
        ((RadioButton) main.findViewById(R.id.search)).setChecked(true);
        settle();
        assertEquals("com.solnotor.gslicai.fragments.SearchFragment", shown(main).getClass().getName());
        ((RadioButton) main.findViewById(R.id.more)).setChecked(true);
        settle();
        assertTrue(shown(main) instanceof MoreFragment);
        // Back from a non-home tab returns to home and unchecks that tab's button instead of
        // leaving.
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertFalse(((RadioButton) main.findViewById(R.id.more)).isChecked());

        // back on the home tab asks before leaving
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is the latest one recorded; its positive button confirms leaving.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void selectTabListsThePortalsPrivateProductsAndARowOpensItsPage() throws InterruptedException {
        GsMainActivity main = open();
        main.findViewById(R.id.btn_simu).performClick();
        settle();
        ViewGroup products = main.findViewById(R.id.select_list);
        assertEquals(3, products.getChildCount());
        assertEquals("募集完成", text(products.getChildAt(1), R.id.state));
        // the home keeps its own three rows
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.simu_list)).getChildCount());
        products.getChildAt(1).performClick();
        // Row 1 opens its own page, named in the titleName extra.
        assertEquals("格上成长二号", shadowOf(main).getNextStartedActivity().getStringExtra("titleName"));
    }
}
