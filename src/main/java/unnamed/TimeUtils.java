/*
 * Converts between millisecond positions and colon-separated clock text; for whole seconds the two
 * methods undo each other.
 */
package unnamed;

import java.util.Locale;

/**
 * Player positions shown as "mm:ss" ("h:mm:ss" from one hour on), and back.
 */
public final class TimeUtils {

    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Example: 3725000 ms is 3725 s, giving h 1, m 62 % 60 = 2 and s 5, so "1:02:05"; 65000 ms
        // gives "01:05". Sub-second remainders are dropped.
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Milliseconds of a "mm:ss" or "h:mm:ss" text, 0 when it does not parse. */
    public static long parseTime(String text) {
        long seconds = 0;
        try {
            // Each part multiplies the total by 60 before adding, so "1:02:05" gives (1*60+2)*60+5
            // = 3725 s. Null text and non-numeric parts end in the catch.
            for (String part : text.split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return seconds * 1000;
    }
}
