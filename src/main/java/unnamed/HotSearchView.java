/*
 * Receives the hot word list only when the answer contains one.
 */
package unnamed;

import java.util.List;

/** The hot-search page as its presenter sees it. */
public interface HotSearchView {
    void setHotWords(List<String> words);
}
