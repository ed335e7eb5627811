/*
 * Requests one record's detail by id and passes every server response, success or not, to the view
 * with the caller's tag.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.mine.RecordDetailBean;

/** Loads one trade record's detail and answers under the caller's tag. */
public class RecordDetailPresenter extends BasePresenter<RecordDetailView> {

    public void requestRecordDetail(String id, final String tag) {
        subscribe(getFundService().rxUserRecordDetail(id), new ApiCallback<RecordDetailBean>() {
            @Override
            public void onResponse(ApiResponse<RecordDetailBean> response) {
                // Success is reported as code 1, otherwise as the server's own code.
                getView().onResult(response.isSuccess() ? 1 : response.code, response, tag);
            }

            @Override
            public void onError(Throwable e) {
                // Thrown errors use -1 and the exception's simple class name, without the tag.
                getView().onError(-1, e.getMessage(), e.getClass().getSimpleName());
            }
        });
    }
}
