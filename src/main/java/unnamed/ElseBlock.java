/*
 * Represents an else section in a template tree. It takes no parameters, and when visited it hands
 * back its child nodes for the environment to process.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

/**
 * Template node for an {@code #else} section.
 */
public final class ElseBlock extends TemplateNode {

    public ElseBlock(TemplateNodeList children) {
        setChildren(children);
    }

    @Override
    public TemplateNode[] accept(Environment env) throws TemplateException, IOException {
        // Nothing is rendered here. The returned children are what the caller goes on to execute.
        return getChildren();
    }

    @Override
    public String toMarkup(boolean canonical) {
        // Canonical form is the opening tag followed by the children's markup. Otherwise only the
        // bare symbol is returned.
        if (canonical) {
            return "<" + getSymbol() + ">" + getChildrenMarkup();
        } else {
            return getSymbol();
        }
    }

    @Override
    public String getSymbol() {
        return "#else";
    }

    @Override
    public int getParamCount() {
        return 0;
    }

    @Override
    public ParamRole getParamRole(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getParamValue(int idx) {
        throw new IndexOutOfBoundsException();
    }
}
