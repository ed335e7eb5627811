/*
 * Holds the tip text and the left and right texts of import_tips, each found once when the binding
 * is made. Every inflate path ends in bind, which checks that each view exists before building the
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.import_tips. */
public final class ImportTipsBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvRight;

    private ImportTipsBinding(android.widget.LinearLayout root, android.widget.TextView tvTip, android.widget.TextView tvLeft, android.widget.TextView tvRight) {
        this.root = root;
        this.tvTip = tvTip;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            // Fails at bind time with the resource name of the missing id, rather than later with
            // a bare null.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ImportTipsBinding bind(View view) {
        // The layout root must be a LinearLayout, or this cast throws.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvTip = req(view, R.id.tv_tip);
        android.widget.TextView tvLeft = req(view, R.id.tv_left);
        android.widget.TextView tvRight = req(view, R.id.tv_right);
        return new ImportTipsBinding(root, tvTip, tvLeft, tvRight);
    }

    public static ImportTipsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's own layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static ImportTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout's root rather than
        // the parent. Attaching happens next, and a null parent with attachToParent true throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.import_tips, parent, false);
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
