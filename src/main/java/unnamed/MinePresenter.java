/*
 * Each load method passes one backend call to load, which maps the answer's code to an event
 * number and calls MineView with the caller's tag. requestEmailConfirmList instead chains three
 * calls and gathers the ones to show, storing them in emailConfirmList and handing them to the
 * view.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.EmailConfirmModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads the Mine tab's data: assets, planner, activities, public-fund assets, bookings, membership
 * and the email/return-visit confirmations waiting for the user.
 */
public class MinePresenter extends BasePresenter<MineView> {
    /** The stand-in's and the app's code for a call that needs a login. */
    public static final int CODE_NOT_LOGGED_IN = 1004;

    /**
     * Replaced, not added to, on each completed requestEmailConfirmList; empty until then.
     */
    public List<EmailConfirmModel> emailConfirmList = new ArrayList<>();

    public List<EmailConfirmModel> getEmailConfirmList() {
        return emailConfirmList;
    }

    public void loadUserAsset(String tag) {
        load(getFundService().rxUserAsset(), tag, false);
    }

    public void loadCfgInfo(String tag) {
        load(getFundService().rxUserCfgInfo(), tag, false);
    }

    public void loadLoginWithoutStates(String tag) {
        load(getFundService().rxLoginWithoutStates(), tag, false);
    }

    public void loadPublicPlacementAsset(String tag) {
        load(getFundService().getPublicPAsset(), tag, false);
    }

    public void loadSubscriptionOrders(String tag) {
        load(getFundService().rxUserSubscriptionOrders(), tag, false);
    }

    /** Only a successful answer reaches the view: the tab reads the level straight from it. */
    public void loadMemberInfo(String tag) {
        load(getFundService().rxMemberInfo(), tag, true);
    }

    private <T> void load(Observable<ApiResponse<T>> call, String tag, boolean successOnly) {
        subscribe(call, new ApiCallback<T>() {
            @Override
            public void onNext(ApiResponse<T> response) {
                // Code 0 gives 1, CODE_NOT_LOGGED_IN gives 6, any other code 2: a code of 500
                // reaches the view as event 2, unless successOnly drops it.
                int event = response.code == 0 ? 1 : response.code == CODE_NOT_LOGGED_IN ? 6 : 2;
                if (event == 1 || !successOnly) {
                    getView().onApiResponse(event, response, tag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request always reports event 0 with the exception's message.
                getView().onRequestError(0, e.getMessage(), tag);
            }
        });
    }

    /**
     * Asks for the three confirmations (bill email, disclosure email, suitability return visit)
     * one after the other, keeps those whose popup flag is "1", and shows them in that order.
     */
    public void requestEmailConfirmList() {
        // Collected locally and published only in onComplete, so the view sees the whole list
        // once.
        List<EmailConfirmModel> found = new ArrayList<>();
        // concat subscribes to each call only after the previous one completes, which keeps the
        // dialog order fixed.
        Observable<ApiResponse<EmailConfirmModel>> all = Observable.concat(getFundService().getBillEmailConfirmInfo(),
                getFundService().getInfoDisclosureEmailConfirmInfo("email"), getFundService().getSuitableVisitInfo());
        subscribe(all, new ApiCallback<EmailConfirmModel>() {
            @Override
            public void onNext(ApiResponse<EmailConfirmModel> response) {
                // A non-zero code, no data or any popup value other than "1" leaves that
                // confirmation out.
                if (response.code == 0 && response.data != null && "1".equals(response.data.getPopup())) {
                    found.add(response.data);
                }
            }

            @Override
            public void onComplete() {
                emailConfirmList = found;
                getView().showConfirmDialogs(found);
            }
        });
    }
}
