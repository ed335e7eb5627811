/*
 * Each request method builds its call from getFundService and passes it through request. request
 * reports a response to onResult with 1 for success and 0 otherwise, or an error to onFailure with
 * 4. Both carry the caller's tag, so one view can tell the answers apart. The handler drives a
 * count-down on the main thread independently of the requests, and detach clears it before the
 * view goes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenmero.rice.android.api.body.identification.AccountAuth;
import com.fenmero.rice.android.api.body.identification.AccountOpen;
import com.fenmero.rice.android.api.body.identification.BankAccount;

import io.reactivex.Observable;

/**
 * Bank-card binding: the banks on offer, the bank of a card number, the user's states and
 * details, the code sent to the reserved phone (with its 60-second resend count-down, message 11
 * of handler, arg1 the view's id), and the binding itself.
 */
public class BindBankPresenter extends BasePresenter<BindBankView> {
    static final int COUNTDOWN = 11;
    static final int SECONDS = 60;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNTDOWN) {
                // A first message with arg2 0 and no started flag begins at 60. Later messages
                // carry the flag, so one at 0 shows 0 and stops. Sending COUNTDOWN with arg1 as
                // the view id shows 60, 59 and so on down to 0, one second apart.
                int left = msg.arg2 == 0 && !msg.getData().getBoolean("started") ? SECONDS : msg.arg2;
                getView().onTick(String.valueOf(left), msg.arg1);
                if (left > 0) {
                    Message next = obtainMessage(COUNTDOWN, msg.arg1, left - 1);
                    next.getData().putBoolean("started", true);
                    sendMessageDelayed(next, 1000);
                }
            }
        }
    };

    public void getSuperBanks(String tag) {
        request(getFundService().rxSuperBank(), tag);
    }

    public void getBankType(String cardNumber, String tag) {
        BankAccount account = new BankAccount();
        account.setBank_account(cardNumber);
        request(getFundService().rxBankCardVerify(account), tag);
    }

    public void sendSecurityCode(AccountAuth auth, String tag) {
        request(getFundService().rxBankAccountAuth(auth), tag);
    }

    public void getIdentificationStates(String tag) {
        request(getFundService().rxCertStates(), tag);
    }

    public void getAccountQualifyStatus(String tag) {
        request(getFundService().rxGetUserInfo(), tag);
    }

    public void getBankBindAlert(String tag) {
        request(getFundService().rxBankBindAlert(), tag);
    }

    public void bindBankCard(AccountOpen open, String tag) {
        request(getFundService().rxBankAccountOpen(open), tag);
    }

    @Override
    public void detach() {
        // Removes pending ticks so none of them calls getView after the view is detached.
        handler.removeCallbacksAndMessages(null);
        super.detach();
    }

    private <T> void request(Observable<ApiResponse<T>> call, final String tag) {
        subscribe(call, new RxObserver<ApiResponse<T>>() {
            @Override
            public void onNext(ApiResponse<T> response) {
                getView().onResult(response.isSuccess() ? 1 : 0, response, tag);
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailure(4, e.getMessage(), tag);
            }
        });
    }
}
