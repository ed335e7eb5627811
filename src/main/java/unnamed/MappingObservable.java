/*
 * Abstract Observable of U that keeps an upstream ObservableSource of T for subclasses.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class MappingObservable<T, U> extends Observable<U> {

    public final ObservableSource<T> source;

    public MappingObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
