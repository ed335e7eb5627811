package unnamed;

/**
 * Object PrivacyDialog hands its page as "android"; the page calls nothing on it yet.
 */
public class JsBridge {
}
