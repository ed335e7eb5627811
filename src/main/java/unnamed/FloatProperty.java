package unnamed;

/**
 * 封装物件的浮点型(floating point)属性，通过getter/setter间接访问。
 *
 * @param <T> The class on which the Property is declared.
 */
public abstract class FloatProperty<T> {

    /** A human-readable identifying string for this Property. */
    public final String name;

    /**
     * A constructor that takes a name for this Property.
     *
     * @param name A name for this Property.
     */
    public FloatProperty(String name) {
        // Stored as given. Nothing here checks it for null or uniqueness, and getValue/setValue
        // never read it.
        this.name = name;
    }

    /**
     * 读取给定物件的属性值。
     */
    public abstract float getValue(T object);

    /**
     * 设置给定物件的属性值。
     */
    public abstract void setValue(T object, float value);
}
