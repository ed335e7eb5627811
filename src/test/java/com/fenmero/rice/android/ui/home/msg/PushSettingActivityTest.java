/*
 * Robolectric tests of the push settings screen, which is opened from the first right item of the
 * message centre's navigation bar. @Before signs in and builds the centre, and openSettings()
 * reuses it, so a test can open the settings several times and check what the server kept. The
 * first test covers the permission request, the detour through system notification settings,
 * switching a tag off, and read-all, whose result 1112 is fed back to the centre. The second test
 * switches off a tag that has no body.
 */
package com.fenmero.rice.android.ui.home.msg;

import static com.fenmero.rice.android.ui.home.msg.MsgCenterActivityTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.fenmero.rice.android.api.entity.msg.center.SurveyBean;
import com.fenmero.rice.android.ui.PermissionActivity;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

    /**
     * assertArrayEquals compares position by position, so this order must match the order the
     * screen requests.
     */
    private static final String[] PUSH_PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MsgCenterActivity center;

    @Before
    public void startBackend() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        settle();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private ActivityController<PushSettingActivity> openSettings() throws InterruptedException {
        center.navigationLayout.rightItems.get(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(center).getNextStartedActivityForResult();
        // Each call builds a new settings screen, which loads the tag switches from the server
        // again.
        ActivityController<PushSettingActivity> settings = Robolectric.buildActivity(PushSettingActivity.class, opened.intent).setup().visible();
        settle();
        return settings;
    }

    @Test
    public void permissionsThenSwitchingATagOffIsKeptAndReadAllClearsTheCounts() throws Exception {
        PushSettingActivity settings = openSettings().get();
        // without the phone and storage permissions the list is hidden behind the open-push switch
        assertEquals(View.GONE, settings.mRv.getVisibility());
        assertEquals(View.VISIBLE, settings.mHintOpenPushTv.getVisibility());
        settings.mSlideSwitchOpenPushView.performClick();
        // The permission screen is started on the application context, so it is found on the
        // application's shadow, not on the settings activity's.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(PUSH_PERMISSIONS, ask.getStringArrayExtra("permissions"));

        // granted while system notifications are off: the screen sends the user on to them
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // PermissionActivity passes the same two permissions on to the system request.
        assertArrayEquals(PUSH_PERMISSIONS, shadowOf(prompt).getLastRequestedPermission().requestedPermissions);
        // The permissions are granted before the result is reported, as the system would do once
        // the user accepts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PUSH_PERMISSIONS);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        prompt.onRequestPermissionsResult(1, PUSH_PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(prompt.isFinishing());
        // With the permissions granted but notifications off, the settings screen sends the user
        // to the app's notification settings page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // back with notifications on: every tag is switched on, as the server has it
        shadowOf(notifications).setNotificationsEnabled(true);
        // onResume is called directly to stand for coming back from the system page, and the
        // screen checks the notification state again there.
        settings.onResume();
        settle();
        assertEquals(View.VISIBLE, settings.mRv.getVisibility());
        assertTrue(settings.mSlideSwitchView.isOn());
        assertEquals(5, settings.surveyList.size());
        for (SurveyBean tag : settings.surveyList) {
            assertTrue(tag.getName(), tag.isOpen());
        }
        // the news tag switched off, on the server too: a new settings screen reads it back
        View newsSwitch = settings.mRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.slide_switch);
        // The switch acts on finger-up, so an ACTION_UP touch at (0,0) is dispatched instead of
        // performClick.
        newsSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        // The local list changes at once, and the next openSettings proves the server stored the
        // change.
        assertFalse(settings.surveyList.get(1).isOpen());
        PushSettingActivity again = openSettings().get();
        assertEquals("资讯", again.surveyList.get(1).getName());
        assertFalse(again.surveyList.get(1).isOpen());
        // Only the news tag changed; the trade tag at position 0 stays on.
        assertTrue(again.surveyList.get(0).isOpen());

        // read all: the screen closes with 1112 and the centre shows nothing unread
        again.rl_read_with_one.performClick();
        settle();
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
        assertEquals(1112, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
        // receiveResult matches intents without their extras, so a new intent naming
        // PushSettingActivity finds the request that openSettings made.
        shadowOf(center).receiveResult(new Intent(center, PushSettingActivity.class), 1112, null);
        settle();
        for (SurveyBean tag : center.mAdapter.getData()) {
            assertEquals(tag.getName(), 0, tag.getUnread_count());
        }
    }

    @Test
    public void aTagWithNoMessagesIsSwitchedOffOnTheServerToo() throws Exception {
        // Granting before the screen opens shows the list at once, with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PUSH_PERMISSIONS);
        PushSettingActivity settings = openSettings().get();
        // Position 4 has no message body; switching it off must still reach the server.
        assertNull(settings.surveyList.get(4).getBody());
        View actionSwitch = settings.mRv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.slide_switch);
        actionSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        // A fresh screen reads the switch back from the server.
        assertFalse(openSettings().get().surveyList.get(4).isOpen());
    }
}
