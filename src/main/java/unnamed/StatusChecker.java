/*
 * Two boolean queries: whether something is available and whether it is enabled.
 */
package unnamed;

public interface StatusChecker {
	boolean isAvailable();

	boolean isEnabled();
}
