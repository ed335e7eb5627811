/*
 * Drives MessageCommand as a command handler: accept decides which command name it takes, and
 * execute reads options from a map and posts a notification through the system
 * NotificationManager. Options come in short and long forms. A notification is posted only when
 * enable is true and the category matches exactly. Posted notifications are read back under id 1
 * from Robolectric's shadow of the manager.
 */
package com.fenmero.rice.android.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageCommandTest {

    /**
     * Turns alternating key and value arguments into a map, so the count has to be even; a later
     * duplicate key replaces the earlier one.
     */
    private static Map<String, String> args(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageCommandPostsTextNotificationFromItsShortOptions() {
        MessageCommand command = new MessageCommand();
        assertTrue(command.accept("message"));
        // These are the short forms: -e for enable, -c for category, -t for title and -n for
        // content.
        command.execute("message", args("-e", "true", "-c", "text", "-t", "净值更新", "-n", "您关注的基金净值已更新"), new StringWriter());

        // The notification is posted under id 1.
        Notification posted = shadowOf(notifications()).getNotification(1);
        assertEquals("净值更新", shadowOf(posted).getContentTitle().toString());
        // -c names the category and -n the content: the text is the content, not "text"
        assertEquals("您关注的基金净值已更新", shadowOf(posted).getContentText().toString());
    }

    @Test
    public void nothingIsPostedWithoutEnableOrWithAnUnknownCategory() {
        MessageCommand command = new MessageCommand();
        // Any command name other than message is refused.
        assertFalse(command.accept("notify"));
        // Without the enable option, nothing is posted.
        command.execute("message", args("--category", "text", "--title", "t"), new StringWriter());
        // The category match is case-sensitive, so Text does not match text.
        command.execute("message", args("--enable", "true", "--category", "Text", "--title", "t"), new StringWriter());
        // Neither of the two calls above left a notification behind.
        assertEquals(0, shadowOf(notifications()).size());
        // a link notification shows the subtitle and opens the link
        command.execute("message", args("--enable", "true", "--category", "link", "--title", "t", "--subtitle", "s", "--link", "https://example.org/a"), new StringWriter());
        Notification posted = shadowOf(notifications()).getNotification(1);
        // For a link notification, the subtitle becomes the content text.
        assertEquals("s", shadowOf(posted).getContentText().toString());
        // Only the presence of a content intent is checked, not where it leads.
        assertTrue(posted.contentIntent != null);
    }
}
