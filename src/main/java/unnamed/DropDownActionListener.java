/*
 * Receives only the row's adapter position, not its view or its data.
 */
package unnamed;

/**
 * Told when a list row comes into view, for exposure statistics.
 */
public interface DropDownActionListener {
    void onItemVisible(int position);
}
