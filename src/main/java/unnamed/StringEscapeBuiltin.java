/*
 * Escapes the string value with StringEscapeUtil.escape and returns the result as a SimpleScalar.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

/**
 * 对字符串做转义
 */
public class StringEscapeBuiltin extends StringArgBuiltIn {
    @Override
    public TemplateModelValue evaluateWithString(String val, Environment environment) {
        return new SimpleScalar(StringEscapeUtil.escape(val));
    }
}
