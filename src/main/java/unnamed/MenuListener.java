/*
 * Single-method callback; selected is the toggle tab's new state.
 */
package unnamed;

/** Told when the drop-down bar's last tab, used as an on/off toggle, is switched. */
public interface MenuListener {
    void onSpecialTabSelected(boolean selected);
}
