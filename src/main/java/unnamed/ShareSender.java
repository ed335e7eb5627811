/*
 * Wraps one platform handler and its channel name, and reports a null handler instead of sharing.
 */
package unnamed;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;

/**
 * Sends a share to one platform and reports its outcome: 0 success, 1 cancelled, 2 failed,
 * -1 when the channel names no platform.
 */
public class ShareSender {
    private final PlatformHandler handler;
    private final String channel;

    public ShareSender(PlatformHandler handler, String channel) {
        this.handler = handler;
        this.channel = channel;
    }

    public void send(ShareEntity entity, ShareResultListener listener) {
        // A null handler ends here with -1, for example "unknown channel foo" for channel "foo".
        if (handler == null) {
            if (listener != null) {
                listener.onShareResult(-1, "unknown channel " + channel);
            }
            return;
        }
        // The handler's code and text reach the listener unchanged; a null listener drops them.
        handler.share(entity, (result, info) -> {
            if (listener != null) {
                listener.onShareResult(result, info);
            }
        });
    }
}
