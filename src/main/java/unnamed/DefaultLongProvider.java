/*
 * Singleton supplier whose get returns whatever DefaultLongSource.read yields, boxed as an Object.
 */
package unnamed;

public final class DefaultLongProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultLongProvider();

    @Override
    public final Object get() {
        TypedKey<Long> typedKey = Options.longOption;
        return DefaultLongSource.read();
    }
}
