/*
 * Exposes one shared, memoized FlagSet built from DefaultFlags; both get and the static isEnabled
 * read through the memoized supplier held in provider.
 */
package unnamed;

/**
 * Supplies the feature flags through a memoized supplier.
 */
public final class FeatureGate implements ValueSupplier<FlagSet> {

  public static final FeatureGate instance = new FeatureGate();

  public final ValueSupplier<FlagSet> provider;

  public FeatureGate() {
    ValueSupplier<FlagSet> supplier = ValueSuppliers.<FlagSet>of(new DefaultFlags());
    provider = ValueSuppliers.memoize(supplier);
  }

  @Override
  public final FlagSet get() {
    return provider.get();
  }

  /**
   * Determine whether the feature is enabled or not.
   */
  public static boolean isEnabled() {
    return instance.get().isEnabled();
  }
}
