/*
 * A single callback carrying a failure's type, message and originating request tag.
 */
package unnamed;

/** The investor-information form as its presenter sees it: a failed request with its tag. */
public interface GatherInvestorView extends BaseView {
    void onError(int errorType, String errorMsg, String requestTag);
}
