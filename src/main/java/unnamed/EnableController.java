/*
 * The target view is set through the public field; getTarget gives null until then.
 */
package unnamed;

import android.view.View;

/**
 * Owner of the view that EnableTask enables or disables.
 */
public class EnableController {
    public View target;

    public static View getTarget(EnableController owner) {
        return owner.target;
    }
}
