/*
 * Stores a SavedStateRegistryOwner in a view's tag under the view-tree saved-state owner id; a
 * null owner sets that tag to null.
 */
package unnamed;

import android.view.View;

import androidx.savedstate.R;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateViewTags {
    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
