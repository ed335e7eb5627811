/*
 * Each step is an empty static method, so calling them in any order changes nothing.
 */
package unnamed;

/**
 * Work MainActivity defers to its first resume, in three steps. The tree holds no deferred work
 * beyond what RiceApp runs at start (StartupTaskA-D), so the steps run nothing.
 */
public class StartupTasks {
    public static void runFirst() {
    }

    public static void runSecond() {
    }

    public static void runThird() {
    }
}
