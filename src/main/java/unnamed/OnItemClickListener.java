/*
 * Row-tap callbacks for channel lists. Every method has an empty default, so an implementer
 * overrides only the row kinds its screen shows.
 */
package unnamed;

/**
 * A channel row was tapped; position is the row's adapter position (headers included). Each
 * screen takes the rows it has.
 */
public interface OnItemClickListener {
    /**
     * Taps on row kinds the implementer leaves alone fall into these no-op defaults.
     */
    default void onListItemClick(int position) {
    }

    default void onSubjectItemClick(int position) {
    }

    default void onReportItemClick(int position) {
    }

    default void onProductItemClick(int position) {
    }

    default void onSpecialReportClick(int position) {
    }

    default void onResearchReportClick(int position) {
    }
}
