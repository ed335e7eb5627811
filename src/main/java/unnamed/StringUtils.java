/*
 * These checks accept null, which always gives false.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Checks on text the user typed or the server sent.
 */
public final class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Digits only. */
    public static boolean isNumeric(String text) {
        // matches needs the whole string to fit, so "" and "12a" both fail.
        return text != null && text.matches("\\d+");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        // The 1 must be followed by exactly ten digits; any other length fails.
        return text != null && text.matches("1\\d{10}");
    }
}
