/*
 * Holds one shared status code and a static phone. handle stores each new code, storePhone records
 * a login and saves it in AppPreferences, and reset goes back to the signed-out state. All four
 * status getters return the same field.
 */
package unnamed;

/**
 * The account state the watchlist pages read: the code of the last private-watchlist answer
 * (1004 not logged in, 7001 not a qualified investor, 0 fine; 1004 until one has come, 0 after a
 * login until the next one comes), and the account of the last login (its phone, kept for the
 * fingerprint/gesture unlock, and the login flag).
 */
public class FingerprintVerifier {
    private static final FingerprintVerifier INSTANCE = new FingerprintVerifier();
    /**
     * Static and held only in memory: after a process restart it is null until storePhone runs,
     * even though AppPreferences still holds the saved phone.
     */
    private static String phone;
    private int status = 1004;

    public static FingerprintVerifier getInstance() {
        return INSTANCE;
    }

    public void handle(int code) {
        status = code;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return status;
    }

    public int getLoginState() {
        return status;
    }

    public int currentState() {
        return status;
    }

    public static void storePhone(String value) {
        phone = value;
        INSTANCE.status = 0;
        AppPreferences.setLoginPhone(value);
        AppPreferences.setLogin(true);
    }

    public static String getPhone() {
        return phone;
    }

    /** Clears the login state kept here (before another account signs in). */
    public static void reset() {
        phone = null;
        INSTANCE.status = 1004;
    }
}
