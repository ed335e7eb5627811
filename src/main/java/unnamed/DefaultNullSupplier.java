/*
 * Returns FlagDefaults.defaultValue() on each supply() call, through one shared static instance.
 */
package unnamed;

public final class DefaultNullSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new DefaultNullSupplier();

    @Override
    public final Object supply() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return (FlagDefaults.defaultValue());
    }
}
