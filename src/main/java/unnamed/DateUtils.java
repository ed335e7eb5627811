/*
 * Checks and parses server text with regular expressions and Integer.parseInt, giving false or 0
 * instead of throwing on bad or null input.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parsing of server values: numbers (plain, with a % suffix, integers) and
 * "yyyy-MM-dd HH:mm:ss" times.
 */
public final class DateUtils {

    public static boolean isNumber(String text) {
        // A fraction needs digits on both sides of the dot: "-3.25" passes, while "1." and ".5" do
        // not.
        return text != null && text.matches("[-+]?\\d+(\\.\\d+)?");
    }

    public static boolean isNumberWithSuffix(String text) {
        return text != null && text.matches("[-+]?\\d+(\\.\\d+)?%");
    }

    public static boolean isInteger(String text) {
        // There is no length limit, so "99999999999" passes here yet fails isValidInt, because it
        // overflows an int.
        return text != null && text.matches("[-+]?\\d+");
    }

    public static boolean isValidInt(String text) {
        try {
            // Integer.parseInt throws NumberFormatException for null, for overflow and for a lone
            // sign, so each of these gives false.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The int value, or 0 when the text is not an int. */
    public static int parseInt(String text) {
        try {
            // "2147483648" overflows and gives 0, just like any text that is not a number.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when it does not parse. */
    public static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
