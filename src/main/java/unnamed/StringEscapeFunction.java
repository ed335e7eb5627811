/*
 * String built-in that escapes its input with StringEscapes.escape. It carries a nested built-in
 * that undoes this with StringEscapes.unescape, and getNestedModel hands that nested one out. Each
 * instance creates its own unescape function.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class StringEscapeFunction extends StringBuiltIn implements VersionedBuiltIn {
    public final StringUnescapeFunction unescapeFunction = new StringUnescapeFunction();

    public static class StringUnescapeFunction extends StringBuiltIn {
        @Override
        public TemplateModelValue createString(String s, Environment env) {
            return new SimpleScalar(StringEscapes.unescape(s));
        }
    }

    @Override
    public int getDataType() {
        // Declares the result type as a string for the built-in framework.
        return DataTypes.STRING;
    }

    @Override
    public Object getNestedModel() {
        return unescapeFunction;
    }

    @Override
    public TemplateModelValue createString(String s, Environment env) {
        return new SimpleScalar(StringEscapes.escape(s));
    }
}
