/*
 * Blends two packed ARGB colour ints for animations. Colour channels are converted to linear light
 * with exponent 2.2, interpolated by the fraction, and converted back with 1/2.2, while alpha is
 * blended linearly. One shared instance is provided.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaArgbEvaluator
implements TypeEvaluator {
    public static final GammaArgbEvaluator instance = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = (Integer) startValue;
        float startA = (float)(start >> 24 & 0xFF) / 255.0f;
        float startR = (float)Math.pow((float)(start >> 16 & 0xFF) / 255.0f, 2.2);
        float startG = (float)Math.pow((float)(start >> 8 & 0xFF) / 255.0f, 2.2);
        float startB = (float)Math.pow((float)(start & 0xFF) / 255.0f, 2.2);
        int end = (Integer) endValue;
        float endA = (float)(end >> 24 & 0xFF) / 255.0f;
        float endR = (float)Math.pow((float)(end >> 16 & 0xFF) / 255.0f, 2.2);
        float endG = (float)Math.pow((float)(end >> 8 & 0xFF) / 255.0f, 2.2);
        float endB = (float)Math.pow((float)(end & 0xFF) / 255.0f, 2.2);
        // Example: fraction 0.5 between red channels 0 and 255 gives linear 0.5, which maps back
        // to about 0.73 times 255, so 186 rather than a plain 128.
        float r = startR + (endR - startR) * fraction;
        float g = startG + (endG - startG) * fraction;
        float b = startB + (endB - startB) * fraction;
        float a = startA + (endA - startA) * fraction;
        r = (float)Math.pow(r, 0.45454545454545453) * 255.0f;
        g = (float)Math.pow(g, 0.45454545454545453) * 255.0f;
        b = (float)Math.pow(b, 0.45454545454545453) * 255.0f;
        // Alpha is rounded here and again when packed; the second rounding changes nothing on an
        // already whole number.
        a = Math.round(a * 255.0f);
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
