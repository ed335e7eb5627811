/*
 * Contract through which the bookings screen receives its request results, each tagged with a task
 * id and a flag.
 */
package unnamed;

/** View of the bookings screen: onSuccess with task id 1 and the envelope, onFailure with the failing code. */
public interface MyBookView extends BaseView {
    void onSuccess(int taskId, ApiResponse response, String flag);

    void onFailure(int taskId, String message, String flag);
}
