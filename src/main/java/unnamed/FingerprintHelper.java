/*
 * Runs one fingerprint check at a time through FingerprintManagerCompat. start cancels any earlier
 * check, makes a fresh CancellationSignal and forwards each platform callback to the given
 * AuthResultListener. stop and cancel both cancel that signal and clear it. The availability
 * checks build the manager from the application context, so they can be called without an
 * activity.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.RiceApp;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Fingerprint check through the platform fingerprint service: start listens until a result or
 * stop/cancel, and reports to an AuthResultListener.
 */
public class FingerprintHelper {
    private static FingerprintHelper instance;
    private CancellationSignal signal;
    private boolean enabled;

    public static synchronized FingerprintHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True when the device has a fingerprint sensor and at least one enrolled finger. */
    public boolean isAvailable() {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(RiceApp.getAppContext());
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public boolean isHardwareAvailable() {
        return FingerprintManagerCompat.from(RiceApp.getAppContext()).isHardwareDetected();
    }

    public boolean hasEnrolled() {
        return FingerprintManagerCompat.from(RiceApp.getAppContext()).hasEnrolledFingerprints();
    }

    public void start(Context context, AuthResultListener listener) {
        // An earlier check is cancelled before the new one starts listening.
        stop();
        enabled = true;
        signal = new CancellationSignal();
        // With a null crypto object, a success unlocks no key; it only reports that an enrolled
        // finger matched.
        FingerprintManagerCompat.from(context).authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                listener.onSucceeded();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                listener.onHelp(helpMsgId, String.valueOf(helpString));
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailed();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // The signal stays set after an error until stop or the next start clears it.
                listener.onError(errMsgId, String.valueOf(errString));
            }
        }, null);
    }

    public void stop() {
        // The null check lets stop run when nothing is listening, and clearing signal means a
        // repeated call only resets enabled.
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
        enabled = false;
    }

    public void cancel() {
        stop();
    }
}
