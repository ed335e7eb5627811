/*
 * Callback interface between TradeRecordPresenter and the trade-record screens; only onError must
 * be implemented.
 */
package unnamed;

/**
 * View of the trade-record screens: onResult gets code 1 and the envelope for a success, the
 * envelope's own code otherwise; onError a call that failed to arrive.
 */
public interface TradeRecordView extends BaseView {
    /** The tab host (TradeRecordActivity) loads nothing itself, so it gets no answers. */
    default void onResult(int code, ApiResponse response, String tag) {
    }

    /**
     * TradeRecordPresenter passes -1 as code for a call that failed.
     */
    void onError(int code, String message, String exceptionName);
}
