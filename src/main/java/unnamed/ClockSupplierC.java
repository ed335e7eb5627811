package unnamed;

public final class ClockSupplierC implements ValueSupplier {
   public static final ValueSupplier INSTANCE = new ClockSupplierC();

   @Override
   public final Object get() {
      OptionKey<Long> key = OptionKeys.longKey;
      // The (long) cast keeps the full reading, so get() returns a Long.
      return (long) TimeUtils.currentTime();
   }
}
