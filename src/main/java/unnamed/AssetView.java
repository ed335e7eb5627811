/*
 * Two outcomes of a load: showAsset with the data, or onLoadError with a code and two messages.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.mine.UserAsset;

/**
 * An asset detail screen as AssetPresenter sees it: the user's assets, or the load error.
 */
public interface AssetView extends BaseView {
    void showAsset(UserAsset userAsset);

    void onLoadError(int resultCode, String msgEn, String msgCn);
}
