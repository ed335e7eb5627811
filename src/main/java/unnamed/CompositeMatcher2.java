/*
 * Accepts a name and value if any inner matcher does, trying them in array order and stopping at
 * the first hit; an empty array accepts nothing.
 */
package unnamed;

import java.io.IOException;

public class CompositeMatcher2 extends ValueMatcher {
    public ValueMatcher[] matchers;

    @Override
    public boolean matches(String n, Object v) throws IOException {
        for (ValueMatcher m : matchers) {
            if (m.matches(n, v))
                return true;
        }
        
        return false;
    }
}
