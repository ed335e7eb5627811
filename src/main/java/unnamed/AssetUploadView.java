/*
 * Both callbacks carry the caller's action string back unchanged, so the screen can tell which
 * submit ended.
 */
package unnamed;

/** The asset-proof upload screen as its presenter sees it: the submit's answer, per action. */
public interface AssetUploadView extends BaseView {
    void onSubmitResult(int submitResult, ApiResponse apiResponse, String action);

    void onSubmitError(int resultCode, String errorMessage, String action);
}
