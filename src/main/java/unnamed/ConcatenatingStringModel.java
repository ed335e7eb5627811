/*
 * Markup output format whose values hold plain text, markup or both, with the markup filled in
 * lazily. Subclasses supply createValue and the escaping. fromPlainText and fromMarkup create
 * values with only one side set. getMarkupString escapes the plain text on first request and
 * caches it in the value. concat joins matching sides where both values have them, and otherwise
 * converts the plain side to markup first.
 */
package unnamed;

import freemarker.template.TemplateModelException;

import java.io.IOException;
import java.io.Writer;

public abstract class ConcatenatingStringModel<MO extends MarkupValue>
extends MarkupFormat<MO> {
    public abstract MO createValue(String plainText, String markup) throws TemplateModelException;

    @Override
    public final MO fromMarkup(String s) throws TemplateModelException {
        return this.createValue(null, s);
    }

    @Override
    public final MO fromPlainText(String s) throws TemplateModelException {
        return this.createValue(s, null);
    }

    @Override
    public final String getMarkupString(MO value) throws TemplateModelException {
        String strData = value.getMarkup();
        if (strData != null) {
            return strData;
        }
        String chars = this.escapePlainText(value.getPlainText());
        // Caches the escaped form in the value itself, so later calls and output write the markup
        // directly.
        value.setMarkup(chars);
        return chars;
    }

    @Override
    public final String getSourcePlainText(MO value) throws TemplateModelException {
        return value.getPlainText();
    }

    @Override
    public boolean isEmpty(MO value) throws TemplateModelException {
        String chars = value.getPlainText();
        if (chars != null) {
            return chars.length() == 0;
        }
        // With no plain text, the value must have been created with markup, which is expected to
        // be non-null here.
        return value.getMarkup().length() == 0;
    }

    @Override
    public final MO concat(MO left, MO right) throws TemplateModelException {
        String leftPlain = left.getPlainText();
        String leftMarkup = left.getMarkup();
        String rightPlain = right.getPlainText();
        String rightMarkup = right.getMarkup();
        String plain = leftPlain != null && rightPlain != null ? leftPlain + rightPlain : null;
        String markup = leftMarkup != null && rightMarkup != null ? leftMarkup + rightMarkup : null;
        // Example: plain "a" joined with plain "b" gives plain "ab"; if both also had cached
        // markup, the markup is joined too.
        if (plain != null || markup != null) {
            return this.createValue(plain, markup);
        }
        // Reached only when one side has only plain text and the other only markup. Here the left
        // side is plain, so it is escaped and prepended to the right side's markup.
        if (leftPlain != null) {
            return this.createValue(null, this.getMarkupString(left) + rightMarkup);
        }
        return this.createValue(null, leftMarkup + this.getMarkupString(right));
    }

    @Override
    public final void output(MO value, Writer out) throws IOException, TemplateModelException {
        String markup = value.getMarkup();
        if (markup != null) {
            out.write(markup);
        } else {
            this.outputEscaped(value.getPlainText(), out);
        }
    }

    @Override
    public boolean isAutoEscaped() {
        return true;
    }

    @Override
    public boolean isLegacyMode() {
        return false;
    }
}
