/*
 * Single-method interface that maps two strings to one result string.
 */
package unnamed;

/**
 * Resolves a value from two strings; NoOpResolver resolves none.
 */
public interface ValueResolver {
    String resolve(String first, String second);
}
