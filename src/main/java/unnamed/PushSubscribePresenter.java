/*
 * Sends push-subscription changes and fetches the current subscription state, reporting results to
 * a PushSubscribeView. One busy flag, shared by both requests, lets only one run at a time: a call
 * made while a request is in flight is dropped, not queued. Every success, failure and error path
 * clears the flag. Failures reach the view with code 2 and either the server message or the
 * message of the converted exception.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.fenmero.baselibrary.utils.ExceptionHandle;
import com.fenmero.rice.android.ui.home.msg.model.PushSubscribeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PushSubscribePresenter {
    /**
     * Set just before a request starts and cleared in its callbacks; while it is true, both public
     * methods return at once.
     */
    public boolean busy;
    public PushSubscribeView view;

    public PushSubscribePresenter(PushSubscribeView view) {
        this.view = view;
    }

    @SuppressLint({"CheckResult"})
    public void updatePushStatus(final String type, final boolean enable) {
        if (this.busy) {
            return;
        }
        this.busy = true;

        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the view callbacks and the busy reset happen there.
        ApiClient.getFundService().submitPushSubscribeStatue(type, enable ? "enable" : "disable")
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResponse>() {
                @Override
                public void accept(ApiResponse apiResponse) {
                    // A response that arrives but is not successful still ends the request: the
                    // view gets its message instead of the switched tag.
                    if (apiResponse.isSuccess()) {
                        PushSubscribePresenter.this.view.onTagSwitched(type, enable);
                    } else {
                        PushSubscribePresenter.this.view.onRequestError(2, apiResponse.message, "");
                    }
                    PushSubscribePresenter.this.busy = false;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // Network and parsing failures are converted first so the view always receives
                    // a message string.
                    ExceptionHandle.ResponseThrowable rt = ExceptionHandle.toResponseThrowable(throwable);
                    PushSubscribePresenter.this.view.onRequestError(2, rt.message, "");
                    PushSubscribePresenter.this.busy = false;
                }
            });
    }

    @SuppressLint({"CheckResult"})
    public void syncPushStatus() {
        if (this.busy) {
            return;
        }
        this.busy = true;

        // Goes through ApiClient.request with an ApiCallback, whose onNext and onError play the
        // same parts as the two consumers above.
        ApiClient.request(ApiClient.getFundService().syncSubscribeStatus(), new ApiCallback<PushSubscribeModel>() {
            @Override
            public void onNext(ApiResponse<PushSubscribeModel> response) {
                if (response.isSuccess()) {
                    PushSubscribeModel model = response.data;
                    PushSubscribePresenter.this.view.onSubscribeLoaded(model);
                } else {
                    PushSubscribePresenter.this.view.onRequestError(2, response.message, "");
                }
                // Cleared after the view has been told in both branches, so the next call is
                // accepted.
                PushSubscribePresenter.this.busy = false;
            }

            @Override
            public void onError(Throwable throwable) {
                ExceptionHandle.ResponseThrowable rt = ExceptionHandle.toResponseThrowable(throwable);
                PushSubscribePresenter.this.view.onRequestError(2, rt.message, "");
                PushSubscribePresenter.this.busy = false;
            }
        });
    }
}
