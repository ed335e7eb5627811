/*
 * Stateless checks for text typed into forms, plus shrinking a bitmap and encoding it as Base64
 * JPEG text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Checks of typed values (ID card, phone, date, count-down text) and picture scaling and encoding. */
public class CommonUtils {

    /** An 18-character mainland ID card number whose last character is its check digit. */
    public static boolean isIdCardNumber(String number) {
        // The pattern allows only 17 digits followed by a digit or X, so every position before the
        // last can safely be read as a digit below.
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        // The weighted sum modulo 11 picks one of 11 allowed check characters; upper-casing lets a
        // lowercase x match.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** Any identity document number: 5 to 30 letters, digits, brackets or hyphens. */
    public static boolean isValidIdNumber(String number) {
        // Both ASCII and full-width brackets are accepted.
        return number != null && number.matches("[0-9A-Za-z()（）\\-]{5,30}");
    }

    public static boolean isPhoneNumber(String number) {
        return StringUtils.isPhoneNumber(number);
    }

    /** True when the text is not a "yyyy-MM-dd HH:mm:ss" time. */
    public static boolean isInvalidDateTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Non-lenient, so out-of-range fields such as hour 25 fail instead of rolling over into
        // the next day; a null time also counts as invalid.
        format.setLenient(false);
        try {
            format.parse(time);
            return false;
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    public static boolean isPositiveNumber(String text) {
        // Leading zeros are allowed, so "007" passes, while "0", "-1" and "1.5" fail.
        return text != null && text.matches("0*[1-9]\\d*");
    }

    /** The bitmap scaled down to fit within maxWidth x maxHeight, keeping its shape. */
    public static Bitmap scaleBitmap(Bitmap bitmap, String fileName, float maxWidth, float maxHeight) {
        // Example: fitting 4000x3000 into 1280x1280 gives min(0.32, 0.427) = 0.32, so the result
        // is 1280x960. A picture already inside the box is returned as the same object.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The bitmap as a Base64 JPEG. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
