package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.api.entity.public_placement.PublicPFiltrateEntity;

import java.util.List;

import io.reactivex.Observable;

/** Loads the ranking's filter groups and adds or removes a ranked fund from the public watchlist. */
public class EarningsRankPresenter extends BasePresenter<EarningsRankView> {

    public void loadFilters() {
        subscribe(getFundService().fetchFiltrate(), new ApiCallback<List<PublicPFiltrateEntity>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublicPFiltrateEntity>> response) {
                getView().onFiltersLoaded(response.data);
            }

            @Override
            public void onFailure(ApiResponse<List<PublicPFiltrateEntity>> response) {
                getView().onLoadError(response.code, response.message, response.message);
            }
        });
    }

    /** add true picks the fund, false throws it out; the view hears of it once the server agrees. */
    public void toggleFavorite(Boolean add, final PublicEarningResult.FundsBean item) {
        final String code = item.getFundcode();
        Observable call = add ? getFundService().rxAddFavorite(code, item.getFundname()) : getFundService().rxDeleteFavorite(code);
        subscribe(call, new ApiCallback<Object>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                if (add) {
                    getView().onFavoriteAdded(code);
                } else {
                    getView().onFavoriteRemoved(code);
                }
            }

            @Override
            public void onFailure(ApiResponse<Object> response) {
                getView().onLoadError(response.code, response.message, response.message);
            }
        });
    }
}
