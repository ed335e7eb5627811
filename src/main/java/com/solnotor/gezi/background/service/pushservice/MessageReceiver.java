/*
 * Receives Xiaomi push callbacks and fans each one out to every registered MessageListener.
 * Registrations go into one static list shared by all receiver instances. Each entry is held
 * through a WeakReference, so a listener must be strongly held elsewhere or it may stop getting
 * calls. The five dispatch methods share one loop shape and differ only in the listener method
 * they call.
 */
package com.solnotor.gezi.background.service.pushservice;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageReceiver extends PushMessageReceiver {

    /**
     * Made and filled by registerMessageListener, so it stays null until a listener registers.
     * Cleared references are not removed from the list.
     */
    private static List<WeakReference<MessageListener>> listeners;

    /**
     * Class-level locking guards only the lazy creation and the add; the dispatch methods read
     * without a lock and rely on the copy-on-write list for safe iteration. A listener registered
     * twice is stored twice and called twice per event.
     */
    public static synchronized void registerMessageListener(MessageListener listener) {
        if (listeners == null) listeners = new CopyOnWriteArrayList<>();
        listeners.add(new WeakReference<>(listener));
    }

    public interface MessageListener {
        void onReceivePassThroughMessage(Context context, MiPushMessage message);

        void onNotificationMessageArrived(Context context, MiPushMessage message);

        void onNotificationMessageClicked(Context context, MiPushMessage message);

        void onCommandResult(Context context, MiPushCommandMessage message);

        void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
    }

    /**
     * The size is taken once before the loop, so a listener registered during dispatch is first
     * called for the next message.
     */
    private void dispatchPassThroughMessage(Context context, MiPushMessage message) {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                // get() returns null once the listener has been collected, and such entries are
                // skipped.
                MessageListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onReceivePassThroughMessage(context, message);
                }
            }
        }
    }

    /**
     * Same loop as dispatchPassThroughMessage, calling onNotificationMessageClicked.
     */
    private void dispatchNotificationClicked(Context context, MiPushMessage message) {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                MessageListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onNotificationMessageClicked(context, message);
                }
            }
        }
    }

    /**
     * Same loop, calling onNotificationMessageArrived.
     */
    private void dispatchNotificationArrived(Context context, MiPushMessage message) {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                MessageListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onNotificationMessageArrived(context, message);
                }
            }
        }
    }

    /**
     * Same loop for command results, which carry a MiPushCommandMessage.
     */
    private void dispatchCommandResult(Context context, MiPushCommandMessage message) {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                MessageListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onCommandResult(context, message);
                }
            }
        }
    }

    /**
     * Same loop for the registration result.
     */
    private void dispatchRegisterResult(Context context, MiPushCommandMessage message) {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                MessageListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onReceiveRegisterResult(context, message);
                }
            }
        }
    }

    /**
     * Each SDK callback below passes its arguments straight to the matching dispatch method.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        dispatchPassThroughMessage(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        dispatchNotificationClicked(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        dispatchNotificationArrived(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        dispatchCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        dispatchRegisterResult(context, message);
    }
}
