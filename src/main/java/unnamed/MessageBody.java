package unnamed;

/**
 * Base of the push message bodies (banner, combined).
 */
public class MessageBody {
}
