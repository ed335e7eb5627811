/*
 * Checks that the home tab's asset-security prompt leads to the security settings and that their
 * switches reflect the stored state. The backend is started and the user signed in, a gesture is
 * stored for PHONE, and a HomeFragment is hosted in a bare FragmentActivity. The prompt's tv_right
 * click is followed to SecuritySettingActivity, whose switches and rows are then checked once
 * loading settles. The backend stops after the test.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.AppPreferences;
import unnamed.GesturePrefs;

/**
 * The home tab's asset-security prompt ("去设置") opens the security settings, which show the
 * stored gesture as on, asset verification off, and the trade-password reset the backend offers
 * for a verified identity.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void thePromptOpensTheSettingsWithTheirSwitches() throws Exception {
        // The server returned by BackendServer.start is handed to the sign-in.
        HomeFragmentTest.signIn(BackendServer.start());
        AppPreferences.setLoginPhone(GestureLockActivityTest.PHONE);
        GesturePrefs.INSTANCE.saveGesture(GestureLockActivityTest.PHONE, "0,1,2,5");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so checkAssetSecurity runs on an attached
        // fragment.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        home.checkAssetSecurity(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The settings intent is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecuritySettingActivity.class.getName(), next.getComponent().getClassName());

        SecuritySettingActivity settings = Robolectric.buildActivity(SecuritySettingActivity.class, next).setup().get();
        HomeFragmentTest.settle();
        assertEquals("安全设置", settings.tv_title.getText().toString());
        // The gesture switch is on because a pattern was saved for the login phone above.
        assertTrue(settings.slideSwitchView.getState());
        assertEquals(View.VISIBLE, settings.rlModifyPasswordGesture.getVisibility());
        assertFalse(settings.mSSVAsset.getState());
        assertEquals(View.GONE, settings.mRlOpenFingerprint.getVisibility());
        // The reset-password row is shown because the backend offers it for this account's
        // verified identity.
        assertEquals(View.VISIBLE, settings.rlResetTransactionPassword.getVisibility());
        assertEquals("重置交易密码", settings.reset_password_tv.getText().toString());
    }
}
