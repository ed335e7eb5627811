/*
 * Evaluates the expression, checks the result with assertNonNull, and returns TRUE when the value
 * is a SequenceModel, otherwise FALSE.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

/**
 * 判断值是否为序列
 */
public class IsSequenceBuiltin2 extends BaseTemplateCondition {

    @Override
    public TemplateModelValue evaluate(Environment env)
            throws TemplateException {
        TemplateModelValue tm = ExpressionHelper.eval(env);
        ExpressionHelper.assertNonNull(tm, env);
        return tm instanceof SequenceModel ? TemplateBooleanConstants.TRUE : TemplateBooleanConstants.FALSE;
    }

}
