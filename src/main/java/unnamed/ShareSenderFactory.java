/*
 * Looks up the handler on every call without checking it; ShareSender turns a null handler into
 * code -1.
 */
package unnamed;

import android.content.Context;

/**
 * The sender of a share channel ("wechat", "qq", "weibo"), from PlatformRegistry.
 */
public class ShareSenderFactory {
    public static ShareSender create(Context context, String channel) {
        return new ShareSender(PlatformRegistry.getHandler(context, channel), channel);
    }
}
