/*
 * Sends a favourite add or remove for one fund through the shared FavoriteManager and reports the
 * outcome to PublicTopView.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningTopResult;

/** Adds or removes a top-10 fund from the public watchlist. */
public class PublicTopPresenter extends BasePresenter<PublicTopView> {

    /** add true picks the fund, false throws it out; the view hears of it once the server agrees. */
    public void toggleFavorite(final Boolean add, PublicEarningTopResult item) {
        // One callback serves both directions. add is read again on success to choose the view
        // method; it is unboxed, so it must be non-null.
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
                // Failures carry the manager's code and message, with the choice endpoint path
                // given as the url.
                getView().onRequestError(code, "/api/v1/fundinfo/choice", message);
            }
        };
        if (add) {
            FavoriteManager.getInstance().addFavorite(item.getFundname(), item.getFundcode(), done);
        } else {
            FavoriteManager.getInstance().cancelFavorite(item.getFundcode(), done);
        }
    }
}
