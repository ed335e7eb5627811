/*
 * Exposes a value-holding flow through further flow interfaces. collect and getValue are forwarded
 * to the wrapped source, while fuse builds a fused flow from this wrapper with the given context,
 * capacity and overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class DelegatingFlow<T>
implements ValueFlow<T>,
ConfigurableFlow,
FlowSource<T> {
    public final JobHandle scope;
    public final ValueFlow<T> source;

    @SuppressWarnings("unchecked")
    public DelegatingFlow(ValueFlow<? extends T> source, JobHandle scope) {
        this.scope = scope;
        this.source = (ValueFlow<T>) source;
    }

    @Override
    public Object collect(ValueCollector collector, CoroutineCallback callback) {
        return this.source.collect(collector, callback);
    }

    @Override
    public ConfigurableFlow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowOperators.fuse(this, context, capacity, onBufferOverflow);
    }

    @Override
    public T getValue() {
        return this.source.getValue();
    }
}
