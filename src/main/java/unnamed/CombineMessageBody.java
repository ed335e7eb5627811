/*
 * Carries a list of IntentPushMessage objects as a MessageBody. The list can be reached through
 * the public field or through the getter and setter, and toString prints it.
 */
package unnamed;

import com.fenmero.rice.android.background.message.IntentPushMessage;

import java.util.List;

public class CombineMessageBody extends MessageBody {
    public List<IntentPushMessage> messages;

    public List<IntentPushMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<IntentPushMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "CombineMessageBody{" +
                "messages=" + messages +
                '}';
    }
}
