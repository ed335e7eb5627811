/*
 * Each callback gets back the tag the presenter was given; MinePresenter sends onRequestError
 * event 0 and may pass showConfirmDialogs an empty list.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.EmailConfirmModel;

import java.util.List;

/**
 * The Mine tab as MinePresenter sees it. event: 1 data, 2 a non-success code, 6 not logged in;
 * api is the tag the load was started with.
 */
public interface MineView extends BaseView {
    void onApiResponse(int event, ApiResponse response, String api);

    void onRequestError(int event, String message, String api);

    void showConfirmDialogs(List<EmailConfirmModel> data);
}
