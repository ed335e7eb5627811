/*
 * Starts the app under Robolectric and checks that the launcher intent resolves to
 * SplashActivityMVVM, that its picture is shown, and where the splash goes next. With untouched
 * preferences the next screen is the class named by SplashViewModel.GUIDE. Once the first-boot
 * preference is set to false, it is SPLASH_AD, with an image URL from the backend. settle lets the
 * splash's delayed and backend work run, so the next started activity can be read from the
 * application.
 */
package com.fenmero.rice.ui.activity.splsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.fenmero.rice.android.RiceApp;
import com.solnotor.gslicai.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.AppPreferences;
import unnamed.SplashViewModel;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityMVVMTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void launcherShowsSplashAfterAppStartupThenLeaves() throws InterruptedException {
        RiceApp app = (RiceApp) RuntimeEnvironment.getApplication();
        // RiceApp's startup has to create the global data and the database session before any
        // screen opens.
        assertNotNull(RiceApp.getGlobalData());
        assertNotNull(app.getDaoSession());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivityMVVM.class.getName(), info.activityInfo.name);

        SplashActivityMVVM splash = Robolectric.buildActivity(SplashActivityMVVM.class).setup().get();
        // isShown also requires every ancestor to be visible, so the check covers the whole splash
        // layout.
        assertTrue(splash.findViewById(R.id.iv_pic).isShown());

        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashViewModel.GUIDE, next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesToLaunchAdFromBackend() throws InterruptedException {
        // Sets the first-boot preference to false, so the splash takes its later-launch path.
        AppPreferences.firstTimeBootOrDefault(false);
        Robolectric.buildActivity(SplashActivityMVVM.class).setup();

        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashViewModel.SPLASH_AD, next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("ad_img_url"));
    }

    static void settle() throws InterruptedException {
        // Twenty rounds give about 1 s of real time and 4 s of main-looper time in total.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
