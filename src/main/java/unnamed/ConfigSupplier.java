/*
 * Shared single supplier that hands out the yi0 built by a provider chain around a new zi0, and
 * isEnabled reads a boolean from that yi0 through INSTANCE.
 */
package unnamed;

/**
 * Provides instances of {@link yi0}.
 *
 */
public final class ConfigSupplier implements cb0<yi0> {

  public static final ConfigSupplier INSTANCE = new ConfigSupplier();

  public final cb0<yi0> provider =
      eb0.a(eb0.b(new zi0()));

  public ConfigSupplier() {
  }

  public static boolean isEnabled() {
    return INSTANCE.zza().zza();
  }

  @Override
  public final yi0 zza() {
    return provider.zza();
  }
}
