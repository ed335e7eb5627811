/*
 * Singleton supplier whose get returns whatever LongValueSource.read yields, boxed as an Object.
 */
package unnamed;

public final class LongValueProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongValueProvider();

    @Override
    public final Object get() {
        TypedKey<Long> typedKey = Options.longOption;
        return LongValueSource.read();
    }
}
