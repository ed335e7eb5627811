/*
 * Attaches one InvisibleFragment to a host, found or added under TAG. The host is an activity's
 * fragment manager or a fragment's child fragment manager. Permission requests are then forwarded
 * to that fragment together with a callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MineDataHelper {

    /**
     * The lookup key that lets repeated helpers for the same host reuse one fragment instead of
     * adding another.
     */
    public static final String TAG = "k71";

    public InvisibleFragment fragment;

    public MineDataHelper(FragmentActivity activity) {
        fragment = findOrCreateForActivity(activity);
    }

    public final InvisibleFragment findOrCreateForActivity(FragmentActivity activity) {
        InvisibleFragment fragment = (InvisibleFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the pending add at once, so the fragment is attached before it is returned and
            // a later findFragmentByTag on this manager finds it.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        return fragment;
    }

    public final InvisibleFragment findOrCreateForFragment(Fragment f) {
        InvisibleFragment fragment = (InvisibleFragment) f.getChildFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            f.getChildFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            f.getChildFragmentManager().executePendingTransactions();
        }
        return fragment;
    }

    public MineDataHelper(Fragment p) {
        fragment = findOrCreateForFragment(p);
    }

    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        fragment.setCallback(callback);
        fragment.request(permissions);
    }
}
