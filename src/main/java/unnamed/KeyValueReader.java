/*
 * Looks up an object by its string key.
 */
package unnamed;

public interface KeyValueReader {
    Object lookup(String key);
}
