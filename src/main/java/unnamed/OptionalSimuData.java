/*
 * Extends the private-equity row data with one extra read-only field, the net value's date note.
 */
package unnamed;

/** A private-fund watchlist row as OptionalItemSimu shows it: an OptionalPeData with the net value's date note. */
public class OptionalSimuData extends OptionalPeData {
    private String netValueNote;

    public String getNetValueNote() {
        return netValueNote;
    }
}
