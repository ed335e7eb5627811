/*
 * A static field, so the JSON lasts for the process unless it is reassigned.
 */
package unnamed;

/** What the app keeps in memory while it runs: the last verified ID card, as JSON. */
public class AppCache {
    public static String cachedIdCardJson;
}
