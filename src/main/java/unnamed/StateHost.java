/*
 * Only the nested listener is declared, and states arrive as int codes.
 */
package unnamed;

/** Holds the callback of a screen whose page state (loading, content, empty) changes. */
public interface StateHost {
    interface StateListener {
        void onStateChange(int state);
    }
}
