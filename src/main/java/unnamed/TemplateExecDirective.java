/*
 * Nestable directive that hands its text, type, scope, visibility and FreeMarker environment
 * straight to the evaluator and returns the resulting model value unchanged.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class TemplateExecDirective extends TemplateDirectiveBase {
    @Override
    public boolean isNestable() {
        return true;
    }

    @Override
    public TemplateModelValue execute(TemplateEvaluator evaluator, String text,
                                      int type, TemplateModelValue scope, Integer visibility,
                                      Environment core) throws TemplateException {
        return evaluator.evaluate(text, type, scope, visibility, core);
    }
}
