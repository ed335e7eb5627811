/*
 * Dependency-graph run for a widget cast to s5, with a single start node. apply links that node to
 * the parent's start or end node on the horizontal or vertical run, chosen by w1, with a margin
 * from x1 or y1. When neither is set, the node waits on the parent's end and update places it at
 * fraction z1 of that value. applyToWidget then writes the resolved value as x or y.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public class HorizontalWidgetRun extends WidgetRun {
    public HorizontalWidgetRun(ConstraintWidget widget) {
        super(widget);
        // Clears the widget's horizontalRun and verticalRun before orientation is read from w1.
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        // w1() == 1 selects the horizontal branches in apply and applyToWidget; any other value
        // selects the vertical ones.
        this.orientation = ((s5) widget).w1();
    }

    @Override
    public void update(c6 dependency) {
        // Resolves only after the start node is ready to solve, and only once.
        if (!this.start.readyToSolve) {
            return;
        }
        if (this.start.resolved) {
            return;
        }
        // Position is the given fraction of the first target's resolved value.
        DependencyNode dependencyNode = this.start.targets.get(0);
        s5 guideline = (s5) this.widget;
        // Adding 0.5 before truncation rounds to nearest; e.g. a target value of 300 and z1 of
        // 0.25 give (int)(75.5) = 75.
        int resolvedOffset = (int) (dependencyNode.value * guideline.z1() + 0.5f);
        this.start.resolve(resolvedOffset);
    }

    @Override
    public void apply() {
        s5 guideline = (s5) this.widget;
        int relativeBegin = guideline.x1();
        int relativeEnd = guideline.y1();
        guideline.z1();
        // -1 from x1 or y1 means unset, and x1 is checked first.
        if (guideline.w1() == 1) {
            if (relativeBegin != -1) {
                this.start.targets.add(guideline.mParent.horizontalRun.start);
                guideline.mParent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(guideline.mParent.horizontalRun.end);
                guideline.mParent.horizontalRun.end.dependencies.add(this.start);
                // The offset is negated so the position lies that many units before the parent's
                // end.
                this.start.margin = -relativeEnd;
            } else {
                // With no offset, update computes the position as a fraction of the parent's end
                // value.
                this.start.delegateToWidgetRun = true;
                this.start.targets.add(guideline.mParent.horizontalRun.end);
                guideline.mParent.horizontalRun.end.dependencies.add(this.start);
            }
            // Links the start node with the widget's own start and end nodes through
            // addDependency.
            addDependency(guideline.horizontalRun.start);
            addDependency(guideline.horizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            this.start.targets.add(guideline.mParent.verticalRun.start);
            guideline.mParent.verticalRun.start.dependencies.add(this.start);
            this.start.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            this.start.targets.add(guideline.mParent.verticalRun.end);
            guideline.mParent.verticalRun.end.dependencies.add(this.start);
            this.start.margin = -relativeEnd;
        } else {
            this.start.delegateToWidgetRun = true;
            this.start.targets.add(guideline.mParent.verticalRun.end);
            guideline.mParent.verticalRun.end.dependencies.add(this.start);
        }
        addDependency(guideline.verticalRun.start);
        addDependency(guideline.verticalRun.end);
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public void applyToWidget() {
        if (((s5) this.widget).w1() == 1) {
            this.widget.setX(this.start.value);
        } else {
            this.widget.setY(this.start.value);
        }
    }

    @Override
    public void clear() {
        this.start.clear();
    }

    /**
     * Adds the link in both directions: the node becomes a dependency of start, and start becomes
     * one of the node's targets.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        this.start.dependencies.add(dependencyNode);
        dependencyNode.targets.add(this.start);
    }
}
