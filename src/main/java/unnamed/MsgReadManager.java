/*
 * markGroupRead is markRead with an empty id; a null id is sent as empty too, which makes it a
 * whole-tag read.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Marks messages read on the backend (msg/ums_read): one message by tag and id, or a whole tag with
 * an empty id. reset asks for the unread badge again, so it follows what was read.
 */
public class MsgReadManager {
    public static final MsgReadManager instance = new MsgReadManager();

    public static MsgReadManager getInstance() {
        return instance;
    }

    public void markRead(String msgTag, String msgId) {
        // Without a tag nothing is sent and the badge is not asked for again.
        if (TextUtils.isEmpty(msgTag)) {
            return;
        }
        ApiClient.subscribe(ApiClient.getFundService().rxMsgHasRead(msgTag, msgId == null ? "" : msgId), new ApiCallback() {
            @Override
            public void onFinish() {
                // Runs in onFinish, so the badge is asked for once the read request has ended.
                reset();
            }
        });
    }

    public void markGroupRead(String msgTag) {
        markRead(msgTag, "");
    }

    public void reset() {
        MsgBadgeManager.getInstance().requestBadges();
    }
}
