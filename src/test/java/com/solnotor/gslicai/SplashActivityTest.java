/*
 * Checks where SplashActivity leads: to GuideActivity on first launch and to GsMainActivity once
 * the guide has been finished. leaveSplash runs a splash on looper time and returns the activity
 * it started, and the test calls it twice so the second launch sees what the first one left
 * behind.
 */
package com.solnotor.gslicai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static Intent leaveSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Still open after 2000 ms and finished after 3100 ms, so it leaves within that window of
        // looper time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(!splash.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageStartsTheMainScreen() {
        Intent toGuide = leaveSplash();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The start button stays hidden until the last of the three pages, index 2.
        assertEquals(View.GONE, guide.startButton.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());
        guide.startButton.performClick();
        // The second leaveSplash below runs in the same test, so it sees whatever the first launch
        // and the guide stored.
        assertEquals(GsMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // the guide is seen once: the next launch goes straight to the main screen
        assertEquals(GsMainActivity.class.getName(), leaveSplash().getComponent().getClassName());
    }
}
