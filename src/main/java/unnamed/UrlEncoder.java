/*
 * Two static helpers for request text and display text; neither keeps any state.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers: URL-encodes a value (UTF-8), and joins a highlighted head with its detail text.
 */
public class UrlEncoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // This is form encoding, so spaces become '+'. If UTF-8 were unsupported, the raw
            // value would be returned.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static CharSequence formatText(Context context, String head, String detail) {
        // Plain concatenation that treats null parts as nothing; context is not used. Example:
        // "Note: " and null give "Note: ".
        return (head == null ? "" : head) + (detail == null ? "" : detail);
    }
}
