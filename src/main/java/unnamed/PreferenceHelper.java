package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, behind SpUtils and AppPreferences.
 */
public class PreferenceHelper {
    /**
     * File name shared by every caller, so all of them read and write the same preferences.
     */
    public static final String NAME = "rice_preferences";

    public static SharedPreferences getPreferences() {
        // Resolved through ContextHolder's application, so callers need no context of their own.
        return ContextHolder.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
