/*
 * ConstraintWidget that keeps a list of child widgets and passes z0 on to each child. Its v0
 * clears the list before the base call.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetGroup() {
    }

    public void add(ConstraintWidget widget) {
        children.add(widget);
        // The widget is appended first. Then, if M() returns non-null, that value is cast to a
        // group whose remove drops the widget and calls v0 on it. Last, g1 is called with this
        // group.
        if (widget.M() != null) {
            WidgetGroup container = (WidgetGroup) widget.M();
            container.remove(widget);
        }
        widget.g1(this);
    }

    @Override
    public void v0() {
        children.clear();
        super.v0();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    /**
     * Recurses only into children that are groups themselves; plain widgets are not touched.
     */
    public void updateChildren() {
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetGroup) {
                WidgetGroup container = (WidgetGroup) widget;
                container.updateChildren();
            }
        }
    }

    public void remove(ConstraintWidget widget) {
        children.remove(widget);
        widget.v0();
    }

    public void removeAll() {
        children.clear();
    }

    @Override
    public void z0(SolverCache system) {
        // The base z0 runs before the children, and each child gets the same system.
        super.z0(system);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.z0(system);
        }
    }
}
