/*
 * Routes option clicks of the first tab to the shared filterSelectListener, and does nothing while
 * none is set.
 */
package unnamed;

/** The first drop-down filter tab: a picked option goes to the listener's onFirstTabSelected. */
public class FirstFilterAdapter extends MultiItemAdapter {
    @Override
    protected void onOptionClick(int position, String content) {
        if (filterSelectListener != null) {
            filterSelectListener.onFirstTabSelected(position, content);
        }
    }
}
