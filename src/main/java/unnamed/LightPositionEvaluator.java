/*
 * Computes LightPosition values between two points for a property animator.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Moves a LightPosition in a straight line from start to end. */
public final class LightPositionEvaluator implements TypeEvaluator<LightPosition> {

    @Override
    public LightPosition evaluate(float fraction, LightPosition start, LightPosition end) {
        // Linear on each axis: start (0,0), end (100,50) and fraction 0.5 give (50,25). Fractions
        // outside 0 to 1 extrapolate.
        return new LightPosition(start.getX() + fraction * (end.getX() - start.getX()),
                start.getY() + fraction * (end.getY() - start.getY()));
    }
}
