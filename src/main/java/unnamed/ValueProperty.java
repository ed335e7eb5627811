package unnamed;

/**
 * A value property that also exposes a setter for it.
 */
public interface ValueProperty<V> extends zh3<V>, yh3 {

    interface Setter<V> extends wh3<V>, cg3<V, ed3> {
    }

    /**
     * Returns the setter of this property.
     */
    ValueProperty.Setter<V> getSetter();
}
