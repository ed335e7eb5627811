/*
 * Builder starting from i80.y(), with no methods of its own.
 */
package unnamed;

public final class MessageBuilder extends wc0<i80, MessageBuilder> implements be0 {
    public MessageBuilder(c80 marker) {
        super(i80.y());
    }
}
