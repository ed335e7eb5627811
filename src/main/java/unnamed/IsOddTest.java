/*
 * Loop condition that is true when the current loop index is odd, that is for indexes 1, 3, 5 and
 * so on.
 */
package unnamed;

import freemarker.core.Environment;

public class IsOddTest
extends BooleanFilter {
    @Override
    public boolean evaluateCondition(LoopDirective.LoopContext context, Environment env) {
        return context.getIndex() % 2 != 0;
    }
}
