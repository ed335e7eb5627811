/*
 * Reads and writes the two lock settings, keyed by phone number, through SpUtils and
 * AppPreferences. It is used as one shared INSTANCE that keeps no state of its own.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Per-phone unlock settings: the gesture pattern (stored under the phone itself, where
 * AppPreferences.getStringOrEmpty reads it) and the fingerprint flag of AppPreferences.
 */
public class GesturePrefs {
    public static final GesturePrefs INSTANCE = new GesturePrefs();

    /** The fingerprint flag of the phone, or defValue when none was stored. */
    public boolean isFingerprintEnabled(String phone, boolean defValue) {
        // A null or empty phone never reaches storage; the default is returned instead.
        return TextUtils.isEmpty(phone) ? defValue : SpUtils.getBoolean(phone + "lock_fingerprint", defValue);
    }

    public void setFingerprintEnabled(String phone, boolean enabled) {
        AppPreferences.setLockFingerprint(phone, enabled);
    }

    public boolean hasGesture(String phone) {
        // A null or empty stored pattern counts as no gesture.
        return !TextUtils.isEmpty(AppPreferences.getStringOrEmpty(phone));
    }

    /** Stores the pattern ("0,1,2,5"); an empty one turns the gesture lock off. */
    public void saveGesture(String phone, String pattern) {
        SpUtils.putString(phone, pattern);
    }
}
