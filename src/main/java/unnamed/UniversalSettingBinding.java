/*
 * View binding for the universal-setting screen. bind looks up the included toolbar and the
 * switch, then binds the toolbar through ToolbarBinding. The inflate overloads create the layout
 * before binding it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.solnotor.gslicai.R;

/** View binding of activity_universal_setting: the title bar and the picture-in-picture switch. */
public final class UniversalSettingBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final SwitchCompat pipSwitch;

    public UniversalSettingBinding(LinearLayout root, ToolbarBinding toolbar, SwitchCompat pipSwitch) {
        this.root = root;
        this.toolbar = toolbar;
        this.pipSwitch = pipSwitch;
    }

    public static UniversalSettingBinding bind(View view) {
        View toolbar = view.findViewById(R.id.toolbar);
        SwitchCompat pipSwitch = view.findViewById(R.id.pip_switch);
        // Both lookups happen first, so a single NullPointerException names the missing id, with
        // the toolbar taking precedence.
        if (toolbar == null || pipSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(toolbar == null ? R.id.toolbar : R.id.pip_switch)));
        }
        // ToolbarBinding.bind can throw again if the included toolbar lacks its back button or its
        // title.
        return new UniversalSettingBinding((LinearLayout) view, ToolbarBinding.bind(toolbar), pipSwitch);
    }

    public static UniversalSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UniversalSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the binding is built from the view alone. A
        // given parent still supplies layout params, and it must be non-null if attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_universal_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
