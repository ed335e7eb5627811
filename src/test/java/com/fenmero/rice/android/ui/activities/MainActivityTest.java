/*
 * Runs MainActivity against the local backend and checks its five tabs: each tab's fragment is
 * tagged with its index, made once and then hidden or shown, and the tab's label becomes selected.
 * The web tabs are WebViewFragments, whose last loaded URL is read from the shadow WebView. Other
 * tests hand the running screen new intents, the way a web page's tab-switch link or wake-up link
 * would, and wakeUpLinkTo is shared with OverseasAssetActivityTest. settle runs both real time and
 * looper time, so that background replies and the callbacks they post can finish.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.fragments.WebViewFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.fragments.mine.MineFragment;
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment;
import com.solnotor.gslicai.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void showsHomeThenSwitchesTabs() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This lets the home tab and the upgrade check finish.
        settle();
        assertTrue(fragment(main, 0) instanceof HomeFragment);
        assertTrue(fragment(main, 0).isVisible());
        assertTrue(main.tvTabHome.isSelected());
        // the upgrade check's answer reaches the home tab, which may now show its ad
        assertTrue(((HomeFragment) fragment(main, 0)).upgradeDialogShown);

        main.findViewById(R.id.rl_video).performClick();
        settle();
        // Tab 1 is tagged "1" and loads the info page.
        WebViewFragment info = (WebViewFragment) fragment(main, 1);
        assertTrue(info.isVisible());
        assertTrue(fragment(main, 0).isHidden());
        assertTrue(main.tvTabVideo.isSelected());
        assertFalse(main.tvTabHome.isSelected());
        // The URL is the web base URL plus the tab's path.
        assertEquals(API.getWebBaseUrl() + "/licai/info", shadowOf(info.webViewProvider.getWebView()).getLastLoadedUrl());
        // The video tab's title sits in the fragment's own navigation bar.
        assertNotNull(info.navLayout.findViewById(R.id.tv_title_tab_video));

        main.findViewById(R.id.rl_hot).performClick();
        settle();
        WebViewFragment library = (WebViewFragment) fragment(main, 2);
        assertTrue(library.isVisible());
        assertTrue(info.isHidden());
        assertEquals(API.getWebBaseUrl() + "/licai/fund-library", shadowOf(library.webViewProvider.getWebView()).getLastLoadedUrl());

        main.findViewById(R.id.ll_chosen).performClick();
        settle();
        assertTrue(fragment(main, 3) instanceof SelfChooseFragment);
        assertTrue(fragment(main, 3).isVisible());

        main.findViewById(R.id.rl_account).performClick();
        settle();
        assertTrue(fragment(main, 4) instanceof MineFragment);
        assertTrue(fragment(main, 4).isVisible());

        // back to a tab already made: the same page is shown again, not a new one
        main.findViewById(R.id.rl_video).performClick();
        settle();
        assertTrue(info == fragment(main, 1) && info.isVisible());
        // Showing one tab hides the one shown before it, here the account tab.
        assertTrue(fragment(main, 4).isHidden());
    }

    @Test
    public void webPageTabSwitchBringsMainScreenToThatTab() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class).setup().get();
        // A tabswitch link naming tab 2 makes the page start MainActivity instead of loading the
        // link.
        page.webViewFragment.openPage("tabswitch://2", null);
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // Delivering the intent to the existing controller tests the new-intent path rather than a
        // fresh launch.
        controller.newIntent(back);
        settle();
        assertTrue(fragment(controller.get(), 2).isVisible());
        assertTrue(fragment(controller.get(), 0).isHidden());
        // Tab 2 is the one whose label is tvTabHot.
        assertTrue(controller.get().tvTabHot.isSelected());
    }

    @Test
    public void linkOfAnotherAccountContinuesToItsSearchRedirect() throws Exception {
        // Signing in first means the account in the link can differ from the signed-in one.
        HomeFragmentTest.signIn(BackendServer.start());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // platform_type 1 carries extinfo JSON with main_page 0, redirect_page 2 and the keyword
        // for the search.
        main.newIntent(new Intent().putExtra("platform_type", 1).putExtra("platfrom_extinfo",
                "{\"main_page\":0,\"redirect_page\":2,\"key_word\":\"稳健\",\"phone\":\"13900000009\"}"));
        settle();
        // "继续浏览" on the account-mismatch notice opens the redirect: a search for the link's keyword
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The keyword reaches the end of the search URL as plain text, not percent-encoded.
        assertTrue(next.getStringExtra(Router.KEY_URL).endsWith("searchInputVal=稳健"));
    }

    /**
     * Tabs are found by tag, which is the tab index as a string.
     */
    static Fragment fragment(MainActivity main, int tab) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
    }

    /** Sends the main screen a web page's wake-up link naming mainPage; returns the screen it starts. */
    public static Intent wakeUpLinkTo(int mainPage) throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // With redirect_page -1, the started screen is the one that main_page selects, and callers
        // check that screen.
        main.newIntent(new Intent().putExtra("platform_type", 1)
                .putExtra("platfrom_extinfo", "{\"main_page\":" + mainPage + ",\"redirect_page\":-1}"));
        // There is no settle after the new intent, so the start must happen while the intent is
        // being handled.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Ten rounds of a 50 ms real sleep and 200 ms of looper time give about 0.5 s of real time and
     * 2 s of posted delays.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
