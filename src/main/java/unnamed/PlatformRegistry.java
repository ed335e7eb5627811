/*
 * Lazily builds one registry holding the WeChat, QQ and Weibo handlers with keys from AppConfig,
 * then serves handlers by platform id for the whole process.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The share platforms by id ("wechat", "qq", "weibo"), made once on the application context so
 * that a share and the result that CallbackActivity brings back meet the same handler.
 */
public class PlatformRegistry {
    public static PlatformRegistry instance;
    private final Map<String, PlatformHandler> handlers = new LinkedHashMap<>();

    private PlatformRegistry(Context context) {
        // The application context lets the long-lived handlers avoid keeping an activity alive.
        Context app = context.getApplicationContext();
        add(new WechatSharePlatform(app, AppConfig.get("wechat_appid")));
        add(new QqSharePlatform(app, AppConfig.get("qq_appid")));
        add(new WeiboSharePlatform(app, AppConfig.get("weibo_appkey")));
    }

    private void add(PlatformHandler handler) {
        // Keyed by the handler's own id; two handlers with the same id would leave only the later
        // one.
        handlers.put(handler.getPlatformId(), handler);
    }

    /**
     * The context matters only on the first call; later calls return the existing registry.
     */
    public static synchronized PlatformRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new PlatformRegistry(context);
        }
        return instance;
    }

    /** The handler of that id, or null for an unknown one. */
    public static PlatformHandler getHandler(Context context, String platformId) {
        // Builds the registry first if needed, so any caller can resolve a handler without
        // initialising it.
        return getInstance(context).handlers.get(platformId);
    }
}
