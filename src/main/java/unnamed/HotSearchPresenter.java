/*
 * Each call to start subscribes to the hot topic request for HOT_WORDS words and passes the item
 * list to the view.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.topic.HotTopic;

/** Loads the hot search words from the backend into its HotSearchView. */
public class HotSearchPresenter {
    static final int HOT_WORDS = 10;
    private final HotSearchView view;

    public HotSearchPresenter(HotSearchView view) {
        this.view = view;
    }

    public void start() {
        ApiClient.subscribe(ApiClient.getFundService().rxGetHotTopic(HOT_WORDS), new RxObserver<ApiResponse<HotTopic>>() {
            @Override
            public void onNext(ApiResponse<HotTopic> response) {
                // An answer without data or items leaves the view untouched; errors get only
                // RxObserver's default handling.
                if (response.data != null && response.data.getItems() != null) {
                    view.setHotWords(response.data.getItems());
                }
            }
        });
    }
}
