/*
 * Declares the fingerprint check's operations; authenticate reports its outcome to an
 * AuthResultListener.
 */
package unnamed;

import android.content.Context;

/**
 * A fingerprint check backed by a keystore key, as FingerprintAuthImpl carries it out.
 */
public interface FingerprintAuthenticator {
    void authenticate(Context context, AuthResultListener listener);

    void deleteKey();

    boolean hasEnrolledFingerprints();

    void cancel();

    boolean isFingerprintAvailable();

    void initKey(boolean forceGenerate);
}
