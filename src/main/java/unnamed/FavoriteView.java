/*
 * The callbacks FavoritePresenter makes on success or failure; on every error the presenter passes
 * null for barType.
 */
package unnamed;

/** What FavoritePresenter reports to the private-fund watchlist. Positions are the rows' in the list. */
public interface FavoriteView extends BaseView {
    void onQueryResult(ApiResponse response);

    void onRemoveSuccess(int position);

    void onSubscribeSuccess(int position);

    void onUnsubscribeSuccess(int position);

    void onError(int stateCode, String desc, String barType);
}
