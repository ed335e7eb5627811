/*
 * Loads the user's asset summary from the fund service and routes the outcome to the attached
 * AssetView: the data on success, the response code and message on a failed response, and the
 * throwable's message with code 0 on an error.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.fenmero.rice.android.api.entity.mine.UserAsset;

public class AssetPresenter extends BasePresenter<AssetView> {
    @SuppressLint("CheckResult")
    public void fetchUserAssets() {
        subscribe(getFundService().rxUserAsset(), new ApiCallback<UserAsset>() {
            @Override
            public void onSuccess(ApiResponse<UserAsset> response) {
                AssetPresenter.this.getView().showAsset(response.data);
            }

            @Override
            public void onFailure(ApiResponse<UserAsset> response) {
                // The message is passed twice, filling both text arguments of onLoadError.
                AssetPresenter.this.getView().onLoadError(response.code, response.message, response.message);
            }

            @Override
            public void onError(Throwable e) {
                AssetPresenter.this.getView().onLoadError(0, e.getMessage(), e.getMessage());
            }
        });
    }
}
