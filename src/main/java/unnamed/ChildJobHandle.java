/*
 * Links a cancellable continuation to the job it is attached to: cancelWith passes a cause to the
 * job's childCancelled, and invoke casts its argument to Throwable and tells the continuation that
 * this job was cancelled.
 */
package unnamed;

public final class ChildJobHandle extends JobNode implements ChildHandle {
  public final CancellableContinuation continuation;

  public ChildJobHandle(CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public boolean cancelWith(Throwable cause) {
    return getJob().childCancelled(cause);
  }

  @Override
  public void onCancel(Throwable cause) {
    this.continuation.parentCancelled(getJob());
  }

  @Override
  public Job getParent() {
    return getJob();
  }

  @Override
  public Object invoke(Object value) {
    this.onCancel((Throwable) value);
    return Unit.INSTANCE;
  }
}
