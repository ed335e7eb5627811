package unnamed;

import io.reactivex.Observer;

/**
 * Drain support for queue-based consumers.
 *
 * @param <T> the input value type
 * @param <U> the output value type
 */
public interface QueueDrain<T, U> {

    boolean isCancelled();

    boolean isDone();

    /**
     * Hands one value to the observer, converting from input type T to output type U.
     */
    void accept(Observer<? super U> observer, T v);

    Throwable getError();

    int leave(int i);
}
