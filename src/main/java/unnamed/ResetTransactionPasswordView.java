/*
 * Shows the three steps of the trade-password reset: the ID check, the code step (masked phone,
 * countdown, slide check) and the new password. It is driven by ResetTransactionPasswordPresenter.
 */
package unnamed;

/**
 * View of the trade-password reset: the ID number step, the SMS code step (the masked phone, the
 * resend countdown, the slide check) and the new password step.
 */
public interface ResetTransactionPasswordView extends BaseView {
    void showToast(String msg);

    void showMaskedPhone(String phone);

    void showInputPasswordStep();

    void showResetSuccess();

    /**
     * The seconds are 60 for a fresh code, or the server's remaining wait when one is carried
     * over.
     */
    void startCountdown(int seconds, String msg);

    void showSlideVerifyDialog();

    void showErrorMessage(String msg);

    void showNotice(String msg);

    void onSlideResult(int result, String token, String sessionId);
}
