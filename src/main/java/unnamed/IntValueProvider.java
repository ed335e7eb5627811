package unnamed;

public final class IntValueProvider implements ValueSupplier {
    public static final ValueSupplier instance = new IntValueProvider();

    @Override
    public final Object get() {
        // reading the flag loads its holder class
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        // The cast makes get() hand back a boxed Integer.
        return (int) CounterSource.read();
    }
}
