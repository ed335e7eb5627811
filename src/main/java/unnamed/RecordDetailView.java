/*
 * Callbacks RecordDetailPresenter calls: code 1 means success, and thrown errors arrive with code
 * -1.
 */
package unnamed;

/** View of the trade-detail screen; the same contract as TradeRecordView. */
public interface RecordDetailView extends BaseView {
    void onResult(int code, ApiResponse response, String tag);

    void onError(int code, String message, String exceptionName);
}
