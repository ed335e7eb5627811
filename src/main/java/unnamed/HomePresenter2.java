package unnamed;

import android.annotation.SuppressLint;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.api.entity.homepage.PublicPlacementBean;
import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.solnotor.gslicai.R;

import java.lang.reflect.Type;
import java.util.List;

public class HomePresenter2 extends BasePresenter<PresenterView> {

    public final String tag = HomePresenter2.class.getSimpleName();

    public final KeyValueCache cache = KeyValueCache.create(RiceApp.getAppContext());

    @SuppressLint("CheckResult")
    public void loadBanners() {

        this.subscribe(getApi().getPublicPBannerEntity(), new ApiCallback<List<PublicPBannerEntity>>(getView()) {
            @Override
            public void onSuccess(List<PublicPBannerEntity> result) {
                getView().showBanners(result);
            }
        });

    }

    @SuppressLint("CheckResult")
    public void loadRecommendFunds() {
        this.subscribe(getApi().getPublicPRecommendFundEntity(), new ApiCallback<List<PublicPRecommendFundEntity>>(getView()) {
            // Overriding onNext means the view receives the raw code along with the data,
            // including on non-zero codes.
            @Override
            public void onNext(ApiResponse<List<PublicPRecommendFundEntity>> result) {
                getView().showRecommendFunds(result.code, result.data);
            }
        });
    }

    /**
     * 公募配置
     */
    public void loadPublicPlacements(final String source) {

        // Without a network the view gets message code 4 with the source, and no request is made.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            getView().showMessage(4, getString(R.string.network_off), source);
            return;
        }

        this.subscribe(getApi().getGongMu(), new ApiCallback<List<PublicPlacementBean>>(this.getView()) {
            @Override
            public void onNext(ApiResponse<List<PublicPlacementBean>> apiResponse) {

                // Codes 1036 and 1037 are treated as success alongside 0, so their data is cached
                // and reported with result 1.
                boolean ok = apiResponse.code == 0
                        || apiResponse.code == 1036
                        || apiResponse.code == 1037;
                if (!ok) {
                    getView().onResult(2, apiResponse, source);
                    return;
                }
                // The TypeToken keeps the List element type so the serialized JSON matches what a
                // reader of the "GongMu" cache entry expects.
                Type type = new TypeToken<List<PublicPlacementBean>>() {
                }.getType();
                String json = JsonCodec.instance.toJson(apiResponse.data, type);
                // The cache is written before the view is told, so anything the view reads from
                // "GongMu" already has the new data.
                cache.put("GongMu", json);
                getView().onResult(1, apiResponse, source);
            }
        });
    }

    public void loadStockIndex(final String source) {
        // With no network this returns silently; the view hears nothing.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            return;
        }

        this.subscribe(getApi().getStockIndex(), new ApiCallback<StockIndexResult>(getView()) {
            @Override
            public void onNext(ApiResponse<StockIndexResult> result) {
                // Non-zero codes are dropped without informing the view.
                if (result.code != 0) {
                    return;
                }
                getView().onResult(1, result, source);
            }

            @Override
            public void onError(Throwable e) {
                onFailure(source);
            }
        });
    }

    public final void onFailure(String source) {

    }

}
