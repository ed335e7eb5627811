/*
 * Gives each ViewModel one lazily created coroutine scope, stored as a tag under a fixed key. The
 * scope combines a SupervisorJob, so a failing child does not cancel its siblings, with the
 * dispatcher from CoroutineDispatchers.getMain().getImmediate().
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;

public final class ViewModelCoroutineScopeKt {
    private static final String JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY";

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        CoroutineScope coroutineScope = (CoroutineScope) viewModel.getTag(JOB_KEY);
        if (coroutineScope != null) {
            return coroutineScope;
        }
        // The value returned here is used rather than the new scope, so whatever was stored under
        // the key is the scope every caller gets.
        Object scope = viewModel.setTagIfAbsent(JOB_KEY,
                new CloseableCoroutineScope(SupervisorKt.SupervisorJob(null).plus(CoroutineDispatchers.getMain().getImmediate())));
        Intrinsics.checkNotNullExpressionValue(scope, "setTagIfAbsent(\n        …Main.immediate)\n        )");
        return (CoroutineScope) scope;
    }
}
