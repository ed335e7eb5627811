/*
 * Builder for ProtoMessage that starts from its default instance.
 */
package unnamed;

public final class MessageBuilder2 extends wc0<ProtoMessage, MessageBuilder2> implements be0 {

    public MessageBuilder2(BuilderAccess access) {
        super(ProtoMessage.getDefaultInstance());
    }
}
