/*
 * Checks the notification settings list of MessageSettingActivity: each row's switch writes its
 * preference, turning push off rebuilds the list with the other switches disabled, and signing in
 * while the screen is open adds rows once it resumes. No server is started; the state checked
 * lives in AppPreferences.
 */
package com.solnotor.gezi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.gslicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {

    private static CheckBox switchOf(RecyclerView list, int row) {
        // Row is the RecyclerView's laid-out child index, which matches the adapter position only
        // while every row is laid out from the top.
        return list.getChildAt(row).findViewById(R.id.check_box);
    }

    @Test
    public void switchesChangeTheirSettingAndTheMasterSwitchLocksTheOthers() {
        // visible() lets the RecyclerView lay out its rows, so getChildAt finds them.
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().visible().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // signed out: activity, news and system rows, a gap, then the push switch
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("资讯提醒", ((TextView) list.getChildAt(1).findViewById(R.id.text_label)).getText().toString());

        switchOf(list, 1).performClick();
        assertFalse(AppPreferences.isNotificationNews());

        // push off: the list is rebuilt with the category switches locked
        switchOf(list, 4).performClick();
        // The rebuild runs on a later looper turn, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.isPushEnabled());
        assertFalse(switchOf(list, 0).isEnabled());
        assertTrue(switchOf(list, 4).isEnabled());
        assertFalse(switchOf(list, 4).isChecked());
    }

    @Test
    public void signingInWhileTheScreenIsOpenAddsTheTradeAndScoreRowsOnReturn() {
        ActivityController<MessageSettingActivity> controller = Robolectric.buildActivity(MessageSettingActivity.class).setup().visible();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The login flag changes after the screen has built its signed-out list; the pause and
        // resume below then bring the screen back to the front.
        AppPreferences.setLogin(true);
        // back on the screen the rows move, so a row meets a holder of another kind
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows more than the five shown when signed out, with trade first and push still last.
        assertEquals(7, list.getChildCount());
        assertEquals("交易提醒", ((TextView) list.getChildAt(0).findViewById(R.id.text_label)).getText().toString());
        assertEquals("推送消息", ((TextView) list.getChildAt(6).findViewById(R.id.text_label)).getText().toString());
    }
}
