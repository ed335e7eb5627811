/*
 * Turns an incoming push message into a system notification whose tap sends a broadcast carrying
 * everything ClickReceiver needs. handle derives one id from the message id, builds the click
 * intent through clickIntent and shows the notification. It then tells the app's own receivers
 * that a message arrived.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.fenmero.rice.android.background.message.IntentPushMessage;
import com.fenmero.rice.android.background.services.pushservice.ClickReceiver;

/**
 * Shows a pushed message as a notification. Its tap goes to ClickReceiver, which opens the page.
 */
public class PushMessageHandler {

    public static void handle(Context context, IntentPushMessage message) {
        MsgBodyBean body = message.getMessageBody();
        if (body == null) {
            return;
        }
        // The same message id always gives the same id. A repeated message therefore replaces its
        // notification, and with FLAG_UPDATE_CURRENT it updates the pending intent's extras
        // instead of making a new one.
        int id = String.valueOf(message.getMessageId()).hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, clickIntent(context, new Intent(), message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showNotification(context, id, body.getTitle(), body.getContent(), body.getImg(), pendingIntent, false);
        // An open message list (gezi's MessageListActivity) reloads on it.
        context.sendBroadcast(new Intent("ACTION_RECEIVE_NOTICE_PUSH_MESSAGE").setPackage(context.getPackageName()));
    }

    /**
     * Fills in the extras ClickReceiver reads; real_intent is the page to start while the app is in
     * front: the PDF screen for a PDF, as in the background, else the linked page.
     */
    public static Intent clickIntent(Context context, Intent intent, IntentPushMessage message) {
        MsgBodyBean body = message.getMessageBody();
        // body must be non-null; handle returns early for a null body before this is reached. Any
        // mime type containing application/pdf counts as a PDF, since contains is used.
        boolean pdf = !TextUtils.isEmpty(body.getMime_type()) && body.getMime_type().contains("application/pdf");
        return intent.setClass(context, ClickReceiver.class)
                .putExtra("real_intent", pdf ? PdfHandler.getInstance().pdfIntent(context, body.getLink(), message, body)
                        : PushJumpHelper.pageIntent(context, message.getUrl(), message.getPCode(), body))
                .putExtra("mime_type", body.getMime_type())
                .putExtra("link", body.getLink())
                .putExtra("intent_push_message", message);
    }
}
