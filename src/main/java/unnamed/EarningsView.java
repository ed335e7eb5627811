/*
 * The whole ApiResponse is passed, not only its data, so the view also sees the response's code
 * and message.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.search.ProductResult;

/** The private-fund list as EarningsPresenter sees it: a page of products, or the load error. */
public interface EarningsView extends BaseView {
    void onProductResult(ApiResponse<ProductResult> result);

    void onLoadError(int code, String message, String detail);
}
