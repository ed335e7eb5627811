/*
 * Static helpers for building and styling the text of a TextView.
 */
package unnamed;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * String helpers.
 */
public class StringUtils2 {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text without the white space (such as the line breaks that HTML leaves) at either end. */
    public static CharSequence trimSpanned(Spanned text) {
        // For "\n ab \n", start stops at 2 and end at 4, giving "ab"; text made only of white
        // space gives an empty result.
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // end > start keeps the two ends from crossing.
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The content with each occurrence of the keyword in the app's highlight colour. */
    public static SpannableStringBuilder highlightKeyword(String content, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // An empty keyword is found at every index and the loop would never advance, so it is
        // handled first.
        if (isEmpty(keyword)) {
            return builder;
        }
        // Matching is case-sensitive and does not overlap: "aa" in "aaaa" is coloured at 0 and at
        // 2, but not at 1.
        for (int i = content.indexOf(keyword); i >= 0; i = content.indexOf(keyword, i + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** A product figure: a remark (text) as it is, a number coloured by its sign. */
    public static void setValueText(TextView view, boolean isRemark, String value) {
        view.setText(value);
        // A remark keeps whatever colour the view already had.
        if (!isRemark) {
            view.setTextColor(ColorUtils.riseFallColor(value));
        }
    }
}
