/*
 * A lite protobuf-style message with a name string and a timestamp, each recorded in bitField when
 * set. The static setters mark presence with bit 1 for the name and bit 2 for the timestamp, so
 * setting both gives 3. The static initializer creates and registers the default instance;
 * newBuilder and getDefaultInstance rely on it. dynamicMethod chooses its result from
 * methodToInvoke minus one.
 */
package unnamed;

public final class NameTimeMessage extends GeneratedMessageLite<NameTimeMessage, NameTimeMessageBuilder> implements ViewStateOwner {
    private static final NameTimeMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private long timestamp;

    public static void setName(NameTimeMessage message, String name) {
        // throws NullPointerException for a null name
        name.getClass();
        // The null check runs before any field changes, so a null name throws without setting the
        // presence bit.
        message.bitField |= 1;
        message.name = name;
    }

    public static void setTimestamp(NameTimeMessage message, long timestamp) {
        message.bitField |= 2;
        message.timestamp = timestamp;
    }

    static {
        DEFAULT_INSTANCE = new NameTimeMessage();
        GeneratedMessageLite.registerDefaultInstance(NameTimeMessage.class, DEFAULT_INSTANCE);
    }

    public static NameTimeMessageBuilder newBuilder() {
        return (NameTimeMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Returns the byte 1 for case 0; the other cases return message info, a new
                // message, a new builder or the shared default instance.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NameTimeMessage();
            case 4:
                return new NameTimeMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NameTimeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
