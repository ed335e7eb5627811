/*
 * A Runnable that, when run, applies the enabled flag captured at construction to the target
 * looked up from its owner at that moment.
 */
package unnamed;

public final class EnableTask
implements Runnable {
    public final boolean enabled;
    public final EnableController owner;

    public EnableTask(EnableController owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        EnableController.getTarget(this.owner).setEnabled(this.enabled);
    }
}
