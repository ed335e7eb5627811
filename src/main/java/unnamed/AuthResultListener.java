/*
 * Five outcome callbacks; only onHelp and onError carry a code and message.
 */
package unnamed;

/**
 * Outcome of a fingerprint check started by FingerprintHelper.
 */
public interface AuthResultListener {
    void onSucceeded();

    void onHelp(int errCode, String message);

    void onFailed();

    void onFingerprintChanged();

    void onError(int errCode, String message);
}
