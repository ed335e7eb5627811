/*
 * Builds an interpolator by sampling a path, by default a cubic Bézier from (0,0) to (1,1), into x
 * and y tables at evenly spaced arc lengths. getInterpolation binary-searches x for the input and
 * interpolates linearly between neighbouring samples, so x must never decrease along the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class SampledPathInterpolator implements Interpolator {
    public final float[] xValues;
    public final float[] yValues;

    public SampledPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public SampledPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // One sample per 0.002 of length plus one, e.g. a path of length 1.0 gives 501 samples.
        int numPoints = (int) (pathLength / 0.002f) + 1;

        xValues = new float[numPoints];
        yValues = new float[numPoints];

        float[] position = new float[2];
        for (int i = 0; i < numPoints; i++) {
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    public static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1, 1);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0) return 0;
        if (input >= 1) return 1;

        int index = getIndex(input);
        // a path sampled at a single point has no following sample
        int nextIndex = Math.min(index + 1, xValues.length - 1);
        // Equal x on both samples would divide by zero, so that sample's y is returned.
        if (xValues[index] == xValues[nextIndex]) return yValues[index];

        float fraction = (input - xValues[index]) / (xValues[nextIndex] - xValues[index]);
        return yValues[index] + fraction * (yValues[nextIndex] - yValues[index]);
    }

    private int getIndex(float value) {
        // Narrows to the last index whose x is at most value: for x 0, 0.5, 1 and value 0.7, mid 1
        // makes low 1 and the search stops there.
        int low = 0;
        int high = xValues.length - 1;
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (value < xValues[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        return low;
    }
}
