package unnamed;

/**
 * Link helpers for the addresses the server sends (ads, pages).
 */
public final class LinkUtils {

    /** The address to navigate to: trimmed, and a relative path gets a leading slash. */
    public static String buildUrl(String link) {
        if (link == null) {
            return null;
        }
        link = link.trim();
        return link.contains("://") || link.startsWith("/") ? link : "/" + link;
    }
}
