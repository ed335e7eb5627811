/*
 * Matches when the value ends with a dot followed by suffix, ignoring case if ignoreCase is set;
 * expectedValue is not used.
 */
package unnamed;

import java.io.IOException;

/**
 * 值须以 "." + suffix 结尾
 * suffix==google.com
 * a==maps.google.com 返回true
 * a==www.abc.google.com 返回true
 * a==google.com 返回false
 * a==map.google.co 返回false
 */

public class SuffixMatcher extends ValueMatcher {

    public boolean ignoreCase;
    public String suffix;

    @Override
    public boolean matches(String lookedValue, Object expectedValue) throws IOException {
        int lenght1 = lookedValue.length();
        int lenght2 = suffix.length();


        // Needs room for the dot. With suffix google.com (10 chars), maps.google.com (15) gives
        // startPos 5, char 4 is '.', and chars 5 to 14 are compared.
        if (lenght1 >= lenght2 + 1) {
            int startPos = lenght1 - lenght2;
            if (lookedValue.charAt(startPos - 1) == '.') {
                return lookedValue.regionMatches(ignoreCase, startPos, suffix, 0, lenght2);
            }
        }
        return false;
    }
}
