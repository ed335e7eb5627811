package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one API call: the envelope goes to onSuccess unless onNext is overridden; errors and
 * completion are ignored unless overridden.
 */
public abstract class ApiCallback<T> extends DisposableObserver<ApiResponse<T>> {

    @Override
    public void onNext(ApiResponse<T> response) {
        onSuccess(response);
    }

    public void onSuccess(ApiResponse<T> response) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
