/*
 * Wraps primitives: booleans map to the shared Boolean constants, while ints always get a newly
 * allocated Integer.
 */
package unnamed;

public final class Boxing {
    public static final Boolean boxBoolean(boolean value) {
        return Boolean.valueOf(value);
    }

    public static final Integer boxInt(int value) {
       return new Integer(value);
    }
}
