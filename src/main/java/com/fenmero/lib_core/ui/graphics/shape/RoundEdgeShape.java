/*
 * Builds a closed Path for a rectangle and draws it with the given paint; the corners chosen by
 * the corners bits are rounded to half the side that the direction names. The radii depend on the
 * shape's current size, so the constructor and onResize both recompute the radii and then rebuild
 * the path, in that order. draw only replays the cached path.
 */
package com.fenmero.lib_core.ui.graphics.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class RoundEdgeShape extends Shape {

    public Direction direction;

    public int corners;

    public float topLeftRadius;

    public float topRightRadius;

    public float bottomLeftRadius;

    public float bottomRightRadius;

    public Path path;

    public RoundEdgeShape(Direction direction, int corners) {
        this.direction = direction;
        this.corners = corners;
        updateRadii();
        buildPath();
    }

    /**
     * HORIZON takes half the height and VERTICAL half the width. For a 200x40 HORIZON shape with
     * corners 15, every radius is 20, which gives fully round left and right ends.
     */
    public final void updateRadii() {
        float radius = 0;
        switch (direction) {
            case HORIZON:
                radius = getHeight() / 2f;
                break;

            case VERTICAL:
                radius = getWidth() / 2f;
                break;
        }

        // corner bits: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right
        topLeftRadius = (corners & 1) > 0 ? radius : 0;
        topRightRadius = (corners & 2) > 0 ? radius : 0;
        bottomLeftRadius = (corners & 4) > 0 ? radius : 0;
        bottomRightRadius = (corners & 8) > 0 ? radius : 0;
    }

    public final void buildPath() {
        if (path == null) {
            path = new Path();
        }

        // Reset reuses the one Path. The outline runs clockwise from the end of the top-left arc,
        // and each arc's box is twice its radius on a side.
        path.reset();
        path.moveTo(topLeftRadius, 0);
        path.lineTo(getWidth() - topRightRadius, 0);
        path.arcTo(new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), topRightRadius * 2), -90, 90);
        path.lineTo(getWidth(), getHeight() - bottomRightRadius);
        path.arcTo(new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight()), 0, 90);
        path.lineTo(bottomLeftRadius, getHeight());
        path.arcTo(new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight()), 90, 90);
        path.lineTo(0, topLeftRadius);
        path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), 180, 90);
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void onResize(float width, float height) {
        updateRadii();
        buildPath();
    }

    public enum Direction {
        HORIZON, VERTICAL
    }
}
