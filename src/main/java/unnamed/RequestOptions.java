/*
 * A mutable holder for the retry count of a single request.
 */
package unnamed;

/**
 * Per-request options: how many times a failed request is retried.
 */
public class RequestOptions {
    public int retries;
}
