/*
 * Maps a displayed number to a colour by its sign, after stripping percent signs and thousands
 * commas.
 */
package unnamed;

/**
 * Rise/fall colour of a displayed value ("+1.23%", "-0.5", "2.1"): red when above zero, green
 * when below, otherwise the given default (grey when none is given).
 */
public final class ColorUtils {
    public static final int RISE = 0xFFE63434;
    public static final int FALL = 0xFF1BA345;
    public static final int FLAT = 0xFF999999;

    public static int riseFallColor(String value) {
        return riseFallColor(value, FLAT);
    }

    public static int riseFallColor(String value, int defaultColor) {
        if (value == null) {
            return defaultColor;
        }
        // "+1.23%" becomes "+1.23", which parseDouble accepts, so it is red. "1,234" becomes 1234.
        // "--" fails to parse and gets the default, and so does zero.
        String number = value.trim().replace("%", "").replace(",", "");
        try {
            double d = Double.parseDouble(number);
            return d > 0 ? RISE : d < 0 ? FALL : defaultColor;
        } catch (NumberFormatException e) {
            return defaultColor;
        }
    }
}
