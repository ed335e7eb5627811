/*
 * Wraps a Supplier so the delegate runs at most once, on the first get, and later calls return the
 * cached value, even when it is null. Double-checked locking on this makes concurrent first calls
 * produce one delegate call.
 */
package unnamed;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier<T> implements Supplier<T> {
  public volatile Supplier<T> delegate;
  /**
   * The volatile write of true comes after value is set, so a reader that sees true also sees
   * value, even though value is not volatile.
   */
  public volatile boolean initialized;
  @NullableDecl public T value;

  public MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          T t = delegate.get();
          value = t;
          initialized = true;
          // Release the delegate to GC.
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    // Before the first get this shows the delegate, and after it shows the value. The capacities
    // 25 and 19 are the lengths of the fixed text around each part.
    Object delegate = this.delegate;
    if (delegate == null) {
      String valueString = String.valueOf(value);
      delegate =
        new StringBuilder(25 + valueString.length())
          .append("<supplier that returned ")
          .append(valueString)
          .append(">")
          .toString();
    }
   return new StringBuilder(19 + String.valueOf(delegate).length())
      .append("Suppliers.memoize(")
      .append(String.valueOf(delegate))
      .append(")")
      .toString();
  }

}
