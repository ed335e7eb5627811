/*
 * Singleton supplier whose get() returns the value of CounterUtils.next() on each call.
 */
package unnamed;

public final class ClockSupplierA implements ValueSupplier {
   public static final ValueSupplier INSTANCE = new ClockSupplierA();

   @Override
   public final Object get() {
      OptionKey<Long> key = OptionKeys.longKey;
      return CounterUtils.next();
   }
}
