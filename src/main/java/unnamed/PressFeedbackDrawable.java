/*
 * Wraps a drawable so that it halves its opacity while the hosting view is pressed and restores it
 * on release.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Wraps a clickable view's drawable and dims it while the view is pressed (NavigationLayout items).
 */
public class PressFeedbackDrawable extends DrawableWrapper {

    public PressFeedbackDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public boolean isStateful() {
        // Must report stateful, or the view never passes its pressed state to this drawable.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        super.onStateChange(state);
        boolean pressed = false;
        for (int s : state) {
            pressed |= s == android.R.attr.state_pressed;
        }
        // Alpha 128 of 255 is half opacity while pressed; 255 is fully opaque.
        setAlpha(pressed ? 128 : 255);
        // Returning true tells the view the appearance changed, so it redraws.
        return true;
    }
}
