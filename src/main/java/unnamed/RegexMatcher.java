/*
 * Tests whether the whole header name matches the pattern; the expected value is ignored.
 */
package unnamed;

import java.io.IOException;
import java.util.regex.Pattern;

public class RegexMatcher extends ValueMatcher {
    public Pattern pattern;

    @Override
    public boolean matches(String header_name, Object expected_value) throws IOException {
        return pattern.matcher(header_name).matches();
    }
}
