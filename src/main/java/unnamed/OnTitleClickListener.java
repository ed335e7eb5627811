/*
 * Title-tap callbacks for channel rows. The empty defaults let each screen override only the
 * titles it shows.
 */
package unnamed;

/**
 * A channel row's title was tapped; position is the row's adapter position (headers included).
 * Each screen takes the titles of its own rows.
 */
public interface OnTitleClickListener {
    /**
     * Positions include header rows, so an implementer subtracts its header count before indexing
     * its data.
     */
    default void onListTitleClick(int position) {
    }

    default void onSubjectTitleClick(int position) {
    }

    default void onReportTitleClick(int position) {
    }

    default void onProductTitleClick(int position) {
    }

    default void onTopicTitleClick(int position) {
    }
}
