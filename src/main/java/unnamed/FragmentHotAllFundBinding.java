/*
 * Binds fragment_hot_all_fund: a LinearLayout root holding a public and a private container, plus
 * two included look-all rows whose own views are bound through LookAllBinding. bind resolves every
 * id at once, so a missing id throws NullPointerException with the resource name as soon as the
 * view is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_hot_all_fund. */
public final class FragmentHotAllFundBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.FrameLayout publicContainer;
    public final LookAllBinding includeLookAllPublic;
    public final android.widget.FrameLayout privateContainer;
    public final LookAllBinding includeLookAllPrivate;

    private FragmentHotAllFundBinding(android.widget.LinearLayout root, android.widget.FrameLayout publicContainer, LookAllBinding includeLookAllPublic, android.widget.FrameLayout privateContainer, LookAllBinding includeLookAllPrivate) {
        this.root = root;
        this.publicContainer = publicContainer;
        this.includeLookAllPublic = includeLookAllPublic;
        this.privateContainer = privateContainer;
        this.includeLookAllPrivate = includeLookAllPrivate;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentHotAllFundBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.FrameLayout publicContainer = req(view, R.id.public_container);
        // The include is found by its include id and handed to LookAllBinding.bind, which reads
        // that row's children from it. The public and private rows each get their own
        // LookAllBinding object.
        LookAllBinding includeLookAllPublic = LookAllBinding.bind(req(view, R.id.include_look_all_public));
        android.widget.FrameLayout privateContainer = req(view, R.id.private_container);
        LookAllBinding includeLookAllPrivate = LookAllBinding.bind(req(view, R.id.include_look_all_private));
        return new FragmentHotAllFundBinding(root, publicContainer, includeLookAllPublic, privateContainer, includeLookAllPrivate);
    }

    public static FragmentHotAllFundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHotAllFundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params, and
        // addView attaches the view only when asked.
        View view = inflater.inflate(R.layout.fragment_hot_all_fund, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
