/*
 * Template condition that evaluates its operand, validates it, and yields true exactly when the
 * value is a SequenceModel, otherwise false.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class TypeMatchFunction extends BaseTemplateCondition {

    @Override
    public TemplateModelValue evaluate(Environment env) throws TemplateException {

        final TemplateModelValue value = ExpressionHelper.evaluateOperand(env);
        ExpressionHelper.validate(value, env);
        if (value instanceof SequenceModel) {
            return TemplateBooleanConstants.TRUE;
        } else {
            return TemplateBooleanConstants.FALSE;
        }
    }

}
