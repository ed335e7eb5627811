/*
 * The phone's UTF-8 bytes are hashed with MD5 and the digest goes to FileUtils.bytesToHex, so the
 * same phone always gives the same alias.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The push alias of a login phone: the phone's MD5 in hex, so the number itself is not sent.
 */
public class AliasEncoder {

    public static String encode(String phone) {
        try {
            return FileUtils.bytesToHex(MessageDigest.getInstance("MD5").digest(phone.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
