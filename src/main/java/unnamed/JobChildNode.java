/*
 * Base for nodes attached to a job: the job must be given through setJob before getJob, dispose or
 * toString, which otherwise throw an uninitialized-property error; dispose removes this node from
 * that job.
 */
package unnamed;

public abstract class JobChildNode extends CancelHandler implements DisposableHandle, Incomplete {
   public BaseJob job;

   public final BaseJob getJob() {
      BaseJob job = this.job;
      if (job != null) {
         return job;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("job");
         return null;
      }
   }

   public final void setJob(BaseJob job) {
      this.job = job;
   }

   @Override
   public boolean isActive() {
      // Every node reports itself active and has no list of its own.
      return true;
   }

   @Override
   public NodeList getList() {
      return null;
   }

   @Override
   public void dispose() {
      this.getJob().removeNode(this);
   }

   @Override
   public String toString() {
      return DebugUtils.classSimpleName(this) + "@" + DebugUtils.hexAddress(this) + "[job@" + DebugUtils.hexAddress(this.getJob()) + "]";
   }
}
