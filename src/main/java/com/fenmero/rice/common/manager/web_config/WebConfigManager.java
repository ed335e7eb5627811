/*
 * Holds a table that maps page paths or path prefixes to web page display settings, and looks up
 * the entry for a given address. The static map is filled once, during class initialization: from
 * a saved copy in the app's files directory if that file exists, otherwise from a bundled asset.
 * getWebConfig reads that shared map and falls back to a fixed default. updateWebConfig(String)
 * only rewrites the saved file, which is read again at the next class initialization. The Map
 * overload also replaces the in-memory table at once.
 */
package com.fenmero.rice.common.manager.web_config;

import com.fenmero.baselibrary.utils.GSLog;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

import unnamed.ContextHolder;
import unnamed.FileExtensionsKt;
import unnamed.JsonCodec;
import unnamed.FileUtils;

public final class WebConfigManager {
    private static final String TAG = "WebConfigManager";

    /**
     * The only instance. Touching it, or any other static member, runs the static block below and
     * so reads the config from disk.
     */
    public static final WebConfigManager INSTANCE = new WebConfigManager();

    // The three flags are ConfigObj's own defaults.
    private static final WebConfig DEFAULT_CONFIG = new WebConfig(
            new ConfigObj(
                    "FF000000",
                    "FF000000",
                    "FFFFFFFF",
                    "FF000000",
                    false,
                    false,
                    true
            )
            ,
            CollectionsKt.listOf("basis"));

    /**
     * Shared by every lookup and handed out live by getConfigMap. A LinkedHashMap keeps entries in
     * the order they were put in, and getWebConfig depends on that order when several keys match.
     */
    private static Map<String, WebConfig> mWebConfigMap = new LinkedHashMap<>();

    static {
        // Any failure in reading or parsing escapes from class initialization, so Java reports an
        // ExceptionInInitializerError and later uses of the class fail.
        GSLog.logDebugTagged(TAG, "WebConfigManager init start");
        INSTANCE.initWebConfigMap();
        GSLog.logDebugTagged(TAG, "WebConfigManager init end");
    }

    private WebConfigManager() {}

    private void initWebConfigMap() {
        try {

            File file = FileUtils.getFileInFilesDir$default("web_config.txt", false, 2, null);
            // A file saved earlier through updateWebConfig takes precedence over the bundled
            // asset. The asset is read only when no saved copy exists.
            if (!file.exists()) {
                InputStream inputStream = ContextHolder.INSTANCE.getApplication().getAssets()
                        .open("container-config.txt");
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                String content = new String(bytes, Charsets.UTF_8);
                GSLog.logDebugTagged(TAG, "initWebConfigMap  content  = " + content);
                Map<String, WebConfig> map = JsonCodec.INSTANCE.fromJson(content,
                        new TypeToken<Map<String, WebConfig>>() {
                        }.getType());
                // The map is cleared before putAll, so a reload never keeps keys from older
                // content.
                mWebConfigMap.clear();
                mWebConfigMap.putAll(map);
            } else {

                String content = FileExtensionsKt.readText$default(file, null, 1, null);
                Map<String, WebConfig> map = JsonCodec.INSTANCE.fromJson(content,
                        new TypeToken<Map<String, WebConfig>>() {
                        }.getType());
                mWebConfigMap.clear();
                mWebConfigMap.putAll(map);
            }

        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later updates and their own changes alter
     * lookups.
     */
    public Map<String, WebConfig> getConfigMap() {
        return mWebConfigMap;
    }

    /**
     * 获取web页面配置
     *
     * @return Web页面配置
     */
    public WebConfig getWebConfig(String path) {

        // A null or empty path skips the lookup and returns the default config.
        if (path == null || path.length() == 0) {
            return DEFAULT_CONFIG;
        }
        GSLog.logDebugTagged(TAG, "path = " + path);

        // An absolute http or https address is reduced to its encoded path, which keeps
        // percent-escapes, so keys must be written in encoded form. If HttpUrl.parse returns null,
        // the whole string is kept.
        if (path.startsWith("http")) {
            HttpUrl url = HttpUrl.parse(path);
            if (url != null) {
                path = url.encodedPath();
            }
        }

        // Drops the query string. For example, "/fund/detail?id=1" becomes "/fund/detail".
        if (path.contains("?")) {
            path = path
                    .substring(0,
                            path.indexOf("?"));
        }
        GSLog.logDebugTagged(TAG, "finalPath = " + path);
        String finalKey = null;
        // Keys are compared against the whole path, with no break, so the last matching key in map
        // order wins, not the longest one.
        for (String key : mWebConfigMap.keySet()) {

            if (key.endsWith("*")) {
                String realKey = StringsKt.take(key, key.length() - 1);
                GSLog.logDebugTagged(TAG, "realKey   " + realKey);
                if (path.startsWith(realKey)) {

                    String substring = path.substring(realKey.length());
                    GSLog.logDebugTagged(TAG, "finalPath   " + path);
                    finalKey = key;

                }
            } else if (path.equals(key)) {
                finalKey = key;

            }
        }

        GSLog.logDebugTagged(TAG, "finalKey  " + finalKey);

        // An empty key counts as no match, even if the path equals it.
        if (finalKey == null || finalKey.length() == 0) {

            return DEFAULT_CONFIG;
        }

        WebConfig config = mWebConfigMap.get(finalKey);

        // A key whose stored value is null also falls back to the default.
        return config == null ? DEFAULT_CONFIG : config;
    }

    public void updateWebConfig(String content) {
        // Null or empty content is ignored, so the saved file is never blanked.
        if (content == null || content.length() == 0) {
            return;
        }
        GSLog.logDebugTagged(TAG, "updateWebConfig content --> " + content);
        // Only the file changes here. The in-memory map stays the same until the class is
        // initialized again.
        FileExtensionsKt.writeText$default(
                FileUtils.getFileInFilesDir("web_config" + ".txt", true),
                content, null, 2, null);
    }

    public void updateWebConfig(Map<String, WebConfig> config) {
        GSLog.logDebugTagged(TAG, "updateWebConfig start");
            // A null or empty map is ignored, so an empty update never replaces the saved or
            // current config.
            if (config == null || config.isEmpty()) {
                GSLog.logDebugTagged(TAG,"config.isNullOrEmpty()  " + (config == null || config.isEmpty()));
            return;
        }
        // The file is written first. If that write throws, the in-memory map is left unchanged.
        updateWebConfig(JsonCodec.INSTANCE.toJson(config));
        mWebConfigMap.clear();
        mWebConfigMap.putAll(config);
        GSLog.logDebugTagged(TAG, "updateWebConfig end");
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as RuntimeException at the call site. The
        // RuntimeException return type only lets callers write "throw rethrow(...)"; this method
        // never returns.
        throw (T) thrown;
    }

}
