package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the JPush SDK entry point (no JPush service here). init() hands out a registration
 * id; deliverMessage/deliverNotification broadcast a message to the app's JPushMessageReceiver
 * subclasses declared in the manifest, the way the SDK delivers pushes, for tests and the run command.
 */
public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId;
    public static String alias;
    public static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            // Made once per process from a random UUID and cut to 19 hex characters, whereas the
            // SDK's id comes from registering with the JPush service.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // Only stores the alias; the sequence is ignored and no alias result comes back, unlike
        // the SDK.
        JPushInterface.alias = alias;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setChannel(Context context, String channel) {
    }

    /** Delivers a custom (pass-through) message to the registered receivers. */
    public static void deliverMessage(Context context, String message, String extras) {
        send(context, new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras));
    }

    /** Delivers a notification (arrived, or opened by the user) to the registered receivers. */
    public static void deliverNotification(Context context, String alert, String extras, boolean opened) {
        send(context, new Intent(opened ? ACTION_NOTIFICATION_OPENED : ACTION_NOTIFICATION_RECEIVED)
                .putExtra(EXTRA_MESSAGE, alert).putExtra(EXTRA_EXTRA, extras));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
