/*
 * Issues the watchlist screen's two requests through the fund service and forwards the results to
 * PublicFundView. loadData reports the favourites on success and routes both server failures and
 * thrown errors to onLoadError. pollStockIndex makes one request per call and reports only
 * success.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.services.favorite.Favorite;

import java.util.List;

/** The public-fund watchlist's requests: the user's funds and the market indexes it polls. */
public class PublicFundPresenter extends BasePresenter<PublicFundView> {

    public void loadData(Context context) {
        subscribe(getFundService().rxGetUserFavorites(), new ApiCallback<List<Favorite>>() {
            @Override
            public void onSuccess(ApiResponse<List<Favorite>> response) {
                getView().onFavoritesLoaded(response.data);
            }

            @Override
            public void onFailure(ApiResponse<List<Favorite>> response) {
                getView().onLoadError(response.code, response.message, null);
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error has no server code, so -1 marks it.
                getView().onLoadError(-1, e.getMessage(), null);
            }
        });
    }

    public void pollStockIndex() {
        // Only onSuccess is overridden, so this method itself reports nothing on failure.
        subscribe(getFundService().getStockIndex(), new ApiCallback<StockIndexResult>() {
            @Override
            public void onSuccess(ApiResponse<StockIndexResult> response) {
                getView().onStockIndexLoaded(response);
            }
        });
    }
}
