/*
 * Binds the back button and title of an existing title-bar view and throws if either is missing.
 * It has no inflate of its own; the including layout's binding calls it, as
 * UniversalSettingBinding does.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/** View binding of layout_toolbar: the title bar with its back button and title. */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView titleView;

    public ToolbarBinding(RelativeLayout root, ImageView backButton, TextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
    }

    public static ToolbarBinding bind(View view) {
        ImageView backButton = view.findViewById(R.id.back_button);
        TextView titleView = view.findViewById(R.id.title_view);
        if (backButton == null || titleView == null) {
            // When both views are missing, the message names back_button, because it is checked
            // first.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(backButton == null ? R.id.back_button : R.id.title_view)));
        }
        // The bound view must be a RelativeLayout, or the cast throws.
        return new ToolbarBinding((RelativeLayout) view, backButton, titleView);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
