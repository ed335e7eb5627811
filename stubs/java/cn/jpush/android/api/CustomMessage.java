package cn.jpush.android.api;

/** Stand-in for the JPush SDK's custom (pass-through) message. */
public class CustomMessage {
    /**
     * Only message and extra exist here; the SDK's class also carries fields such as title and
     * messageId.
     */
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
