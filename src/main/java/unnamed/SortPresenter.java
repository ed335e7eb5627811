/*
 * Turns the ordered product list into one upload body grouped by index name and sends it through
 * the fund service. The outcome goes to the view as code 1 or 2.
 */
package unnamed;

import com.fenmero.rice.android.api.body.UploadSelfSortBody;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Submits a watchlist order: each product goes under its group (index_name) with its place in the
 * list and whether it is pinned (its id among topIds).
 */
public class SortPresenter extends BasePresenter<SortView> {

    @SuppressWarnings("unchecked")
    public void sortProducts(List<OptionalProductEnty> products, List<String> topIds) {
        UploadSelfSortBody body = new UploadSelfSortBody();
        body.fund = new HashMap<>();
        for (int i = 0; i < products.size(); i++) {
            OptionalProductEnty product = products.get(i);
            UploadSelfSortBody.SelfSortEntity entity = new UploadSelfSortBody.SelfSortEntity();
            // index is the place in the whole list, not within the group: for groups X, Y, X the
            // two X entries get 0 and 2.
            entity.index = i;
            entity.product_code = product.getProduct_id();
            // contains scans the whole of topIds once for each product.
            entity.is_top = topIds.contains(product.getProduct_id());
            // A group's list is created when its name first appears, so order inside each group
            // follows the product list.
            if (!body.fund.containsKey(product.getIndex_name())) {
                body.fund.put(product.getIndex_name(), new ArrayList<UploadSelfSortBody.SelfSortEntity>());
            }
            body.fund.get(product.getIndex_name()).add(entity);
        }
        subscribe(getFundService().uploadSelfSort(body), new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                getView().onSubmitResult(1, response.message, response.message);
            }

            @Override
            public void onFailure(ApiResponse response) {
                getView().onSubmitResult(2, response.message, response.message);
            }

            @Override
            public void onError(Throwable e) {
                // On an error the user sees the network message, and the exception's message is
                // kept for debugging.
                getView().onSubmitResult(2, ResUtils.getString(com.solnotor.gslicai.R.string.str_net_work_exception), e.getMessage());
            }
        });
    }
}
