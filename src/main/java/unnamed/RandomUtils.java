/*
 * Random letter strings, bounded ints and digit strings, each drawn from a SHA1PRNG SecureRandom
 * created per call. On any exception a method prints the trace and returns its starting value: an
 * empty string or 0.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomUtils {

    public static String randomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String ret = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer ss = new StringBuffer();
            for (int i = 0; i < length; i++) {
                // nextInt can be negative and % keeps the sign, so abs gives 0..51. Values 0..25
                // map to 'A'..'Z' and 26..51 to 'a'..'z'; for example, -30 % 52 = -30, abs gives
                // 30, and 30-26 = 4 gives 'e'. Only the length of base is used.
                int number = random.nextInt() % base.length();
                number = Math.abs(number);
                if (number >= 26) {
                    number = number - 26;
                    ss.append((char) ('a' + number));
                } else {
                    ss.append((char) ('A' + number));
                }
            }
            ret = ss.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int randomInt(int max) {
        int ret = 0;
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // max must be positive; otherwise nextInt throws and 0 is returned.
            ret = random.nextInt(max);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String randomDigits(int length) {
        String item = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < length; i++) {
                // Each draw is in 0..length-1, so length 1 always gives "0" and length 3 uses only
                // 0, 1 and 2. For length 11 or more, a draw can add two characters, and the
                // substring trims the result to length. Length 0 gives "".
                item += new Integer(random.nextInt(length)).toString();
                if (item.length() >= length) {
                    break;
                }
            }
            item = item.substring(0, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
