package unnamed;

public final class ClockSupplierC implements ValueSupplier {
   public static final ValueSupplier INSTANCE = new ClockSupplierC();

   @Override
   public final Object get() {
      OptionKey<Long> key = OptionKeys.longKey;
      // The (int) cast narrows the reading, so get() returns an Integer.
      return (int) TimeUtils.currentTime();
   }
}
