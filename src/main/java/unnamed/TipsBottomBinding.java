/*
 * View binding for the tips_bottom layout. bind looks up the title and the two side text views
 * under an existing LinearLayout root and fails fast if any is missing. The inflate overloads
 * create the layout first and then hand it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.tips_bottom. */
public final class TipsBottomBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvRight;

    private TipsBottomBinding(android.widget.LinearLayout root, android.widget.TextView tvTitle, android.widget.TextView tvLeft, android.widget.TextView tvRight) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static TipsBottomBinding bind(View view) {
        // The bound view must itself be the LinearLayout root; any other root type throws
        // ClassCastException here.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvTitle = req(view, R.id.tv_title);
        android.widget.TextView tvLeft = req(view, R.id.tv_left);
        android.widget.TextView tvRight = req(view, R.id.tv_right);
        return new TipsBottomBinding(root, tvTitle, tvLeft, tvRight);
    }

    public static TipsBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TipsBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. The view is
        // then added by hand, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.tips_bottom, parent, false);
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
