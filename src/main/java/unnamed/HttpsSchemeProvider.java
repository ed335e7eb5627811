/*
 * UrlSchemeBase variant whose scheme is always the fixed string "https".
 */
package unnamed;

public class HttpsSchemeProvider extends UrlSchemeBase {
    @Override
    public String getScheme() {
        return "https";
    }
}
