/*
 * Treats an int as known when zzdn.zza returns a non-null result for it; a single shared INSTANCE
 * is provided.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdn;

public final class KnownValueChecker implements IntChecker {
    public static final IntChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isKnown(int value) {
        return zzdn.zza(value) != null;
    }
}
