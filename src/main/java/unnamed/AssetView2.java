/*
 * Declares a single callback, onResult, with a code and two strings.
 */
package unnamed;

/** View of AssetActivity (its presenter sends it nothing; the holdings come with the intent). */
public interface AssetView2 extends BaseView {
    void onResult(int resultCode, String appendedUrl, String sign);
}
