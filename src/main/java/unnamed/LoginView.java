/*
 * Implemented by the password-login screen and called by LoginPresenter; the tag comes back
 * unchanged, so one view can tell its requests apart.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.login.LoginPass;

/**
 * View of the old password login: the login answer by tag (1 signed in, 0 refused), a request that
 * failed to get an answer, and the protocol links.
 */
public interface LoginView extends BaseView {
    void onLoginResult(int login_status, ApiResponse<LoginPass> data, String tag);

    void onError(int status, String msg, String tag);

    void showProtocol(UserLoginRegisterProtocol data);
}
