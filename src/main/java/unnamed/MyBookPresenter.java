/*
 * One request: success, failure and error all reach MyBookView with the caller's flag, and
 * ApiCallback decides which of the first two runs.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;

/** Loads the signed-in user's bookings ("getUserSubscriptionOrders"). */
public class MyBookPresenter extends BasePresenter<MyBookView> {

    public void request(final String flag) {
        subscribe(getFundService().rxUserSubscriptionOrders(), new ApiCallback<SubscriptionOrders>() {
            @Override
            public void onSuccess(ApiResponse<SubscriptionOrders> response) {
                getView().onSuccess(1, response, flag);
            }

            @Override
            public void onFailure(ApiResponse<SubscriptionOrders> response) {
                // A refused answer passes on the server's own code and message.
                getView().onFailure(response.code, response.message, flag);
            }

            @Override
            public void onError(Throwable e) {
                // -1 stands for a thrown error, and the exception's message goes along.
                getView().onFailure(-1, e.getMessage(), flag);
            }
        });
    }
}
