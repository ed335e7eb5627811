/*
 * Implements a channel that buffers at most one element. A send either hands the element straight
 * to a waiting receiver or overwrites the single buffered value, and a poll takes that value and
 * leaves the buffer empty. The lock field guards both value and the receiver queue inherited from
 * AbstractChannel, so enqueueing receivers, offering, polling and cancelling all take it. A value
 * pushed out by an overwrite or by cancellation goes to the onUndeliveredElement callback, and an
 * exception from that callback reaches the caller.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public class ConflatedChannel<E> extends AbstractChannel<E> {
    //操作缓冲数据 value 的锁
    public final ReentrantLock lock = new ReentrantLock();
    //缓冲区数据，初始值为 EMPTY
    public Object value = ChannelTokens.EMPTY;

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public boolean enqueueReceiveInternal(ReceiveNode<? super E> node) {
        // Receivers are queued under the same lock that offerInternal holds while it searches the
        // queue, so the two cannot interleave.
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return super.enqueueReceiveInternal(node);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return value == ChannelTokens.EMPTY;
    }

    /**
     * 清空缓冲数据，被替换的数据投递失败时抛出异常
     */
    @Override
    public void onCancelIdempotent(boolean z) {
        ReentrantLock lock = this.lock;
        lock.lock();
        UndeliveredElementException replacedValue;
        try {
            replacedValue = replaceValue(ChannelTokens.EMPTY);
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
        // The base cancellation runs before the callback exception, if any, is rethrown, so a
        // failing callback does not skip it.
        super.onCancelIdempotent(z);
        if (replacedValue != null) {
            throw replacedValue;
        }
    }

    /**
     * 取出缓冲数据并把 value 重置为 EMPTY；没有数据时返回关闭状态或 POLL_FAILED
     */
    @Override
    public Object pollInternal() {
        ReentrantLock lock = this.lock;
        lock.lock();

        Object result;
        try {
            result = this.value;
            SymbolToken empty = ChannelTokens.EMPTY;
            if (result != empty) {
                value = empty;
                Unit unit = Unit.INSTANCE;
            } else {
                // When nothing is buffered, a closed-for-send token takes precedence over
                // POLL_FAILED, so a poll on a closed, empty channel reports the close.
                Object closed = getClosedForSend();
                if (closed == null) {
                    closed = ChannelTokens.POLL_FAILED;
                }

                return closed;
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        // Reporting the buffer as never full means a send on an open channel does not suspend: it
        // either hands off the element or overwrites the buffered one.
        return false;
    }

    /**
     * 用新值替换缓冲数据；被替换的旧数据交给投递失败回调，返回回调中产生的异常
     */
    public final UndeliveredElementException replaceValue(Object newValue) {
        // Each caller in this class holds lock. The EMPTY placeholder is never reported as
        // undelivered. The exception is returned rather than thrown so the caller chooses when to
        // throw it.
        UndeliveredElementException undeliveredElementException = null;
        Object currentValue = value;
        SymbolToken placeholder = ChannelTokens.EMPTY;
        if (currentValue != placeholder) {
            Function1<E, Unit> callback = onUndeliveredElement;
            if (callback != null) {
                undeliveredElementException = OnUndeliveredElementKt.callUndeliveredElementCatchingException(callback, currentValue, null);
            }
        }

        value = newValue;
        return undeliveredElementException;
    }

    @Override
    public String getBufferDebugString() {
        return "(value=" + value + ")";
    }

    /**
     * 有等待中的接收者时直接交给它，否则用新值替换缓冲数据
     */
    @Override
    public Object offerInternal(E element) {
        ReceiveOrClosedNode<E> receive = null;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            Object closed = getClosedForSend();
            if (closed != null) {
                return closed;
            }
            // The receiver queue is searched only when nothing is buffered; otherwise the new
            // element simply replaces the buffered value.
            if (this.value == ChannelTokens.EMPTY) {
                while (true) {
                    receive = takeFirstReceiveOrPeekClosed();
                    if (receive == null) {
                        break;
                    }
                    // A closed node at the head becomes the offer result instead of the element
                    // being buffered.
                    if (receive instanceof ClosedNode) {
                        return receive;
                    }
                    // A null token means this receiver could not be resumed, so the loop drops it
                    // and tries the next one. A non-null token claims the receiver for this
                    // element.
                    SymbolToken prepared = receive.tryResumeReceive(element, null);
                    if (prepared != null) {
                        if (DebugFlags.assertionsEnabled()) {
                            if (!(prepared == ResumeTokens.RESUME_TOKEN)) {
                                throw new AssertionError();
                            }
                        }
                        break;
                    }
                }
            }
            if (receive == null) {
                // The exception is thrown inside try, so finally still releases the lock.
                UndeliveredElementException replacedValue = replaceValue(element);
                if (replacedValue != null) {
                    throw replacedValue;
                }

                return ChannelTokens.OFFER_SUCCESS;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        // The claimed receiver is completed outside the lock, after tryResumeReceive reserved it.
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }
}
