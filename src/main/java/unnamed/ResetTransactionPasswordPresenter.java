/*
 * The steps must run in this order: checkIdCard stores the matched ID number, checkVerifyCode
 * stores the token, and resetPassword sends both fields as they stand at that moment. Every call
 * uses the private Callback base, so server refusals appear as error messages and failed calls
 * appear as a network toast. sendCode reads the response code itself, to choose between a fresh
 * countdown, a carried-over countdown and the slide check.
 */
package unnamed;

import com.fenmero.rice.android.api.body.ModifPayPassword;
import com.fenmero.rice.android.api.body.login.AuthCode;
import com.fenmero.rice.android.api.entity.identification.UserStates;
import com.fenmero.rice.android.api.entity.login.SmsVerification;

/**
 * Trade-password reset of the signed-in user: the typed ID number must be the verified identity's
 * (the voucher of the user states, which also give the phone); a code goes to that phone (after a
 * slide check when the server asks for one, 1025) and its check gives a one-time token; the ID
 * number, the token and the new password then reset the trade password.
 */
public class ResetTransactionPasswordPresenter extends BasePresenter<ResetTransactionPasswordView> {
    /** The SMS business type of a reset, as the login-password reset sends it. */
    static final int BUSINESS_TYPE = 2;

    /**
     * Set only when the typed number matches the voucher; it stays null until then.
     */
    private String idCard;
    /**
     * Taken from a successful code check; it stays null until then.
     */
    private String token;

    public void checkIdCard(final String idCard) {
        subscribe(getFundService().rxUserStates(), new Callback<UserStates>() {
            @Override
            public void onSuccess(ApiResponse<UserStates> response) {
                UserStates.IdentityStates identity = response.data.identity_states;
                // Missing identity states, or a missing voucher, lead to a notice asking the user
                // to verify first, not to an error, and nothing is stored.
                if (identity == null || identity.voucher_code == null) {
                    getView().showNotice("请先完成身份认证");
                } else if (!identity.voucher_code.equalsIgnoreCase(idCard)) {
                    getView().showErrorMessage("身份证号码不正确");
                } else {
                    // The outer class is named because the anonymous Callback does not have this
                    // field; the plain name would refer to the parameter.
                    ResetTransactionPasswordPresenter.this.idCard = idCard;
                    getView().showMaskedPhone(response.data.phone_num);
                }
            }
        });
    }

    /** The server knows the phone; scene "tslide" carries the slide check's ticket and random string. */
    public void sendCode(String ticket, String randStr, String scene) {
        subscribe(getFundService().rxAuthCode(BUSINESS_TYPE, "2", ticket, randStr, 6, scene), new Callback<SmsVerification>() {
            @Override
            public void onResponse(ApiResponse<SmsVerification> response) {
                // Code 0 starts the full 60-second wait with a fixed message.
                if (response.code == 0) {
                    getView().startCountdown(60, "验证码已发送");
                } else if (response.code == 1006) {
                    // Code 1006 restarts the wait from the seconds in data.time, with the server's
                    // message; for example, a time of "42" gives a 42-second countdown. A
                    // non-numeric time throws here.
                    getView().startCountdown(Integer.parseInt(response.data.time), response.message);
                } else if (response.code == 1025) {
                    // After the slide check passes, its ticket and random string come back through
                    // sendCode with the scene.
                    getView().showSlideVerifyDialog();
                } else {
                    // Any other code is handled as a refusal and shows the server's message.
                    onFailure(response);
                }
            }
        });
    }

    public void checkVerifyCode(String code) {
        // Only the business type and the code are set; the phone is not in the body.
        AuthCode body = new AuthCode();
        body.setBusiness_type(BUSINESS_TYPE);
        body.setCode(code);
        subscribe(getFundService().rxAuthSMSCode(body), new Callback<SmsVerification>() {
            @Override
            public void onSuccess(ApiResponse<SmsVerification> response) {
                // The token is kept for resetPassword; moving to the password step relies on this
                // being set first.
                token = response.data.token;
                getView().showInputPasswordStep();
            }
        });
    }

    public void resetPassword(String password) {
        // Whatever idCard and token hold is sent, so both earlier steps must have succeeded.
        subscribe(getFundService().modifPayPassword(new ModifPayPassword(idCard, token, password)), new Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                getView().showResetSuccess();
            }
        });
    }

    /** A refusal shows the server's message; a failed call says so. */
    private abstract class Callback<T> extends ApiCallback<T> {
        /**
         * Subclasses override only onSuccess or onResponse; refusals and errors always take these
         * two paths.
         */
        @Override
        public void onFailure(ApiResponse<T> response) {
            getView().showErrorMessage(response.message);
        }

        @Override
        public void onError(Throwable e) {
            getView().showToast("网络异常，请稍后重试");
        }
    }
}
