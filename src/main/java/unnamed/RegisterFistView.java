/*
 * Callbacks RegisterFistPresenter calls: a null protocol when loading fails, and code-request
 * errors with code 0 and requestName.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;

/** View of the register phone step: a request that failed to get an answer, the protocol links. */
public interface RegisterFistView extends BaseView {
    void onRequestError(int errCode, String errTitle, String requestName);

    void showRegisterProtocol(UserLoginRegisterProtocol protocol);
}
