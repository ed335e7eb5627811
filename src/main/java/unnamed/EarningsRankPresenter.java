/*
 * Both calls report back to EarningsRankView. Filters arrive through subscribe with an
 * ApiCallback. Favourite changes go through FavoriteManager, with one callback that branches on
 * add.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.api.entity.public_placement.PublicPFiltrateEntity;

import java.util.List;

/** Loads the ranking's filter groups and adds or removes a ranked fund from the public watchlist. */
public class EarningsRankPresenter extends BasePresenter<EarningsRankView> {

    public void loadFilters() {
        subscribe(getFundService().fetchFiltrate(), new ApiCallback<List<PublicPFiltrateEntity>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublicPFiltrateEntity>> response) {
                // The filter list is passed on exactly as the response holds it, without any
                // checks.
                getView().onFiltersLoaded(response.data);
            }

            @Override
            public void onFailure(ApiResponse<List<PublicPFiltrateEntity>> response) {
                // The one server message fills both message parameters.
                getView().onLoadError(response.code, response.message, response.message);
            }
        });
    }

    /** add true picks the fund, false throws it out; the view hears of it once the server agrees. */
    public void toggleFavorite(final Boolean add, final PublicEarningResult.FundsBean item) {
        // The same callback serves both requests; add, captured as final, decides which view
        // method is given the fund code.
        FavoriteManager.Callback<String> done = new FavoriteManager.Callback<String>() {
            @Override
            public void onSuccess(String code) {
                if (add) {
                    getView().onFavoriteAdded(code);
                } else {
                    getView().onFavoriteRemoved(code);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onLoadError(code, message, message);
            }
        };
        if (add) {
            // Adding needs the fund's name and code; removing needs only the code.
            FavoriteManager.getInstance().addFavorite(item.getFundname(), item.getFundcode(), done);
        } else {
            FavoriteManager.getInstance().cancelFavorite(item.getFundcode(), done);
        }
    }
}
