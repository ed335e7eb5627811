/*
 * Three static hooks that each take an int and do nothing, so calls to them have no effect.
 */
package unnamed;

public class NoOpHooks {

    public static void acceptFirst(int value) {
        //NoOp
    }

    public static void acceptSecond(int value) {
        //NoOp
    }

    public static void acceptThird(int value) {
        //NoOp
    }
}
