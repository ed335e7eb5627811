/*
 * A rotating drawable whose inner drawable is set from a resource id through ResUtils.
 */
package unnamed;

import android.graphics.drawable.RotateDrawable;

/** The turning bar of a "loading more" row. */
public class LoadingDrawable extends RotateDrawable {

    public void setDrawableResource(int resId) {
        setDrawable(ResUtils.getDrawable(resId));
    }
}
