package unnamed;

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
}
