/*
 * Template built-in that, applied to a string, returns a callable that appends its single string
 * argument unless the string already ends with it.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

public class EnsureSuffixFunction extends StringArgBuiltIn {
    @Override
    public TemplateModelValue evaluateWithString(String arg, Environment env) throws TemplateException {
        return new SuffixCall(arg);
    }

    public class SuffixCall implements TemplateMethod {
        public String suffix;

        public SuffixCall(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public Object exec(List l) throws TemplateModelException {
            // The callable accepts exactly one argument, which stringArg then reads as a string
            // from index 0.
            EnsureSuffixFunction.this.checkArgCount(l, 1);
            String val = EnsureSuffixFunction.this.stringArg(l, 0);
            // The captured string is the base and val is the ending, for example "report" with
            // ".txt" gives "report.txt", while "report.txt" with ".txt" stays unchanged.
            String newSuffix = this.suffix.endsWith(val) ? this.suffix : this.suffix + val;
            return new SimpleScalar(newSuffix);
        }
    }
}
