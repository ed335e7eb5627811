/*
 * Tracks one collector's slot in a SharedFlowImpl. index is -1 while the slot is free and holds
 * the collector's position once allocated. allocateLocked claims a free slot with the flow's new
 * collector index. freeLocked resets the slot and returns the continuations that come back from
 * the flow's index update.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SubscriptionSlot extends SharedFlowSlotBase<SharedFlowImpl<?>> {
    public long index = -1;  // -1 when not subscribed, >=0 when subscribed
    public Continuation<? super Unit> continuation;

    /**
     * 已被占用时返回false
     */
    @Override
    public boolean allocateLocked(SharedFlowImpl<?> flow) {
        if (index >= 0) return false; // not free, already allocated
        index = flow.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        return true;
    }

    @Override
    public Continuation<Unit>[] freeLocked(SharedFlowImpl<?> stateFlow) {
        if (DebugFlags.assertionsEnabled()) {
            if (!(index >= 0)) throw new AssertionError();
        }
        final long oldIndex = index;
        index = -1L; // free now
        continuation = null;
        return stateFlow.updateCollectorIndexLocked$kotlinx_coroutines_core(oldIndex);
    }
}
