package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningTopResult;

import io.reactivex.Observable;

/** Adds or removes a top-10 fund from the public watchlist. */
public class PublicTopPresenter extends BasePresenter<PublicTopView> {

    /** add true picks the fund, false throws it out; the view hears of it once the server agrees. */
    public void toggleFavorite(Boolean add, PublicEarningTopResult item) {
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
                getView().onRequestError(response.code, "/api/v1/fundinfo/choice", response.message);
            }
        });
    }
}
