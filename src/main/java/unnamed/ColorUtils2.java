/*
 * Color arithmetic on packed ARGB ints: compositing one color over another, replacing alpha, and
 * converting between sRGB and CIE XYZ. Luminance is the XYZ Y component scaled to 0..1. luminance
 * computes it in a per-thread three-element buffer, so an array a caller on the same thread got
 * from getScratchBuffer is overwritten by it.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils2 {

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // The result alpha is 255 minus the product of both transparencies; e.g. foreground 128
        // over background 128 gives 255 - (127*127)/255 = 255 - 63 = 192.
        int a = combineAlpha(fgAlpha, bgAlpha);

        int r = blendChannel(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = blendChannel(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = blendChannel(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int c1, int a1, int c2, int a2, int a) {
        // A fully transparent result gives channel 0, which also keeps the division below from
        // dividing by zero.
        if (a == 0) return 0;

        // Weights the foreground channel by its alpha and the background by its alpha times the
        // foreground's transparency, then divides by the result alpha; integer division truncates.
        return ((c1 * 0xff * a1) + (c2 * a2 * (0xff - a1))) / (a * 0xff);
    }

    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bits and replaces the top byte; e.g. 0xFF112233 with alpha 0x80 gives
        // 0x80112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static int combineAlpha(int foreground, int background) {
        return 0xff - (((0xff - background) * (0xff - foreground)) / 0xff);
    }

    public static double luminance(int color) {
        double[] result = getScratchBuffer();
        colorToXyz(color, result);
        // Y is on a 0..100 scale, so dividing by 100 gives 0..1.
        return result[1] / 100;
    }

    public static double[] getScratchBuffer() {
        // One array per thread, created on first use and reused by every later call on that
        // thread.
        double[] result = scratchBuffer.get();
        if (result == null) {
            result = new double[3];
            scratchBuffer.set(result);
        }
        return result;
    }

    public static void colorToXyz(int color, double outXyz[]) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    public static void rgbToXyz(int r, int g, int b, double outXyz[]) {
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double sr = r / 255.0;
        // Removes the sRGB gamma: a linear segment below 0.04045 and a 2.4 power curve above it.
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

        // multiply by the first row of the matrix
        outXyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);

        // multiply by the second row of the matrix
        outXyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);

        // multiply by the 3rd row of the matrix
        outXyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
    }

    public static int xyzToRgb(final double x, final double y, final double z) {
        // The inverse of the matrix in rgbToXyz, taking XYZ on the 0..100 scale.
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double b = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100;

        // Applies the sRGB gamma again; out-of-gamut values are clamped to 0..255 after rounding.
        r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055
                : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055
                : 12.92 * b;

        return Color.rgb(
                clamp((int) Math.round(r * 255), 0, 255),
                clamp((int) Math.round(g * 255), 0, 255),
                clamp((int) Math.round(b * 255), 0, 255));
    }

    public static int clamp(int v, int min, int max) {
        if (v < min) {
            return min;
        } else {
            // Returns min when v is below it, otherwise v capped at max.
            return Math.min(v, max);
        }
    }

    public static final ThreadLocal<double[]> scratchBuffer = new ThreadLocal<>();
}
