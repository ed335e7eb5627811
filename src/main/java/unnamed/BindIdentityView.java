/*
 * Callbacks driven by the identity presenter's shared request helper; the message is the
 * exception's message, which may be null.
 */
package unnamed;

/**
 * The identity-document screen as its presenter sees it: each answer with the tag of its request,
 * status 1 for success and 0 for a refusal; a failed call gives onRequestError with status 4.
 */
public interface BindIdentityView extends BaseView {
    void onRequestResult(int status, ApiResponse response, String tag);

    void onRequestError(int status, String message, String tag);
}
