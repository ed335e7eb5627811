/*
 * Receives the outcome of a verification request, and decides from the request and state whether
 * to retry.
 */
package unnamed;

public interface VerifyCallback {
    void onSuccess(com.tencent.cloud.huiyansdkface.a.a.a.c verifyResponse, VerifyError error);

    void onFailure(VerifyRequest request);

    void onCancel();

    boolean shouldRetry(VerifyRequest request, VerifyState state);
}
