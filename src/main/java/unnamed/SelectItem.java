/*
 * A plain holder: text is fixed once built, while selected can be changed in place.
 */
package unnamed;

/** One choice of a SelectPopup: its text and whether it is the chosen one. */
public class SelectItem {
    public final String text;
    public boolean selected;

    public SelectItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
