/*
 * Takes the given view as both the cover and the binding's root, and looks up the icon beneath it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.solnotor.gslicai.R;

/**
 * Binding of the floating player's loading cover (layout_float_loading): the cover and its
 * animated icon.
 */
public final class IncludedLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final View loadingView;
    public final ImageView loadingIcon;

    public IncludedLayoutBinding(View loadingView, ImageView loadingIcon) {
        this.loadingView = loadingView;
        this.loadingIcon = loadingIcon;
    }

    @Override
    public View getRoot() {
        return loadingView;
    }

    public static IncludedLayoutBinding bind(View view) {
        // There is no presence check: a missing iv_float_loading leaves loadingIcon null.
        return new IncludedLayoutBinding(view, (ImageView) view.findViewById(R.id.iv_float_loading));
    }
}
