package unnamed;

/**
 * An observer for one backend request whose answer is the envelope ApiResponse of T.
 */
public abstract class ApiObserver<T> extends RxObserver<ApiResponse<T>> {
}
