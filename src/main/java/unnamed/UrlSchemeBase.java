/*
 * Abstract base whose subclasses return one scheme string from getScheme.
 */
package unnamed;

/**
 * A URL scheme supplier, such as HttpsSchemeProvider.
 */
public abstract class UrlSchemeBase {
    public abstract String getScheme();
}
