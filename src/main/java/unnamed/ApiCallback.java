/*
 * Turns an RxJava stream of ApiResponse envelopes into hooks: each onNext is split by code, and
 * both terminal events reach onFinish, so cleanup placed there runs whichever way the call ends.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one API call. The envelope goes to onResponse, which hands a success (code 0) to
 * onSuccess and any other code to onFailure. Errors and completion end in onFinish, which does
 * nothing unless overridden.
 * This is also the role called RequestCallback: point those callers here.
 */
public abstract class ApiCallback<T> extends DisposableObserver<ApiResponse<T>> {

    @Override
    public void onNext(ApiResponse<T> response) {
        onResponse(response);
    }

    /**
     * A subclass that overrides this without calling super skips the code check, and onSuccess and
     * onFailure are then never called.
     */
    public void onResponse(ApiResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    public void onSuccess(ApiResponse<T> response) {
    }

    public void onFailure(ApiResponse<T> response) {
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /** The call has ended, whether it completed or failed. */
    public void onFinish() {
    }
}
