package unnamed;

public interface SourceEmitter<T> {

    /**
     * Receives the emitter to push values into and may throw any exception.
     */
    void subscribe(ValueEmitter<T> emitter) throws Exception;

}
