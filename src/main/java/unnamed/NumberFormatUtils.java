/*
 * Reformats money text for display and passes through any text that does not parse as a number.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money display: two decimals with thousands separators, e.g. "1234.5" shows as "1,234.50".
 */
public class NumberFormatUtils {

    /**
     * Formats an amount. Text that is already formatted gives the same text back, and text that is
     * not a number ("--", a settlement status) is returned as it is, since asset screens format
     * values that may already be display text.
     */
    public static String format(String amount) {
        BigDecimal value;
        try {
            // Commas are stripped first, so "1,234.50" parses to 1234.50 and formats back to the
            // same text.
            value = new BigDecimal(amount.replace(",", ""));
        } catch (NumberFormatException e) {
            return amount;
        }
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // HALF_UP makes "2.345" show as "2.35"; DecimalFormat's default HALF_EVEN would give
        // "2.34".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
