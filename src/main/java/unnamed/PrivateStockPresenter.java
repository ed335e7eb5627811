/*
 * Loads pages of 20 private-placement stocks with the foreign flag set. refresh(true) restarts at
 * offset 0 and refresh(false) asks for the next page, and every response goes to the view, failed
 * or not.
 */
package unnamed;

import com.fenmero.rice.android.api.body.PrivatePlacementStockBody;
import com.fenmero.rice.android.api.entity.search.ProductResult;

public class PrivateStockPresenter extends BasePresenter<PrivateStockView> {
    /**
     * Count of pages loaded so far, kept between refresh calls; it advances only on a response
     * with code 0 and at least one item.
     */
    public int pageIndex = 0;
    private static final int delta = 20;

    public void refresh(boolean isFresh) {
        pageIndex = isFresh?0:pageIndex;
        PrivatePlacementStockBody body = new PrivatePlacementStockBody();
        body.setNum(delta);
        // Offset counts items, not pages: pageIndex 2 gives offset 40, asking for items 40 to 59.
        int offset = pageIndex*delta;
        body.setOffset(offset);
        body.setIs_foregin(true);
        subscribe(getFundService().rxPrivateStock(body), new ApiCallback<ProductResult>(getView()) {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                if (response.code == 0 && response.data != null && response.data.getItems() != null && response.data.getItems().size()>0) {
                    pageIndex ++;
                }
                PrivateStockPresenter.this.getView().onPrivateStockLoaded(response);
            }
        });
    }
}
