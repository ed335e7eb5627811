package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * String helpers.
 */
public class StringUtils2 {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A product figure: a remark (text) as it is, a number coloured by its sign. */
    public static void setValueText(TextView view, boolean isRemark, String value) {
        view.setText(value);
        if (!isRemark) {
            view.setTextColor(ColorUtils.riseFallColor(value));
        }
    }

    /** The text without the whitespace (such as Html.fromHtml's trailing newlines) at its ends. */
    public static CharSequence trimSpanned(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The content with each occurrence of the keyword coloured. */
    public static SpannableStringBuilder highlightKeyword(String content, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (isEmpty(keyword)) {
            return builder;
        }
        for (int i = content.indexOf(keyword); i >= 0; i = content.indexOf(keyword, i + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(LinkUtils.HIGHLIGHT_COLOR), i, i + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
