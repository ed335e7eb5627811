package cn.jpush.android.api;

/** Stand-in for the JPush SDK's notification message. */
public class NotificationMessage {
    /**
     * Only content and extras exist here; the SDK's class also has a title and message id.
     */
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
