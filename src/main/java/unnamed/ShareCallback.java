package unnamed;

/**
 * Result of a share a web page asked for: 0 when it went through.
 */
public interface ShareCallback {
    void onShareResult(int result, String info);
}
