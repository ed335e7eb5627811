/*
 * Digests the UTF-8 bytes of the text and hands them to FileUtils.bytesToHex; a null text throws
 * NullPointerException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex MD5 of a string: MainActivity compares the salted hash of the login phone with the phone
 * hash a web page hands over.
 */
public class Hashing {
    public static String hash(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return FileUtils.bytesToHex(md5.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this catch merely rewraps the checked
            // exception as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
