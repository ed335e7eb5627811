/*
 * Abstract base for fragment creation: the deprecated instantiateFragment defers to
 * Fragment.instantiate with class name and arguments, while subclasses report host presence and
 * find views by id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactoryCompat {
    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }

    public abstract boolean hasFragmentHost();

    public abstract View findViewByIdCompat(int id);
}
