/*
 * Receives picks from the drop-down filter adapters, each of which calls the method for its own
 * tab. Only onFilterCleared has a default body.
 */
package unnamed;

/**
 * Told when an option of one of the first three drop-down filter tabs is picked: its position in
 * that tab's list (the group title row counts) and its text.
 */
public interface FilterSelectListener {
    void onFirstTabSelected(int position, String content);

    void onSecondTabSelected(int position, String content);

    void onThirdTabSelected(int position, String content);

    /** A tab's choice was cleared; a screen that keeps nothing for it ignores this. */
    default void onFilterCleared(int position, String content) {
    }
}
