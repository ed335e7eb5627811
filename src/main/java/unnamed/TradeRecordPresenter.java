/*
 * Presenter that sends the trade-record request through the base class's subscribe and fund
 * service, and maps both outcomes onto TradeRecordView.
 */
package unnamed;

import com.fenmero.rice.android.api.body.TradeRecordBody;
import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;

/** Loads the signed-in user's trade records of one state ("" for all) and answers under the caller's tag. */
public class TradeRecordPresenter extends BasePresenter<TradeRecordView> {

    public void requestTradeRecord(String state, final String tag) {
        subscribe(getFundService().rxUserTradeRecord(new TradeRecordBody(state)), new ApiCallback<TradeRecordBean>() {
            @Override
            public void onResponse(ApiResponse<TradeRecordBean> response) {
                // A success is reported as 1 whatever the envelope's own code is; the caller's tag
                // only rides along with the answer.
                getView().onResult(response.isSuccess() ? 1 : response.code, response, tag);
            }

            @Override
            public void onError(Throwable e) {
                // Failures carry -1 and the exception's simple class name, but no tag.
                getView().onError(-1, e.getMessage(), e.getClass().getSimpleName());
            }
        });
    }
}
