/*
 * A plain holder for one filter-bar tab. setTitle and setLabel write the same field, and a new tab
 * starts with no title, no key and not selected.
 */
package unnamed;

/** One tab of a drop-down filter bar: its text and whether a non-default choice is set on it. */
public class FilterTab {
    private String title;
    private String key;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The tab's text under the name the filter groups use (the same as the title). */
    public void setLabel(String label) {
        this.title = label;
    }

    /** The filter field this tab sets. */
    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
