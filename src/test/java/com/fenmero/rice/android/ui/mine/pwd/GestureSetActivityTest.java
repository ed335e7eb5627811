/*
 * Follows the gesture set-up from the security offer to the lock that accepts the new pattern. The
 * offer is launched from the application, and its button starts GestureSetActivity for a result.
 * The same pattern is drawn twice, and the set screen's result is fed back into SecurityActivity,
 * which then finishes. Finally a fresh gesture check must accept the saved pattern.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenmero.rice.ui.activity.SecurityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;

/**
 * After login, SecurityActivity offers the gesture lock (no fingerprint here): its button opens
 * GestureSetActivity, the same pattern drawn twice is saved for the phone, the offer closes, and
 * the gesture check then accepts that pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureSetActivityTest {

    @Test
    public void aPatternDrawnTwiceIsTheOneTheLockAccepts() {
        AppPreferences.setLoginPhone(GestureLockActivityTest.PHONE);
        AppPreferences.setLogin(true);
        // Launcher.start uses the application context, so the offer's intent is read from the
        // application's shadow.
        SecurityActivity.Launcher.start(RuntimeEnvironment.getApplication(), GestureLockActivityTest.PHONE);
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, offer).setup().get();
        security.binding.tvClickOpen.performClick();
        ShadowActivity.IntentForResult next = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(GestureSetActivity.class.getName(), next.intent.getComponent().getClassName());

        GestureSetActivity set = Robolectric.buildActivity(GestureSetActivity.class, next.intent).setup().get();
        // The set screen's grid gets the same 900 by 900 layout that GestureLockActivityTest.open
        // uses, so draw's dot centres match.
        set.mGestureLock.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        set.mGestureLock.layout(0, 0, 900, 900);
        GestureLockActivityTest.draw(set.mGestureLock, 0, 1, 2, 5);
        // After the first drawing the title asks for the pattern again.
        assertEquals("请再次绘制手势密码", set.tv_title.getText().toString());
        GestureLockActivityTest.draw(set.mGestureLock, 0, 1, 2, 5);
        // Idling a full second lets the delayed save and finish after the second drawing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(set.isFinishing());
        // The pattern is stored under the phone number as comma-joined dot indices.
        assertEquals("0,1,2,5", AppPreferences.getStringOrEmpty(GestureLockActivityTest.PHONE));
        // Feeding the set screen's result into SecurityActivity is what closes the offer.
        shadowOf(security).receiveResult(next.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(security.isFinishing());

        // No pattern was saved beforehand in this class, so the lock accepts only what the set
        // screen stored.
        GestureLockActivity lock = GestureLockActivityTest.open();
        GestureLockActivityTest.draw(lock.mGestureLock, 0, 1, 2, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }
}
