/*
 * Share results arrive here as an int code and a text.
 */
package unnamed;

/**
 * Result of a share a web page asked for: 0 when it went through.
 */
public interface ShareCallback {
    void onShareResult(int result, String info);

    /** A platform's result: SUCCESS is 0, CANCEL 1, ERROR 2. */
    default void onResult(PlatformHandler.Result result, String info) {
        // Codes follow the declaration order of Result, so reordering that enum changes them.
        onShareResult(result.ordinal(), info);
    }
}
