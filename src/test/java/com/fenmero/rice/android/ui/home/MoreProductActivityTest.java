/*
 * Signs in against the backend, opens a product list for one type, and checks three steps on a
 * single controller. First, a row click starts a detail page at base plus the product's next_url.
 * Second, a refresh mark in ActivityStack makes the next restart show a reload state and fetch
 * again. Third, once signed out, the next restart finishes the activity. Each step starts from the
 * lifecycle state the previous one left, so they cannot be reordered freely.
 */
package com.fenmero.rice.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.home.privateequity.PrivateEquityActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import unnamed.ActivityStack;
import unnamed.AppPreferences;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class MoreProductActivityTest {
    /**
     * The base URL that start() returns. It is needed both to sign in and to build the expected
     * detail URL.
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
    public void aRowOpensItsDetailAndComingBackAfterAUserChangeReloadsTheListAndSigningOutLeavesIt() throws Exception {
        // Sign-in happens before the activity is created, so its first load runs as a signed-in
        // user.
        HomeFragmentTest.signIn(base);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProductActivity.class)
                .putExtra("type", "量化对冲").putExtra("typeName", "量化对冲");
        ActivityController<MoreProductActivity> controller = Robolectric.buildActivity(MoreProductActivity.class, intent).setup().visible();
        MoreProductActivity more = controller.get();
        HomeFragmentTest.settle();
        assertEquals(4, more.products.size());
        // a row opens its product's detail page
        PrivateEquityActivityTest.layout(more.mRv);
        more.mRv.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail URL is the relative next_url of the first product, prefixed with the backend
        // base.
        assertEquals(base + more.products.get(0).getNext_url(), detail.getStringExtra(Router.KEY_URL));

        // a user change marks this screen; on the way back it shows the reload state and reloads
        ActivityStack.getInstance().refresh(MoreProductActivity.class);
        // Pause, stop and restart stand for leaving and returning. The refresh mark set just
        // before is acted on during restart.
        controller.pause().stop().restart();
        // This is read before settle(), because once the reload answers the state layout is hidden
        // again.
        assertEquals(5, more.stateLayout.getCurrentState());
        HomeFragmentTest.settle();
        assertEquals(View.GONE, more.stateLayout.getVisibility());
        assertEquals(4, more.products.size());

        // signed out, coming back closes it
        AppPreferences.setLogin(false);
        // After the previous restart, the activity must be started and resumed again before it can
        // pause, stop and restart once more.
        controller.start().resume().pause().stop().restart();
        assertTrue(more.isFinishing());
    }
}
