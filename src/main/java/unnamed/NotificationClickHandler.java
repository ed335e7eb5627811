/*
 * Turns a tapped push-SDK notification into the same click broadcast the app sends for its own
 * notifications. The extras string is parsed as JSON. The message is then built by
 * PushMessageParser and wrapped into a click intent by PushMessageHandler.clickIntent, which is
 * broadcast on the application context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.background.message.IntentPushMessage;

import org.json.JSONObject;

/**
 * A notification shown by the push SDK was tapped: its extras hold the message, whose click
 * takes the same way as the app's own notifications (ClickReceiver).
 */
public class NotificationClickHandler {

    public static void handle(Intent intent, String extras) {
        try {
            // Like a received notification: the message, or an object with it under msg_content.
            JSONObject json = new JSONObject(extras);
            IntentPushMessage message = new PushMessageParser().parse(json.has("msg_content") ? json.optString("msg_content") : extras);
            // A message without a body is dropped silently, so no broadcast goes out for it.
            if (message != null && message.getMessageBody() != null) {
                Context context = RiceApp.getAppContext();
                context.sendBroadcast(PushMessageHandler.clickIntent(context, intent, message));
            }
        } catch (Exception e) {
            // Extras that are not a JSON object, or any failure in parsing or broadcasting, are
            // reported to APM and swallowed, so the tap does nothing further.
            ApmManager.INSTANCE.reportError(e, "");
        }
    }
}
