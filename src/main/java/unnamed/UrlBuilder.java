/*
 * Concatenates API.getH5BaseUrl() and the path with no separator added.
 */
package unnamed;

import com.fenmero.rice.android.api.API;

/** A path of the web site as a full address. */
public class UrlBuilder {
    public static String build(String path) {
        return API.getH5BaseUrl() + path;
    }
}
