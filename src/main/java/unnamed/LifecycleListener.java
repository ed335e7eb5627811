/*
 * Declares six callbacks, onCreate through onDestroy, each receiving a yh owner.
 */
package unnamed;

public interface LifecycleListener extends xh {

    void onCreate(yh owner);

    void onStart(yh owner);

    void onResume(yh owner);

    void onPause(yh owner);

    void onStop(yh owner);

    void onDestroy(yh owner);

}
