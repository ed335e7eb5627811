/*
 * Callbacks PublicTopPresenter calls: the fund code after a successful add or remove, or the
 * request error.
 */
package unnamed;

/** The public-fund top-10 by sales: favourite changes and request errors. */
public interface PublicTopView extends BaseView {
    void onFavoriteAdded(String fund_code);

    void onFavoriteRemoved(String fund_code);

    void onRequestError(int requestType, String url, String message);
}
