/*
 * Evaluates its target to a string and returns a one-argument method that tests whether its
 * argument occurs in that string. The evaluation message points sequence users to seq_contains.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

public class StringContainsBuiltin
extends BaseTemplateCondition {
    @Override
    public TemplateModelValue calculateResult(Environment env) throws TemplateException {
        return new StringContainsModel(target.evaluateAsString(env, "For sequences/collections (lists and such) use \"?seq_contains\" instead."));
    }

    public class StringContainsModel
    implements MethodModel {
        public final String substring;

        public StringContainsModel(String substring2) {
            this.substring = substring2;
        }

        @Override
        public Object exec(List args) throws TemplateModelException {
            // Exactly one argument is required, and it is read as a string.
            StringContainsBuiltin.this.checkMethodArgCount(args, 1);
            String cuttypeStr = StringContainsBuiltin.this.getStringMethodArg(args, 0);
            // Example: target "hello" with argument "ell" gives TRUE; an empty argument always
            // gives TRUE because indexOf finds it at 0.
            return this.substring.indexOf(cuttypeStr) != -1 ? TemplateBooleanConstants.TRUE : TemplateBooleanConstants.FALSE;
        }
    }

}
