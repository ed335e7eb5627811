/*
 * Evaluates its target, requires it to be non-null, and yields TRUE only when the result is a
 * sequence value, FALSE otherwise.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class IsSequenceBuiltin
extends BaseTemplateCondition {
    @Override
    public TemplateModelValue calculateResult(Environment environment) throws TemplateException {
        TemplateModelValue templateModelValue = target.evaluate(environment);
        target.assertNotNull(templateModelValue, environment);
        return templateModelValue instanceof SequenceValue ? TemplateBooleanConstants.TRUE : TemplateBooleanConstants.FALSE;
    }
}
