/*
 * The handler sits in a public field set from outside; getHandler reads it from the given owner
 * and gives null until it is set.
 */
package unnamed;

/**
 * Owner of the handler that RequestDispatchTask prepares, then inserts or updates through.
 */
public class DispatchService {
    public Handler handler;

    public static Handler getHandler(DispatchService owner) {
        return owner.handler;
    }

    public interface Handler {
        void prepare();

        void insert(PendingRequest request);

        void update(PendingRequest request);
    }
}
