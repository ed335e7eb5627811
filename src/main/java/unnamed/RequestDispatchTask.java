/*
 * Prepares the owner's handler, then writes the pending request through it: insert when the
 * request's content value is null, update otherwise. The handler is fetched from the owner on each
 * call.
 */
package unnamed;

public final class RequestDispatchTask
implements Runnable {
    public final PendingRequest request;
    public final DispatchService owner;

    public RequestDispatchTask(DispatchService owner, PendingRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        DispatchService.getHandler(this.owner).prepare();
        if (this.request.content.getValue() == null) {
            DispatchService.getHandler(this.owner).insert(this.request);
        } else {
            DispatchService.getHandler(this.owner).update(this.request);
        }
    }
}
