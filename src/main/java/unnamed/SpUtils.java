package unnamed;

/**
 * SharedPreference 工具类封装
 *
 */

public class SpUtils {

    public static void putBoolean2(String key, boolean value) {
        PreferenceHelper.getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        PreferenceHelper.getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        PreferenceHelper.getPreferences().edit().putLong(key, value).apply();
    }
    public static void putString2(String key, String value) {
        PreferenceHelper.getPreferences().edit().putString(key, value).apply();
    }
    public static boolean putBooleanNow(String key, boolean value) {
        return PreferenceHelper.getPreferences().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return PreferenceHelper.getPreferences().getBoolean(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return PreferenceHelper.getPreferences().getInt(key, defValue);
    }
    public static long getLong2(String key, long defValue) {
        return PreferenceHelper.getPreferences().getLong(key, defValue);
    }

    public static String getString3(String key, String defValue) {
        return PreferenceHelper.getPreferences().getString(key, defValue);
    }

}
