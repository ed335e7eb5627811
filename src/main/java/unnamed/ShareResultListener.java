/*
 * Listeners also get -1, for a copy without a link or for an unknown channel.
 */
package unnamed;

/**
 * Outcome of a share: code 0 is success, with a message naming the channel or the failure.
 */
public interface ShareResultListener {
    void onShareResult(int returnCode, String message);
}
