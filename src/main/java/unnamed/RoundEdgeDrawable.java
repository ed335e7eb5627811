/*
 * A ShapeDrawable that fills a RoundEdgeShape with one color; the direction and corners go to the
 * shape, and the color goes to the drawable's paint.
 */
package unnamed;

import android.graphics.drawable.ShapeDrawable;

import com.fenmero.lib_core.ui.graphics.shape.RoundEdgeShape;

/**
 * A solid fill in a RoundEdgeShape: ends rounded along the given direction.
 */
public class RoundEdgeDrawable extends ShapeDrawable {
    public RoundEdgeDrawable(RoundEdgeShape.Direction direction, int corners, int color) {
        super(new RoundEdgeShape(direction, corners));
        getPaint().setColor(color);
    }
}
