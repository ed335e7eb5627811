/*
 * Overrides only the click hook of MultiItemAdapter; the listener field and everything else come
 * from the base.
 */
package unnamed;

/** The third drop-down filter tab: a picked option goes to the listener's onThirdTabSelected. */
public class ThirdFilterAdapter extends MultiItemAdapter {
    @Override
    protected void onOptionClick(int position, String content) {
        // With no listener set, the click is dropped.
        if (filterSelectListener != null) {
            filterSelectListener.onThirdTabSelected(position, content);
        }
    }
}
