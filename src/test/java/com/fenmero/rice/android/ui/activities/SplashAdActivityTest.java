/*
 * Checks the splash ad screen's countdown and its skip tap under Robolectric. BackendServer is
 * started before each test and stopped after it, and the base address it returns builds the ad
 * image URL. The countdown test moves the main looper's clock by hand. It idles once to show the
 * first count, then advances virtual time by 2 and then 3 seconds to check that MainActivity
 * starts only once the count reaches 0 and the splash finishes.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    String backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void countdownLeadsToMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class)
                .putExtra("ad_img_url", backend + "/img/ad.png")
                .putExtra("ad_link_url", "/licai/about/4");
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ad.getString(com.solnotor.gslicai.R.string.splash_ad, 4), ad.countdownText.getText().toString());

        // Two virtual seconds are not enough to end the count, so the null below shows nothing has
        // been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(ad).getNextStartedActivity());

        // Three more seconds make five in all, which is enough for the label to read 0,
        // MainActivity to be started and the splash to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ad.getString(com.solnotor.gslicai.R.string.splash_ad, 0), ad.countdownText.getText().toString());
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipLeavesAtOnce() {
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ad.countdownText.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumed the first intent, so null here shows that a second tap
        // starts nothing more.
        ad.countdownText.performClick();
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
