/*
 * A single callback for a web view page moving to a new PageState.
 */
package unnamed;

import com.fenmero.lib_core.web.webkit.GSWebViewProvider;

public interface ResourceInterceptor {

    void onPageStateChanged(final GSWebViewProvider.PageState pageState);

}
