package unnamed;

import android.text.TextUtils;

/**
 * Display text of list values: "--" when empty; rates get a "%" suffix.
 */
public final class FormatUtils {

    public static String format(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public static String formatRate(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        return value.endsWith("%") ? value : value + "%";
    }
}
