/*
 * Splits its string argument into words at whitespace (space, tab, newline, carriage return and
 * form feed) and returns them as a template sequence. An empty or all-blank string gives an empty
 * sequence.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.SimpleSequence;

import java.util.StringTokenizer;

public class WordSplitBuiltin
extends StringArgBuiltIn {
    @Override
    public TemplateModelValue evaluateWithString(String tsym, Environment env) {
        SimpleSequence list = new SimpleSequence();
        StringTokenizer st = new StringTokenizer(tsym);
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        return list;
    }
}
