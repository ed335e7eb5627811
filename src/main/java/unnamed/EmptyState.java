/*
 * An incomplete state with no node list that only records whether it is active; toString shows
 * Active or New.
 */
package unnamed;

public final class EmptyState
implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
    }

    @Override
    public StateNodeList getNodeList() {
        return null;
    }
}
