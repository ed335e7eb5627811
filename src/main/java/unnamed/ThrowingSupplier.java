/*
 * Supplies a Payload; unlike a plain supplier, get may throw checked exceptions.
 */
package unnamed;

public interface ThrowingSupplier {
    Payload get() throws Exception;
}
