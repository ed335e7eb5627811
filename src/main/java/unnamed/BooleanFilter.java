/*
 * Base for filters whose result is a plain boolean: subclasses implement evaluateBoolean, and the
 * final evaluate turns that answer into the shared template TRUE or FALSE constant.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public abstract class BooleanFilter extends AbstractFilter {
    public abstract boolean evaluateBoolean(Expressions.TemplateExpression templateExpression, Environment environment);

    @Override
    public final TemplateModelValue evaluate(Expressions.TemplateExpression subject, Environment env) throws TemplateException {
        return this.evaluateBoolean(subject, env) ? TemplateBooleanConstants.TRUE : TemplateBooleanConstants.FALSE;
    }
}
