/*
 * An empty filter type with one shared default instance.
 */
package unnamed;

/**
 * Filter an AbstractLogger keeps; nothing consults it yet.
 */
public interface LogFilter {
    LogFilter DEFAULT = new LogFilter() {
    };
}
