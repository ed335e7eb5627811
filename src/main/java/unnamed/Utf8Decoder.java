/*
 * Decodes UTF-8 byte sequences into a char array. The is* tests classify a byte by its signed
 * value. Each decode method checks its bytes and throws the exception from zzic.zzf() on a bad
 * sequence. Otherwise it writes one char, or two for a four-byte sequence.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzic;

public final class Utf8Decoder {
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    public static boolean isTwoByteLead(byte b) {
        // True for every byte below -32, continuation bytes included; decodeTwoBytes is what
        // rejects leads below -62.
        return b < -32;
    }

    public static void decodeTwoBytes(byte byte1, byte byte2, char[] chars, int pos) throws zzic {
        if (byte1 < -62 || isNotContinuation(byte2)) {
            throw zzic.zzf();
        }
        // For example, bytes -61 and -87 give (3 << 6) | 41 = 233, the char é.
        chars[pos] = (char) (((byte1 & 0x1f) << 6) | (byte2 & 0x3f));
    }

    public static boolean isThreeByteLead(byte b) {
        return b < -16;
    }

    public static void decodeThreeBytes(byte byte1, byte byte2, byte byte3, char[] chars, int pos) throws zzic {
        if (isNotContinuation(byte2) || ((byte1 == -32 && byte2 < -96) || ((byte1 == -19 && byte2 >= -96) || isNotContinuation(byte3)))) {
            throw zzic.zzf();
        }
        chars[pos] = (char) (((byte1 & 0xf) << 12) | ((byte2 & 0x3f) << 6) | (byte3 & 0x3f));
    }

    public static void decodeFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int pos) throws zzic {
        if (isNotContinuation(byte2) || ((byte1 << 28) + (byte2 + 112)) >> 30 != 0 || isNotContinuation(byte3) || isNotContinuation(byte4)) {
            throw zzic.zzf();
        }
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 0x3f) << 12) | ((byte3 & 0x3f) << 6) | (byte4 & 0x3f);
        // Split the code point into a UTF-16 surrogate pair.
        chars[pos] = (char) ((codePoint >>> 10) + 55232);
        // chars needs room at pos + 1 as well as at pos.
        chars[pos + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static boolean isNotContinuation(byte b) {
        // Bytes from -128 to -65 count as continuation bytes; every byte above -65 makes this
        // return true.
        return b > -65;
    }
}
