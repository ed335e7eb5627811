/*
 * Presenter for the password login, talking to the backend through getFundService and reporting to
 * LoginView. Each request is handed to subscribe with an ApiCallback, whose methods call the
 * attached view. The login flag in AppPreferences is set before the view hears of a successful
 * login, and the tag passed to login comes back with its answer.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.login.LoginPass;

/** The old password login: signs in with phone and password, and loads the protocol links. */
public class LoginPresenter extends BasePresenter<LoginView> {

    public void requestProtocol(Context context, String tag) {
        subscribe(getFundService().getUserLoginRegisterProtocol(), new ApiCallback<UserLoginRegisterProtocol>() {
            @Override
            public void onResponse(ApiResponse<UserLoginRegisterProtocol> response) {
                // A failed answer reaches the view as null, the same as a network error, so the
                // view has one case for no links.
                getView().showProtocol(response.isSuccess() ? response.data : null);
            }

            @Override
            public void onError(Throwable e) {
                getView().showProtocol(null);
            }
        });
    }

    /** Code 0 signs in (1 to the view, and the app is marked signed in); any other code is 0. */
    public void login(Context context, String phone, String password, final String tag) {
        subscribe(getFundService().rxLoginPassword(new LoginPassword(phone, password)), new ApiCallback<LoginPass>() {
            @Override
            public void onResponse(ApiResponse<LoginPass> response) {
                if (response.isSuccess()) {
                    AppPreferences.setLogin(true);
                }
                getView().onLoginResult(response.isSuccess() ? 1 : 0, response, tag);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(0, e.getMessage(), tag);
            }
        });
    }
}
