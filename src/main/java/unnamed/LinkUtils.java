/*
 * Text and link helpers for server data: address normalizing and encoding, HTML rendering, and
 * turning em-marked search results into coloured text.
 */
package unnamed;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenmero.rice.android.api.entity.search.CompanyEnty;
import com.fenmero.rice.android.api.entity.search.ManagerEnty;

/**
 * Link helpers for the addresses the server sends (ads, pages).
 */
public final class LinkUtils {

    /** The address to navigate to: trimmed, and a relative path gets a leading slash. */
    public static String buildUrl(String link) {
        if (link == null) {
            return null;
        }
        link = link.trim();
        // E.g. " page/a " becomes "/page/a". Trimmed text that contains a scheme separator or
        // starts with a slash is kept as is.
        return link.contains("://") || link.startsWith("/") ? link : "/" + link;
    }

    /** Colour of the matched keyword in search results. */
    static final int HIGHLIGHT_COLOR = 0xFFFF6A00;

    /** Search-result text: the parts the server marks with <em>..</em> coloured, the marks removed. */
    public static CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int from = 0;
        int start;
        // Example: "a<em>b</em>c" appends "a", then "b" under a colour span, then "c", giving
        // "abc". An opening tag with no closing tag stops the loop, and the rest is copied with
        // the tag left in.
        while ((start = text.indexOf("<em>", from)) >= 0) {
            int end = text.indexOf("</em>", start);
            if (end < 0) {
                break;
            }
            builder.append(text, from, start);
            int spanStart = builder.length();
            builder.append(text, start + 4, end);
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), spanStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 4 and 5 are the lengths of the opening and closing tags.
            from = end + 5;
        }
        builder.append(text, from, text.length());
        return builder;
    }

    /** The text with every match of the regular expression removed. */
    public static String stripTags(String text, String regex) {
        // The pattern goes to String.replaceAll, so its special characters need escaping.
        return text == null ? null : text.replaceAll(regex, "");
    }

    /** A company row's product line: its products, keyword marked. */
    public static CharSequence getCompanyProducts(CompanyEnty company) {
        return highlight(company.getProduct_abbr_name());
    }

    /** A manager row's product line: the products managed, keyword marked. */
    public static CharSequence getManagerProducts(ManagerEnty manager) {
        return highlight(manager.getProduct_abbr_name());
    }

    /** Text with HTML markup rendered. */
    public static CharSequence fromHtml(String html) {
        // Null becomes empty text; legacy mode separates block elements with blank lines.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** A link with the characters a URL can't hold (spaces, Chinese) percent-encoded; its delimiters stay. */
    public static String encode(String link) {
        // Characters in the allowed list stay as they are, so an already percent-encoded link
        // keeps its escapes; a space becomes %20.
        return android.net.Uri.encode(link, ":/?&=#%+;,@");
    }
}
