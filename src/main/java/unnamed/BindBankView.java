/*
 * Callbacks the bank-card presenter drives: each result or failure carries the tag of its request,
 * and onTick sends countdown text to the view with the given id.
 */
package unnamed;

/**
 * The bank-card binding screen as its presenter sees it. Each answer comes back with the tag of
 * its request: status 1 for success, 0 for a refusal (the response's message says why); a failed
 * call gives onFailure with status 4. onTick counts down the resend of a code, per view id.
 */
public interface BindBankView extends BaseView {
    void onResult(int status, ApiResponse response, String tag);

    void onFailure(int status, String error, String tag);

    void onTick(String time, int id);
}
