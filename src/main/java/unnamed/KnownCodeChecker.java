/*
 * Reports an int as known when zzcc.zza returns a non-null value for it; INSTANCE is a single
 * shared instance holding no state.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcc;

public final class KnownCodeChecker implements IntChecker {
    public static final IntChecker INSTANCE = new KnownCodeChecker();

    @Override
    public final boolean isKnown(int i) {
        return zzcc.zza(i) != null;
    }
}
