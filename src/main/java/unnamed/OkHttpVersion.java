package unnamed;

/**
 * Contains the current version of OkHttp.
 */
public final class OkHttpVersion {
  /**
   * Always returns the same fixed string for use as a User-Agent value.
   */
  public static String getUserAgent() {
    return "okhttp/3.12.0";
  }
}
