/*
 * logout runs the server call on the io scheduler and delivers the result to the callback on the
 * main thread. It does not call clearSession, so the caller decides from the result whether to
 * forget the session locally. clearSession is static and synchronous: it writes the login flag,
 * calls FingerprintVerifier.reset and posts a ClearInfoEvent on the greenrobot default bus for
 * that event's subscribers.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.bean.event.ClearInfoEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signing out: asks the server to end the session, then (clearSession) forgets it locally.
 */
public class AccountManager {

    /** result is 1 when the server ended the session, otherwise its code (0 for no answer). */
    public interface LogoutCallback {
        void onResult(int result, String msg);
    }

    public static AccountManager instance;

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void logout(Context context, final LogoutCallback callback) {
        // The subscription is not kept, so nothing here can cancel the request once started.
        ApiClient.getFundService().rxAuthLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<com.fenmero.rice.android.api.entity.login.SmsVerification>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<com.fenmero.rice.android.api.entity.login.SmsVerification> response) {
                        // Success code 0 becomes 1, which leaves 0 free for a call that got no
                        // answer; a server code of 7 passes through as 7 with the server's
                        // message.
                        callback.onResult(response.code == 0 ? 1 : response.code, response.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures both give 0, with the throwable's message,
                        // which can be null.
                        callback.onResult(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Marks the user signed out on this device, resets the watchlist's login state and tells the screens. */
    public static void clearSession() {
        // The local flag is cleared before the event is posted, so subscribers already see the
        // user signed out.
        AppPreferences.setLogin(false);
        FingerprintVerifier.reset();
        EventBus.getDefault().post(new ClearInfoEvent());
    }
}
