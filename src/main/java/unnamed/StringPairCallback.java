/*
 * Callback delivering two string results, named timeout and error, together.
 */
package unnamed;

public interface StringPairCallback {
    void onResult(String timeoutParam, String errorParam);
}
