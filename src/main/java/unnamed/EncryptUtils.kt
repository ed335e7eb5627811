/*
 * aesGSEncrypt returns its argument unchanged; @JvmStatic lets Java code call it as a static
 * method.
 */
package unnamed

/**
 * Encryption of the phone number the login screens send. The tree holds neither the scheme nor
 * its key, so the number goes as it is; the backend stand-in reads it plain.
 */
object EncryptUtils {
    @JvmStatic
    fun aesGSEncrypt(text: String): String = text
}
