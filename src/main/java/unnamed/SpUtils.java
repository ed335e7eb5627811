/*
 * Static shortcuts over the SharedPreferences returned by PreferenceHelper.getPreferences(),
 * fetched again on every call. Each put method writes one key per edit, and the getters return
 * defValue when the key is absent.
 */
package unnamed;

/**
 * SharedPreference 工具类封装
 *
 */

public class SpUtils {

    /**
     * apply updates the in-memory value at once and writes to disk asynchronously, without
     * reporting a result.
     */
    public static void putBoolean(String key, boolean value) {
        PreferenceHelper.getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        PreferenceHelper.getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        PreferenceHelper.getPreferences().edit().putLong(key, value).apply();
    }
    public static void putString(String key, String value) {
        PreferenceHelper.getPreferences().edit().putString(key, value).apply();
    }
    /**
     * commit writes synchronously on the calling thread and returns whether the write succeeded.
     */
    public static boolean putBooleanNow(String key, boolean value) {
        return PreferenceHelper.getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceHelper.getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return PreferenceHelper.getPreferences().getInt(key, defValue);
    }
    public static long getLong(String key, long defValue) {
        return PreferenceHelper.getPreferences().getLong(key, defValue);
    }

    /**
     * Returns defValue, which may be null, when the key is absent.
     */
    public static String getString(String key, String defValue) {
        return PreferenceHelper.getPreferences().getString(key, defValue);
    }

}
