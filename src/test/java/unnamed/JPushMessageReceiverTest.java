/*
 * Sends custom messages through JPushInterface.deliverMessage, which broadcasts to the app's
 * receivers, then reads the notifications the app has posted. A JSON message must produce exactly
 * one notification with the title and content from msg_body, and text that is not JSON must
 * produce none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushMessageReceiverTest {
    public static final String MESSAGE = "{\"msg_id\":\"9001\",\"msg_type\":\"message\",\"msg_tag\":\"fund\","
            + "\"msg_body\":{\"title\":\"Fund report\",\"content\":\"The Q3 report is out\",\"link\":\"/licai/fund/report?id=9001\"}}";

    /** Delivers a custom message through the push SDK and returns the notifications then showing. */
    public static List<Notification> deliver(String message) {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverMessage(app, message, null);
        // Idling the main looper runs the broadcast and any work the receiver posted, so every
        // notification is in place before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageAfterAppStartPostsNotification() {
        List<Notification> shown = deliver(MESSAGE);

        assertEquals(1, shown.size());
        assertEquals("Fund report", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The Q3 report is out", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void messageThatIsNotJsonIsDropped() {
        // Plain text must leave the list empty rather than post a notification with blank fields.
        assertTrue(deliver("fund report is out").isEmpty());
    }
}
