/*
 * Runs the register code step. Every network call is subscribed with one shared callback, which
 * turns the server code into 1, 6 or 0 and hands it to the view with the caller's request code, so
 * a single view method can tell all the answers apart. A main-thread handler keeps two separate
 * countdowns, one per message what, each stored in its own field. A message with arg2 0 starts a
 * countdown, and each tick posts the next tick one second later until the count reaches zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenmero.rice.android.api.body.login.AuthCode;

/**
 * Register step 2: sends the SMS or voice code after the slide check, checks the typed code, and
 * runs the resend countdowns (message 11 for SMS, 12 for voice; arg1 is the view showing it).
 */
public class RegisterTwoPresenter extends BasePresenter<RegisterTwoView> {
    /** Seconds left before a new SMS / voice code: 60 not started, 0 finished. */
    public int reacquireCountdown = 60;
    /**
     * Follows the same rule for the voice code: 60 before the first start, then 59 down to 0 as
     * the ticks run.
     */
    public int voiceCountdown = 60;

    /**
     * Bound to the main looper, so showCountdown and the field writes always run on the UI thread
     * and need no locking.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg2 0 starts a countdown (from 60, or from where a carried-over one stands), 1 ticks it
            int left = msg.what == 11 ? reacquireCountdown : voiceCountdown;
            if (msg.arg2 == 0) {
                // Pending ticks of the same what are dropped before a restart; without this, two
                // tick chains would both decrement the field, and the count would fall twice a
                // second.
                removeMessages(msg.what);
                // A finished count (0) or a never-started one (60) restarts at 60 and shows 59. A
                // carried-over count of 30 goes on from there and shows 29.
                if (left <= 0 || left > 60) {
                    left = 60;
                }
            }
            left--;
            if (msg.what == 11) {
                reacquireCountdown = left;
            } else {
                voiceCountdown = left;
            }
            // At 0 the view gets an empty string in place of a number, and no next tick is posted,
            // so the chain ends on this message.
            getView().showCountdown(left > 0 ? String.valueOf(left) : "", msg.arg1);
            if (left > 0) {
                sendMessageDelayed(obtainMessage(msg.what, msg.arg1, 1), 1000);
            }
        }
    };

    public void loadProtocol(String requestCode) {
        subscribe(getFundService().getUserLoginRegisterProtocol(), new ApiCallback<com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol>() {
            @Override
            public void onResponse(ApiResponse<com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol> response) {
                // without links the view falls back to its default protocol
                getView().showRegisterProtocol(response.isSuccess() ? response.data : null);
            }

            @Override
            public void onError(Throwable e) {
                getView().showRegisterProtocol(null);
            }
        });
    }

    public void sendSmsCode(String businessType, String phone, String slidingCode, String randomToken, String requestCode) {
        // businessType goes through Integer.parseInt, so a non-numeric string throws here and no
        // request is sent.
        subscribe(getFundService().rxAuthCode(phone, Integer.parseInt(businessType), slidingCode, 6, null), callback(requestCode));
    }

    public void sendVoiceCode(String businessType, String phone, String slidingCode, String randomToken, String requestCode) {
        subscribe(getFundService().rxAuthVoiceCode(phone, Integer.parseInt(businessType), null, slidingCode, randomToken, 6, null), callback(requestCode));
    }

    /** The same code goes as code and verify_code, as the app's code login sends it. */
    public void verifySmsCode(String businessType, String phone, String code, String requestCode) {
        // Integer.parseInt throws on a non-numeric businessType before the code is sent.
        subscribe(getFundService().rxAuthSMSCode(new AuthCode(phone, Integer.parseInt(businessType), code, code)), callback(requestCode));
    }

    public void fetchLoginState(String requestCode) {
        subscribe(getFundService().rxLoginState(), callback(requestCode));
    }

    /** The slide captcha's settings; on success the view opens the slide dialog again. */
    public void requestSlideCheck(String requestCode) {
        subscribe(getFundService().rxAuthTSLideJs(), callback(requestCode));
    }

    /** 0 is done (1 to the view); 1001 is a registered phone signed in by the code (6); else 0. */
    private <E> ApiCallback<E> callback(final String requestCode) {
        return new ApiCallback<E>() {
            @Override
            public void onResponse(ApiResponse<E> response) {
                // For example, server code 0 reaches the view as 1, code 1001 as 6, and any other
                // code, such as 5, as 0. The full response is passed along so the view can read
                // its message.
                getView().onRequestResult(response.code == 0 ? 1 : response.code == 1001 ? 6 : 0, response, requestCode);
            }

            @Override
            public void onError(Throwable e) {
                // A failed call always reports type 0 with the exception's message, which can be
                // null.
                getView().onRequestError(0, e.getMessage(), requestCode);
            }
        };
    }
}
