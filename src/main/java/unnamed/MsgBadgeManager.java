/*
 * Single shared instance with one listener at a time; register replaces the previous listener and
 * unregister clears it. requestBadges sends the unread-count request through ApiClient, and the
 * callback reads the listener when the answer arrives.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.msg.UnreadCountEnty;
import com.fenmero.rice.android.api.entity.msg.UnreadCountResult;

/**
 * The unread-message badge of the main screen: asks the backend for the signed-in user's unread
 * counts and tells the registered listener their total (none: reset); signed out there is nothing
 * to ask.
 */
public class MsgBadgeManager {
    public interface Listener {
        void onBadgeCountChanged(int count);

        void onBadgeCountReset();
    }

    public static final MsgBadgeManager instance = new MsgBadgeManager();
    public Listener listener;

    public static MsgBadgeManager getInstance() {
        return instance;
    }

    public void register(Listener listener) {
        this.listener = listener;
    }

    public void unregister() {
        listener = null;
    }

    public void requestBadges() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        ApiClient.request(ApiClient.getFundService().rxUnreadCount(), new ApiCallback<UnreadCountResult>() {
            @Override
            public void onSuccess(ApiResponse<UnreadCountResult> response) {
                // Nothing is told for a missing listener or a failed or empty answer, so the badge
                // keeps its last state.
                if (listener == null || !response.isSuccess() || response.data == null || response.data.getUnread_count() == null) {
                    return;
                }
                UnreadCountEnty c = response.data.getUnread_count();
                // Eight counts are summed: oms 2 and system 3 with the rest 0 give 5; a total of 0
                // or less resets the badge.
                int total = c.getOms() + c.getUms() + c.getExpose() + c.getSystem()
                        + c.getSimu_action() + c.getSimu_news() + c.getSimu_trade() + c.getSimu_system();
                if (total > 0) {
                    listener.onBadgeCountChanged(total);
                } else {
                    listener.onBadgeCountReset();
                }
            }
        });
    }
}
