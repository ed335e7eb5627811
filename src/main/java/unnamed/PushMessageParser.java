/*
 * Parses a JSON push payload into an IntentPushMessage with one call to the shared JsonHelper
 * instance.
 */
package unnamed;

import com.fenmero.baselibrary.utils.JsonHelper;
import com.fenmero.rice.android.background.message.IntentPushMessage;

/**
 * Reads a push payload (msg_id, msg_type, msg_tag, msg_body) into the message.
 */
public class PushMessageParser {

    public IntentPushMessage parse(String json) {
        return JsonHelper.getInstance().fromJson(json, IntentPushMessage.class);
    }
}
