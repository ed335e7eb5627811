/*
 * Binds the dialog_tips_bottom layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up three TextViews by ID and wraps them together with the root. getRoot
 * returns the root that was passed in. If any of the three views is absent, binding stops with an
 * exception naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * View binding for the bottom tips dialog layout.
 */
public final class DialogTipsBottomBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final TextView tvLeft;

    public final TextView tvRight;

    public final TextView tvTipsContent;

    public DialogTipsBottomBinding(FrameLayout rootView, TextView tvLeft,
                                   TextView tvRight, TextView tvTipsContent) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTipsContent = tvTipsContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogTipsBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTipsBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and then adds the view itself. Passing true
        // therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_tips_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTipsBottomBinding bind(View rootView) {
        int id;
        // id always holds the ID currently being looked up. When a lookup fails, control falls out
        // of the nested ifs and id names the view that was missing.
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = rootView.findViewById(id);
                if (tvRight != null) {
                    id = R.id.tv_tips_content;
                    TextView tvTipsContent = rootView.findViewById(id);
                    if (tvTipsContent != null) {
                        // The layout's root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        return new DialogTipsBottomBinding((FrameLayout) rootView, tvLeft, tvRight,
                                tvTipsContent);
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
