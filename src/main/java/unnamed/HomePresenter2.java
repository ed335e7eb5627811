/*
 * Presenter for a home screen that asks the fund service for banners, recommended funds, the
 * public-placement configuration and stock indices, and reports each outcome to the attached
 * PresenterView. Each load subscribes through BasePresenter.subscribe with an ApiCallback whose
 * overridden method forwards the response. The source string passed in is echoed back, so the view
 * can tell which request answered. The placement and stock-index loads check connectivity first.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.api.entity.homepage.PublicPlacementBean;
import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.solnotor.gslicai.R;

import java.util.List;

public class HomePresenter2 extends BasePresenter<PresenterView> {

    public final String tag = HomePresenter2.class.getSimpleName();

    @SuppressLint("CheckResult")
    public void loadBanners() {

        this.subscribe(getFundService().getPublicPBannerEntity(), new ApiCallback<List<PublicPBannerEntity>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublicPBannerEntity>> result) {
                // Banner data is forwarded without checking the response code.
                getView().onBannersLoaded(result.data);
            }
        });

    }

    @SuppressLint("CheckResult")
    public void loadRecommendFunds() {
        this.subscribe(getFundService().getPublicPRecommendFundEntity(), new ApiCallback<List<PublicPRecommendFundEntity>>() {
            @Override
            public void onNext(ApiResponse<List<PublicPRecommendFundEntity>> result) {
                // Passes the raw code along, so the view decides how to treat a non-zero result.
                getView().onRecommendFundsLoaded(result.code, result.data);
            }
        });
    }

    /**
     * 公募配置
     */
    public void loadPublicPlacements(final String source) {

        // When offline, this reports error kind 4 with the network-off message and makes no
        // request.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            getView().onRequestError(4, getString(R.string.network_off), source);
            return;
        }

        this.subscribe(getFundService().getGongMu(), new ApiCallback<List<PublicPlacementBean>>() {
            @Override
            public void onNext(ApiResponse<List<PublicPlacementBean>> apiResponse) {

                // Codes 0, 1036 and 1037 count as success; any other code is reported as result
                // kind 2, and nothing is cached.
                boolean ok = apiResponse.code == 0
                        || apiResponse.code == 1036
                        || apiResponse.code == 1037;
                if (!ok) {
                    getView().onRequestResult(2, apiResponse, source);
                    return;
                }
                // The cache is written before the view is notified, so it already holds the list
                // when the view is told.
                CacheHelper.put("GongMu", apiResponse.data);
                getView().onRequestResult(1, apiResponse, source);
            }
        });
    }

    public void loadStockIndex(final String source) {
        // Unlike loadPublicPlacements, being offline here returns silently without telling the
        // view.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            return;
        }

        this.subscribe(getFundService().getStockIndex(), new ApiCallback<StockIndexResult>() {
            @Override
            public void onNext(ApiResponse<StockIndexResult> result) {
                // Any non-zero code is dropped without notifying the view.
                if (result.code != 0) {
                    return;
                }
                getView().onRequestResult(1, result, source);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are routed to onFailure along with the request's source.
                HomePresenter2.this.onFailure(source);
            }
        });
    }

    public final void onFailure(String source) {

    }

}
