/*
 * Keeps the search history as one comma-joined string: save splits the stored string into a list,
 * moves the word to the end and writes the joined list back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search history in AppPreferences: the words joined by commas, oldest first. A word searched
 * again moves to the end.
 */
public final class SearchHistoryHelper {

    public static void save(Context context, String word) {
        // A null or empty word leaves the history untouched.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        String history = AppPreferences.getHistory();
        List<String> words = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            words.addAll(Arrays.asList(history.split(",")));
        }
        words.remove(word);
        words.add(word);
        AppPreferences.setHistory(TextUtils.join(",", words));
    }
}
