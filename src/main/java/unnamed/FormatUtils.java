/*
 * Static formatters for list cells; TextUtils.isEmpty treats null and "" alike.
 */
package unnamed;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;

/**
 * Display text of list values: "--" when empty; rates get a "%" suffix; titles in HTML (the
 * search's <em> marks) become styled text.
 */
public final class FormatUtils {

    public static String format(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public static String formatRate(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        // A value that already ends in % is left as is, so "5" and "5%" both give "5%".
        return value.endsWith("%") ? value : value + "%";
    }

    /** The HTML title as styled text, or null for a null title. */
    public static SpannableString toSpannable(String html) {
        // Html.fromHtml turns tags such as <em> into spans.
        return html == null ? null : new SpannableString(Html.fromHtml(html));
    }
}
