/*
 * Abstract predicate over a name and a value; implementations may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Test of a named value, as the regex, suffix and composite matchers apply it.
 */
public abstract class ValueMatcher {
    public abstract boolean matches(String name, Object value) throws IOException;
}
