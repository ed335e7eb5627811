package unnamed;

public final class CounterValueSupplier implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new CounterValueSupplier();

    @Override
    public final Object computeValue() {
        // Reading the flag makes sure the options holder is initialised first.
        ConfigFlag<Long> flag = Options.COUNTER;
        // The long counter value is narrowed to int, so values beyond the int range wrap around.
        return (int) ConfigValues.counter();
    }


}
