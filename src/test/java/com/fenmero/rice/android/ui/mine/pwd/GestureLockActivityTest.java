/*
 * Checks the gesture check screen. Before each test, "0,1,2,5" is stored as PHONE's pattern and
 * the user is marked as logged in. open lays the grid out at 900 by 900 so every dot has bounds,
 * and draw turns a list of dot indices into one touch gesture through their centres.
 * GestureSetActivityTest reuses open, draw and PHONE.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenmero.rice.android.RiceApp;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.ForegroundMonitor;
import unnamed.GesturePrefs;

/**
 * The gesture check the Mine tab opens (MODE_LOCK 60) before revealing amounts: the stored
 * pattern for the phone answers RESULT_OK; a wrong one costs a try and says how many are left.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockActivityTest {
    static final String PHONE = "13800000001";

    @Before
    public void storePattern() {
        AppPreferences.setLoginPhone(PHONE);
        AppPreferences.setLogin(true);
        GesturePrefs.INSTANCE.saveGesture(PHONE, "0,1,2,5");
    }

    static GestureLockActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureLockActivity.class).putExtra("MODE_LOCK", 60);
        GestureLockActivity lock = Robolectric.buildActivity(GestureLockActivity.class, intent).setup().get();
        // The explicit measure and layout give each dot real bounds, which draw reads to place its
        // touches.
        lock.mGestureLock.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        lock.mGestureLock.layout(0, 0, 900, 900);
        return lock;
    }

    /** Drags a finger over the given dots of the grid, then lifts it. */
    static void draw(GestureLockLayout grid, int... dots) {
        // All events share one down and event time, t.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot numbers are indices of the grid's children, so a pattern such as 0,1,2,5 follows
            // the grid's child order.
            View dot = grid.getChildAt(dots[i]);
            // A dot laid out from 0 to 300 horizontally is touched at x = 150, and y is worked out
            // the same way.
            float x = (dot.getLeft() + dot.getRight()) / 2f, y = (dot.getTop() + dot.getBottom()) / 2f;
            // The first dot receives ACTION_DOWN and every later dot ACTION_MOVE, forming one
            // continuous drag.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift is sent at (0, 0) after the last move.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling 200 ms lets callbacks the grid posts after the lift run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void theStoredPatternUnlocks() {
        GestureLockActivity lock = open();
        draw(lock.mGestureLock, 0, 1, 2, 5);

        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aWrongPatternCostsATry() {
        GestureLockActivity lock = open();
        draw(lock.mGestureLock, 0, 3, 6, 7);

        assertEquals(View.VISIBLE, lock.mTvGesturLockRemind.getVisibility());
        // One wrong pattern leaves 3 tries, and the remind text says so while the screen stays
        // open.
        assertEquals("手势验证失败，您还有3次机会", lock.mTvGesturLockRemind.getText().toString());
        assertEquals(false, lock.isFinishing());
        draw(lock.mGestureLock, 0, 1, 2);
        // fewer than four dots is not a try
        assertEquals(3, lock.remainingTries);
    }

    @Test
    public void turningTheScreenOfALockedAccountAsksForNoLock() {
        // The preference is set for PHONE before the screen is built.
        AppPreferences.setLockFingerprint(PHONE, true);
        // the monitor is static: count this application's screens, with its lock listener
        ForegroundMonitor.instance = null;
        ((RiceApp) RuntimeEnvironment.getApplication()).registerForegroundListener();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureLockActivity.class).putExtra("MODE_LOCK", 60);
        Robolectric.buildActivity(GestureLockActivity.class, intent).setup().recreate();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The preference is reset before the assertion, so it is cleared even when the check
        // fails.
        AppPreferences.setLockFingerprint(PHONE, false);

        // Recreating the lock screen must start nothing further from the application.
        assertNull(opened);
    }
}
