/*
 * A mutable holder; ImagePagerAdapter decodes path afresh each time it builds a page.
 */
package unnamed;

/**
 * A picked image: its file path.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
