package unnamed;

import android.annotation.SuppressLint;

import com.fenmero.rice.android.api.entity.mine.UserAsset;

public class AssetPresenter extends BasePresenter<AssetView> {
    @SuppressLint("CheckResult")
    public void fetchUserAssets() {
        subscribe(getFundService().rxUserAsset(), new ApiCallback<UserAsset>(getView()) {
            @Override
            public void onSuccess(UserAsset userAsset) {
                AssetPresenter.this.getView().showUserAsset(userAsset);
            }
        });
    }
}
