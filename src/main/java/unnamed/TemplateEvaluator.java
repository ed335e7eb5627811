/*
 * Evaluates a FreeMarker condition: passes the target value to ExpressionHelper.checkValue, then
 * yields TRUE for a TemplateNumeric and FALSE otherwise.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public class TemplateEvaluator extends BaseTemplateCondition
{
    @Override
    public TemplateModelValue evaluate(Environment env) throws TemplateException
    {
        TemplateModelValue tv = ExpressionHelper.evalTarget(env);
        ExpressionHelper.checkValue(tv, env);
        return (tv instanceof TemplateNumeric) ? TemplateBooleanConstants.TRUE : TemplateBooleanConstants.FALSE;
    }
}
