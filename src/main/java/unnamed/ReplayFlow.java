package unnamed;

import java.util.List;

/**
 * A flow that can also return its elements directly as a list.
 */
public interface ReplayFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<?> continuation);

    List<T> getElements();
}
