/*
 * Loop-state test that is true once the loop state reports no next item.
 */
package unnamed;

import freemarker.core.Environment;

public class NegatedTest extends BooleanFilter {
    @Override
    public boolean test(IterationBlock.LoopState model, Environment env) {
        return !model.hasNext();
    }
}
