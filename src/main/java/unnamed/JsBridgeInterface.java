/*
 * Supplies what a web view needs to register a JavaScript object and to screen the page's
 * navigations.
 */
package unnamed;

/**
 * A JavaScript bridge added to a GSWebView: the object and the name the page sees, and a first
 * refusal on each URL the page navigates to.
 */
public interface JsBridgeInterface {
    Object getJsObject();

    String getJsName();

    boolean shouldIntercept(String url);
}
