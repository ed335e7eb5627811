package unnamed;

import java.util.List;

/**
 * A message body holding a list of other messages; the list is null until set.
 */
public class CombineMessageBody extends MessageBody {
    public List<Message2> messages;

    public List<Message2> getMessages() {
        return messages;
    }

    public void setMessages(List<Message2> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "CombineMessageBody{" +
                "messages=" + messages +
                '}';
    }
}
