package unnamed;

public final class MetricValueProvider implements ValueSupplier {
    /**
     * Shared instance with no state. Each get() reads MetricSource afresh.
     */
    public static final ValueSupplier instance = new MetricValueProvider();

    @Override
    public final Object get() {
        // reading the flag loads its holder class
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return MetricSource.read();
    }
}
