/*
 * Static map behind get and put. get never returns null, so a missing key reads as the empty
 * string, and getString is the same lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's third-party keys by name (wechat_appid, umeng key, one-key login app id/key, OCR
 * keys). The tree holds none of them, so each reads as empty unless set.
 */
public class AppConfig {
    private static final Map<String, String> VALUES = new HashMap<>();

    public static String get(String key) {
        String value = VALUES.get(key);
        return value != null ? value : "";
    }

    public static String getString(String key) {
        return get(key);
    }

    public static void put(String key, String value) {
        VALUES.put(key, value);
    }
}
