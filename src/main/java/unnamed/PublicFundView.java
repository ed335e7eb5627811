/*
 * Callbacks PublicFundPresenter calls: favourites on success, the stock index response, and load
 * errors with -1 for thrown errors.
 */
package unnamed;

import com.fenmero.rice.android.services.favorite.Favorite;

import java.util.List;

/** What PublicFundPresenter reports to the public-fund watchlist. */
public interface PublicFundView extends BaseView {
    void onFavoritesLoaded(List<Favorite> favorites);

    void onStockIndexLoaded(ApiResponse response);

    void onLoadError(int errorCode, String message, String detail);
}
