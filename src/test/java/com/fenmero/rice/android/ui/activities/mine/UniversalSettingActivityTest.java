/*
 * Checks UniversalSettingActivity's picture-in-picture switch, whose stored value is keyed by the
 * account ID set in UserIdentityManager before the screen opens. The first test turns the switch
 * off for one account, reads the stored string straight from DataStoreManager, and reopens the
 * screen to see it stay off. The second clears the account and expects an error toast instead of a
 * save. Teardown idles the main looper so work posted during a test runs before the next test
 * starts.
 */
package com.fenmero.rice.android.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmero.baselibrary.common.data.web.DataStoreManager;

import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserIdentityManager;

/**
 * The general settings (opened by its intent: its start method has no caller): the per-user
 * picture-in-picture switch, on until the user turns it off, kept in the app's data store.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalSettingActivityTest {

    static UniversalSettingActivity open() {
        return Robolectric.buildActivity(UniversalSettingActivity.class).setup().get();
    }

    @After
    public void releaseClicks() {
        UserCenterActivityTest.idleMainLooper();
    }

    @Test
    public void theSwitchIsKeptPerUser() {
        UserIdentityManager.INSTANCE.setAccountId("A100");
        UniversalSettingActivity settings = open();
        assertEquals("通用设置", settings.binding.toolbar.titleView.getText().toString());
        assertTrue(settings.binding.pipSwitch.isChecked());

        settings.binding.pipSwitch.setChecked(false);
        // The key embeds the account ID, so each user's switch is stored separately, and the value
        // is kept as the text false.
        assertEquals("false", DataStoreManager.INSTANCE.getFromDisk("common.generalConfig.A100.pictureInPictureIsEnabled"));
        assertFalse(open().binding.pipSwitch.isChecked());
    }

    @Test
    public void withoutAUserNothingIsSaved() {
        UserIdentityManager.INSTANCE.setAccountId(null);
        UniversalSettingActivity settings = open();
        settings.binding.pipSwitch.setChecked(!settings.binding.pipSwitch.isChecked());
        assertEquals("参数错误，请稍候重试", ShadowToast.getTextOfLatestToast());
    }
}
