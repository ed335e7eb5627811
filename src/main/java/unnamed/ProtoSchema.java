/*
 * Operations a schema supplies for messages of type T: hash, compare, merge, size, write to a
 * CodedOutput, parse the bytes from position to limit into an existing message, check
 * initialization, freeze and create instances.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema<T> {
    int computeHash(T message);

    void mergeFrom(T message, T other);

    int getSerializedSize(T message);

    void parseFrom(T message, byte[] data, int position, int limit, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    boolean isInitialized(T message);

    void writeTo(T message, CodedOutput codedOutput) throws IOException;

    void makeImmutable(T message);

    boolean isEqual(T message, T other);

    T newInstance();
}
