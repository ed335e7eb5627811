/*
 * Opens HowToAddOptionalActivity through its route, checks the title and back button of its web
 * view fragment, waits for the intro picture to load from the local backend, and then taps the add
 * button. The route's intent is resolved through the package manager to confirm that the manifest
 * maps it to this activity, and the same intent then builds the screen. The tap must start a
 * search link and finish the intro.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class HowToAddOptionalActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void theIntroShowsItsPictureAndItsButtonGoesOnToTheSearch() throws InterruptedException {
        // the older watchlist's add row opens it by its route
        Router.getInstance().open(RuntimeEnvironment.getApplication(), "licairice://how_to_add_optional");
        // Router started the activity on the application, and the intent's target is read from the
        // manifest through resolveActivity.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowToAddOptionalActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0).activityInfo.name);
        HowToAddOptionalActivity screen = Robolectric.buildActivity(HowToAddOptionalActivity.class, route).setup().get();
        assertEquals("如何添加自选", ((TextView) screen.webViewFragment.navLayout.titleView).getText().toString());
        assertEquals(View.VISIBLE, screen.webViewFragment.backButton.getVisibility());

        // Polls up to 60 rounds of a 50 ms sleep and 100 ms of looper time, until the container's
        // last child is a TextView, which is where the add button ends up once the picture is in.
        TextView add = null;
        for (int i = 0; i < 60 && add == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View last = screen.webViewFragment.mContainer.getChildAt(screen.webViewFragment.mContainer.getChildCount() - 1);
            add = last instanceof TextView ? (TextView) last : null;
        }
        // the picture loaded: the page is shown with the add button, the retry state hidden
        assertEquals("立即添加自选", add.getText().toString());
        // After a successful load, the retry view is gone.
        assertEquals(View.GONE, screen.retryView.getVisibility());

        add.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only the start of the search link is checked.
        assertTrue(next.getDataString().startsWith("licairice://search"));
        // The intro closes itself as it hands over to the search.
        assertTrue(screen.isFinishing());
    }
}
