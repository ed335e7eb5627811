/*
 * Receives JPush callbacks and sends each one to every listener registered in a static registry,
 * in registration order. Custom messages, notifications that arrive and notifications the user
 * opens each go to their matching listener method. The registry is static because the system may
 * create a new receiver object for each broadcast, so state kept on the instance would be lost
 * between pushes.
 */
package com.fenmero.rice.android.background.jgpush;

import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * JPush receiver (declared in the manifest): hands each push to the registered MessageListeners.
 */
public class JGPushReceiver extends JPushMessageReceiver {

    public interface MessageListener {
        void onStringArrayMessage(Context context, String[] strings);

        void onCustomMessage(Context context, CustomMessage customMessage);

        void onNotificationReceived(Context context, NotificationMessage notificationMessage);

        void onCommandMessage(Context context, CmdMessage cmdMessage);

        void onNotificationEvent(Context context, NotificationMessage notificationMessage);

        void onStringMessage(Context context, String s);

        void onNotificationOpened(Context context, NotificationMessage notificationMessage);
    }

    /**
     * A copy-on-write list lets a push be dispatched while another thread registers. Each loop
     * walks a snapshot, so a listener added during a dispatch only gets later pushes.
     */
    private static final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Duplicates are detected by equals, so registering the same listener twice still gives it one
     * callback per push.
     */
    public static void registerMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        // Listeners are called one after another on the calling thread; if one throws, the
        // listeners after it are not called for this push.
        for (MessageListener listener : listeners) {
            listener.onCustomMessage(context, message);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        for (MessageListener listener : listeners) {
            listener.onNotificationReceived(context, message);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        for (MessageListener listener : listeners) {
            listener.onNotificationOpened(context, message);
        }
    }
}
