/*
 * Flow that also exposes its elements as a list, alongside the usual suspending collect.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public interface ReplayFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);

    List<T> getElements();
}
