package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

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
        int id = String.valueOf(message.getMessageId()).hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, clickIntent(context, new Intent(), message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showNotification(context, id, body.getTitle(), body.getContent(), body.getImg(), pendingIntent, false);
    }

    /** Fills in the extras ClickReceiver reads; real_intent is the page to start while the app is in front. */
    public static Intent clickIntent(Context context, Intent intent, IntentPushMessage message) {
        MsgBodyBean body = message.getMessageBody();
        return intent.setClass(context, ClickReceiver.class)
                .putExtra("real_intent", PushJumpHelper.pageIntent(context, message.getUrl(), message.getPCode(), body))
                .putExtra("mime_type", body.getMime_type())
                .putExtra("link", body.getLink())
                .putExtra("intent_push_message", message);
    }
}
