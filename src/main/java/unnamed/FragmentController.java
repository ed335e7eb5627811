/*
 * Forwards a host's lifecycle, menu, pending-action and view-inflation events to the fragment
 * manager owned by the HostCallbacks it wraps. Each method reads host.fragmentManager afresh, and
 * the controller keeps no other state. attachHost passes the host as both of the first two
 * arguments of attachController, together with the optional parent fragment.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentController {
    public final HostCallbacks<?> host;

    public FragmentController(HostCallbacks<?> callbacks) {
        this.host = callbacks;
    }

    public static FragmentController createController(HostCallbacks<?> callbacks) {
        // Callbacks pass through Preconditions.checkNotNull with the message "callbacks == null"
        // before the controller is built.
        return new FragmentController(Preconditions.checkNotNull(callbacks, "callbacks == null"));
    }

    public void attachHost(Fragment parent) {
        HostCallbacks<?> host = this.host;
        host.fragmentManager.attachController(host, host, parent);
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public void dispatchResume() {
        host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public void dispatchStop() {
        host.fragmentManager.dispatchStop();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public boolean execPendingActions() {
        // Calls the manager's execPendingActions with true and returns its result unchanged.
        return host.fragmentManager.execPendingActions(true);
    }

    public FragmentManager getFragmentManager() {
        return host.fragmentManager;
    }

    public void dispatchLowMemory() {
        host.fragmentManager.dispatchLowMemory();
    }

    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        // The parent view, tag name, context and attributes go unchanged to the manager's layout
        // inflater factory, whose view is returned.
        return host.fragmentManager.getLayoutInflaterFactory().onCreateView(view, name, context, attrs);
    }
}
