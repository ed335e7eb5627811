/*
 * Receives every answer of the register code step, keyed by the request code the caller chose. It
 * also receives the protocol links (null when the server gave none) and each tick of the two
 * countdowns.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;

/**
 * View of the register code step: answers by request code (1 done, 6 a registered phone that the
 * code signed in, 0 refused with the server's message), the protocol links, the countdowns.
 */
public interface RegisterTwoView extends BaseView {
    void onRequestResult(int responseCode, ApiResponse apiResponse, String requestCode);

    void onRequestError(int type, String title, String requestCode);

    void showRegisterProtocol(UserLoginRegisterProtocol protocol);

    /**
     * viewId is the arg1 the countdown message carried; the countdown text is empty once the count
     * reaches zero.
     */
    void showCountdown(String countdown, int viewId);
}
