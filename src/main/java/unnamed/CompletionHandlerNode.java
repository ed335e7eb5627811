/*
 * Abstract base for completion handlers that are both lock-free list nodes and one-argument
 * functions taking a throwable.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CompletionHandlerNode extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void handle(Throwable th);
}
