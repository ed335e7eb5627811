package unnamed;

/**
 * String helpers.
 */
public class StringUtils2 {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
