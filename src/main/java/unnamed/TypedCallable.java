package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable whose call() throws no checked exception.
 */
public interface TypedCallable<T> extends Callable<T> {

    @Override
    T call();
}
