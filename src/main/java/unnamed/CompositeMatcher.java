/*
 * Accepts a value only if every contained matcher does, stopping at the first rejection; an empty
 * array accepts everything.
 */
package unnamed;

import java.io.IOException;

public class CompositeMatcher extends ValueMatcher {
    public ValueMatcher[] matchers;

    @Override
    public boolean matches(String paramName, Object value) 
			throws IOException
    {
	for (ValueMatcher matcher : matchers) {
	    if (!matcher.matches(paramName, value)) return false;
	}
	return true;
    }
}
