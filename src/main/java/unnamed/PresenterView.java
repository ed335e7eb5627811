/*
 * Callbacks through which the public-fund channel presenter delivers banners, recommended funds
 * and tagged request results or errors to its screen.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;

import java.util.List;

/**
 * View of HomePresenter2 (the public-fund channel, PublicPlacementActivity).
 */
public interface PresenterView extends BaseView {

    /** A request could not be made or failed: code, message, and the tag the request was made with. */
    void onRequestError(int code, String msg, String extra);

    /**
     * Delivers the banner list for the channel's banner area.
     */
    void onBannersLoaded(List<PublicPBannerEntity> banners);

    /** The answer's code and its funds, whatever the code. */
    void onRecommendFundsLoaded(int code, List<PublicPRecommendFundEntity> data);

    /** whichApi 1 is a success, 2 a refused answer; tag is the one the request was made with. */
    void onRequestResult(int whichApi, ApiResponse response, String tag);
}
