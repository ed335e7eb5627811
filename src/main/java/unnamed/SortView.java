/*
 * The presenter passes the same server message as both texts unless the request errored.
 */
package unnamed;

/** SelfSortActivity as SortPresenter sees it: the answer to a submitted order (1 saved, 2 refused). */
public interface SortView extends BaseView {
    void onSubmitResult(int code, String userMsg, String debugMsg);
}
