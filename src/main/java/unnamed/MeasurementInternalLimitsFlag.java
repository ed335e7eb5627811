/*
 * Exposes one boolean flag, registered under a measurement namespace with a default of false, and
 * reads its current value on each zza call.
 */
package unnamed;

public final class MeasurementInternalLimitsFlag implements wh0 {

  public static final xa0<Boolean> internalLimitsFlag =
      new va0(na0.a("com.google.android.gms.measurement"))
          .b("measurement.validation.internal_limits_internal_event_params", false);

  @Override
  public final boolean zza() {
    return internalLimitsFlag.e().booleanValue();
  }
}
