/*
 * Both result callbacks carry back the tag the caller gave HomePresenter; showAd receives only a
 * successful pop-up ad answer.
 */
package unnamed;

import android.view.View;

import com.fenmero.rice.android.api.entity.ad.AdResult;

/**
 * The home tab as HomePresenter sees it: results by request tag (kind 1 = data), errors by tag,
 * and the home pop-up ad.
 */
public interface HomeView extends BaseView {
    void onDataResult(int reqType, ApiResponse response, String tag);

    void onRequestError(int errNo, String errMsg, String tag);

    void showAd(AdResult result);

    void widgetClick(View view);
}
