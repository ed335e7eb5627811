package unnamed;

import com.fenmero.rice.android.api.entity.msg.UnreadCountEnty;
import com.fenmero.rice.android.api.entity.msg.UnreadCountResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The unread message count behind the message buttons' badges: refresh asks the server and tells each listener. */
public class RedPointManager {
    public interface Listener {
        void onUnreadCountChanged(int count);

        void onUnreadCleared();
    }

    private static final RedPointManager INSTANCE = new RedPointManager();
    private final List<Listener> listeners = new ArrayList<>();

    public static RedPointManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void refresh() {
        ApiClient.getFundService().rxUnreadCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ApiResponse<UnreadCountResult>>() {
                    @Override
                    public void onNext(ApiResponse<UnreadCountResult> response) {
                        UnreadCountEnty c = response.isSuccess() && response.data != null ? response.data.getUnread_count() : null;
                        int count = c == null ? 0 : c.getUms() + c.getOms() + c.getSystem() + c.getExpose()
                                + c.getSimu_action() + c.getSimu_news() + c.getSimu_trade() + c.getSimu_system();
                        for (Listener listener : new ArrayList<>(listeners)) {
                            if (count > 0) {
                                listener.onUnreadCountChanged(count);
                            } else {
                                listener.onUnreadCleared();
                            }
                        }
                    }
                });
    }
}
