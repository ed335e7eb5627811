/*
 * View binding for the pop_item_menu layout: bind finds the delete, manager and top text views
 * under a LinearLayout root and throws if any is absent; inflate creates the layout and binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

public final class PopItemMenuBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final TextView tvDelete;
    public final TextView tvManager;
    public final TextView tvTop;

    public PopItemMenuBinding(LinearLayout root, TextView tvDelete, TextView tvManager, TextView tvTop) {
        this.root = root;
        this.tvDelete = tvDelete;
        this.tvManager = tvManager;
        this.tvTop = tvTop;
    }

    public static PopItemMenuBinding bind(View view) {
        // i follows the id looked up last, so the error names the first missing view, checked in
        // the order delete, manager, top.
        int i = R.id.tv_delete;
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        if (tvDelete != null) {
            i = R.id.tv_manager;
            TextView tvManager = (TextView) view.findViewById(R.id.tv_manager);
            if (tvManager != null) {
                i = R.id.tv_top;
                TextView tvTop = (TextView) view.findViewById(R.id.tv_top);
                if (tvTop != null) {
                    // The root view must be a LinearLayout or this cast throws.
                    return new PopItemMenuBinding((LinearLayout) view, tvDelete, tvManager, tvTop);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PopItemMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PopItemMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout parameters; the view is attached by hand afterwards
        // so inflate returns the row itself for bind.
        View inflate = layoutInflater.inflate(R.layout.pop_item_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
