/*
 * Fetches the registration protocol for the view and requests an SMS code through the fund
 * service.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.login.SmsVerification;

/** Register step 1: the protocol links, and a code request of a business type for a phone. */
public class RegisterFistPresenter extends BasePresenter<RegisterFistView> {

    public void request(final String requestName) {
        subscribe(getFundService().getUserLoginRegisterProtocol(), new ApiCallback<UserLoginRegisterProtocol>() {
            @Override
            public void onResponse(ApiResponse<UserLoginRegisterProtocol> response) {
                // A failed response and a thrown error both show the protocol as null, so the view
                // must handle null.
                getView().showRegisterProtocol(response.isSuccess() ? response.data : null);
            }

            @Override
            public void onError(Throwable e) {
                getView().showRegisterProtocol(null);
            }
        });
    }

    /** Asks for a code of the business type for the phone; only a failed request reaches the view. */
    public void sendRequest(String businessType, String phone, String ticket, final String requestName) {
        // businessType must be a decimal integer string, or Integer.parseInt throws before any
        // request is sent. Success is not reported; errors arrive with code 0 and the caller's
        // requestName.
        subscribe(getFundService().rxAuthCode(phone, Integer.parseInt(businessType), ticket, 6, null), new ApiCallback<SmsVerification>() {
            @Override
            public void onError(Throwable e) {
                getView().onRequestError(0, e.getMessage(), requestName);
            }
        });
    }
}
