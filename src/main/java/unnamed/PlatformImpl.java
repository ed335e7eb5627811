package unnamed;

/**
 * The platform PlatformHolder.getInstance creates.
 */
public class PlatformImpl extends PlatformHolder {
}
