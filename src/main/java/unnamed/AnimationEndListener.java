/*
 * Gives all three Animation.AnimationListener callbacks empty bodies, so a subclass overrides just
 * the one it needs and the others stay no-ops.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * An AnimationListener for callers that only care about the end.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    // Empty too, for callers that only care about the start (the home search bar).
    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
