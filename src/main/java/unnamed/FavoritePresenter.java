/*
 * Sends the private-watchlist requests through the presenter's subscribe helper and forwards each
 * answer to the attached FavoriteView. Every server failure goes to onError with the response's
 * code and message and a null third argument. The row-based calls carry their position unchanged
 * into the success callback, so the view can update that row without searching for it.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.api.entity.favorite.FavoriteQueryResult;

/**
 * The private-fund watchlist's requests: the favourite lists, removal, and the subscription to a
 * product's news. Each success reports the row position it was asked for.
 */
public class FavoritePresenter extends BasePresenter<FavoriteView> {

    public void loadFavorites(Context context) {
        // The whole response is passed on, not just its data, so the view can also read its code.
        subscribe(getFundService().rxQueryFavorites(), new ApiCallback<FavoriteQueryResult>() {
            @Override
            public void onSuccess(ApiResponse<FavoriteQueryResult> response) {
                getView().onQueryResult(response);
            }

            @Override
            public void onFailure(ApiResponse<FavoriteQueryResult> response) {
                getView().onError(response.code, response.message, null);
            }
        });
    }

    public void removeFavorite(String productId, String indexName, final int position) {
        subscribe(getFundService().rxThrowFavorite(productId, indexName), new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                getView().onRemoveSuccess(position);
            }

            @Override
            public void onFailure(ApiResponse response) {
                getView().onError(response.code, response.message, null);
            }
        });
    }

    /**
     * This method shares the name subscribe with the two-argument helper it calls, and differs
     * from it only by taking Strings and a position. Inside, the two-argument call goes to the
     * helper that takes the request and the callback, not back into this method.
     */
    public void subscribe(String productId, String indexName, final int position) {
        subscribe(getFundService().rxSubscribe(productId, indexName), new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                getView().onSubscribeSuccess(position);
            }

            @Override
            public void onFailure(ApiResponse response) {
                getView().onError(response.code, response.message, null);
            }
        });
    }

    public void unsubscribe(String productId, String indexName, final int position) {
        subscribe(getFundService().rxUnSubscribe(productId, indexName), new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                getView().onUnsubscribeSuccess(position);
            }

            @Override
            public void onFailure(ApiResponse response) {
                getView().onError(response.code, response.message, null);
            }
        });
    }
}
