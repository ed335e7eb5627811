/*
 * Template condition that evaluates an expression and answers a boolean constant: only sequence
 * values can give TRUE, and for sequences that are also method wrappers the env.w3() flag decides.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class DefinedCheckExpression extends BaseTemplateCondition {
    @Override
    public TemplateModelValue evaluate(Environment env) throws TemplateException {
        TemplateModelValue tm = ExpressionHelper.eval(env);
        // The value is checked for null before any type test, so the instanceof checks below never
        // see a missing value.
        ExpressionHelper.assertNonNull(tm, env);
        // Any value that is not a SequenceValue answers FALSE.
        if (!(tm instanceof SequenceValue)) {
            return TemplateBooleanConstants.FALSE;
        }
        // Reached only for values that are both sequences and method wrappers; these give FALSE
        // when env.w3() is true and TRUE otherwise.
        if ((tm instanceof OverloadedMethodsValue) || (tm instanceof MethodValue)) {
            if (env.w3()) {
                return TemplateBooleanConstants.FALSE;
            }
            return TemplateBooleanConstants.TRUE;
        }
        return TemplateBooleanConstants.TRUE;
    }
}
