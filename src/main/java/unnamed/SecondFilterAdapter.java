/*
 * Overrides MultiItemAdapter's option click so it reaches only the second-tab callback; with no
 * listener set, the click does nothing.
 */
package unnamed;

/** The second drop-down filter tab: a picked option goes to the listener's onSecondTabSelected. */
public class SecondFilterAdapter extends MultiItemAdapter {
    @Override
    protected void onOptionClick(int position, String content) {
        if (filterSelectListener != null) {
            filterSelectListener.onSecondTabSelected(position, content);
        }
    }
}
