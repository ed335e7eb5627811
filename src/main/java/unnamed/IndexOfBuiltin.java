/*
 * Implements a string position built-in. evaluate coerces the target expression to a string, and
 * the returned method finds its argument inside that string with indexOf, or with lastIndexOf when
 * reverse is set.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 返回子串在字符串中的位置
 */
public class IndexOfBuiltin extends BaseTemplateCondition {

    public final boolean reverse;

    /**
     * @param reverse 如果是true: "lastIndexOf"; 否则: "indexOf"
     */
    public IndexOfBuiltin(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public TemplateModelValue evaluate(Environment env) throws TemplateException {
        String target = ExpressionHelper.evalAndCoerceToString(env, "For sequences/collections (lists and such) use \"?seq_index_of\" instead.");
        return new IndexOfExecutor(target);
    }

    public class IndexOfExecutor implements MethodModel {
        public final String needle;

        public IndexOfExecutor(String needle) {
            this.needle = needle;
        }

        @Override
        public Object exec(List list) throws TemplateModelException {
            int size = list.size();
            // Takes one or two arguments: the text to find and an optional start index, which
            // intValue truncates.
            IndexOfBuiltin.this.checkArgCount(size, 1, 2);
            //获取指定字符串
            String haystack = IndexOfBuiltin.this.getStringArg(list, 0);
            if (size > 1) {
                int start = IndexOfBuiltin.this.getNumberArg(list, 1).intValue();
                return new SimpleNumber(reverse ? needle.lastIndexOf(haystack, start) : needle.indexOf(haystack, start));
            } else {
                // A target of "banana" with the argument "an" gives 1, or 3 when reverse is set;
                // -1 means the text was not found.
                return new SimpleNumber(reverse ? needle.lastIndexOf(haystack) : needle.indexOf(haystack));
            }
        }
    }
}
