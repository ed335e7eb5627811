/*
 * Converts date text between patterns and formats millisecond times, always with Locale.CHINA. A
 * new SimpleDateFormat is made on every call, so no formatter is shared between threads. Text that
 * fails to parse gives back the input, 0 or "", depending on the method.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text helpers.
 */
public final class DateFormatter {

    /**
     * Rewrites a date from one pattern to another, e.g. "2026-12-14 09:30:00" from
     * "yyyy-MM-dd HH:mm:ss" to "MM月dd日 HH:mm" gives "12月14日 09:30". Text that does not parse
     * is returned as it is.
     */
    public static String convertFormat(String time, String fromPattern, String toPattern) {
        // A null time returns null before any formatter is built.
        if (time == null) {
            return null;
        }
        try {
            // parse reads only as much text as the pattern needs and is lenient, so "2026-13-01
            // 00:00:00" rolls over to January of the next year instead of failing.
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String convert(String time, String fromPattern, String toPattern) {
        return convertFormat(time, fromPattern, toPattern);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as its date, "yyyy-MM-dd". */
    public static String format(String time) {
        return convertFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    /** A moment in milliseconds as "MM-dd HH:mm" (GSRefreshHeaderTime's last update). */
    public static String format(long millis, String pattern) {
        // Formats with whatever pattern is passed in; the one-argument form below fixes the
        // pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new java.util.Date(millis));
    }

    public static String format(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(millis));
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" in milliseconds (CalendarUtils' event times); 0 if it does not parse. */
    public static long dateToMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The day of a "yyyy-MM-dd" date: "今天" for today, else its weekday ("星期一"); "" if it does not parse. */
    public static String getDayLabel(String date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            java.util.Date parsed = day.parse(date);
            // Both days are compared as "yyyy-MM-dd" text, so the time of day is ignored; any day
            // other than today gets its weekday name in Chinese.
            return day.format(new java.util.Date()).equals(day.format(parsed)) ? "今天"
                    : new SimpleDateFormat("EEEE", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(millis));
    }
}
