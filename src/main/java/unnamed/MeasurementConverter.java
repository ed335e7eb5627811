/*
 * Declares a Converter of zzcv and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcv;

public final class MeasurementConverter implements Converter<zzcv> {}
