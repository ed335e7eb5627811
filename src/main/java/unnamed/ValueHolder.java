/*
 * Mutable holder for a count and a text value; reset restores both to 0 and null.
 */
package unnamed;

public class ValueHolder {
    public int count = 0;
    public String text = null;

    public void reset() {
        count = 0;
        text = null;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }
}
