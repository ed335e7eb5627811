package unnamed;

import io.reactivex.Observable;

/**
 * Supplies an observable of T.
 *
 * @param <T> the value type
 */
public interface ObservableSupplier<T> {

    /**
     * Retrieve the value in an observable form.
     *
     * @return an observable representations of the value
     */
    Observable<T> get();

}
