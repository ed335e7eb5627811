/*
 * Singleton supplier whose get() returns the current TimeSource.now() reading on each call.
 */
package unnamed;

public final class ClockSupplierB implements ValueSupplier {
   public static final ValueSupplier INSTANCE = new ClockSupplierB();

   @Override
   public final Object get() {
      OptionKey<Long> key = OptionKeys.longKey;
      return TimeSource.now();
   }
}
