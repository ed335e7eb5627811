/*
 * An immutable x and y point; the evaluator creates a new one for each animation frame instead of
 * changing one.
 */
package unnamed;

/** Where CustomLightBlockView draws its highlight. */
public final class LightPosition {

    private final float x;
    private final float y;

    public LightPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
