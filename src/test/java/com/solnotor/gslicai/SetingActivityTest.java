/*
 * Opens settings from the more tab of GsMainActivity, reusing GsMainActivityTest.open and settle,
 * and checks its update check and cache clearing against a BackendServer started and stopped
 * around the test.
 */
package com.solnotor.gslicai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SetingActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void moreTabOpensSettingsWhichCheckForUpdatesAndClearTheCache() throws InterruptedException, IOException {
        GsMainActivity main = GsMainActivityTest.open();
        ((RadioButton) main.findViewById(R.id.more)).setChecked(true);
        GsMainActivityTest.settle();
        main.findViewById(R.id.more_setting).performClick();
        // Read from the main activity's queue of started activities; the settings screen is then
        // built from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SetingActivity.class.getName(), next.getComponent().getClassName());

        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, next).setup().get();
        // the check row asks again; the update service has nothing newer
        settings.findViewById(R.id.check_updata_layout).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // A file is planted in the cache directory first, so the clear is shown to delete real
        // files and not only reset the size label.
        File cached = new File(settings.getCacheDir(), "gslicai/banner1.png");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        settings.findViewById(R.id.clear_layout).performClick();
        assertFalse(cached.exists());
        // The label is rewritten within the same click, with no looper idling in between.
        assertEquals("0K", ((TextView) settings.findViewById(R.id.catch_text)).getText().toString());
    }
}
