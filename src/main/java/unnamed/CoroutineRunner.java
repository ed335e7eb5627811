/*
 * Builds an unintercepted continuation for the block at construction, with this object as both
 * receiver and completion, and starts it cancellably only when onStart is called.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public final class CoroutineRunner extends StandaloneCoroutine
{
    public final Continuation<Unit> continuation;

    public CoroutineRunner(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block)
    {
        super(coroutineContext, false);
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart()
    {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
