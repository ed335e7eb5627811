/*
 * Moves cookies between the WebView CookieManager store and OkHttp Cookie objects for one URL.
 * loadCookies reads the store's single cookie string for the URL and parses it into a list.
 * saveCookies writes each Cookie back under that URL and then persists the store. Both methods
 * stop early on a null URL. On API levels below 21 both create the CookieSyncManager first,
 * because that legacy manager has to exist before the cookie store is used.
 */
package unnamed;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class CookieUtils {
    public static final CookieUtils INSTANCE = new CookieUtils();

    /**
     * Returns an empty list for a null URL or when the store has nothing for the URL, so callers
     * never get null.
     */
    public static final List<Cookie> loadCookies(final HttpUrl httpUrl) {
        if (httpUrl == null) {
            final List empty = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue((Object)empty, "emptyList()");
            return empty;
        }
        final String urlString = httpUrl.toString();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
        }
        final String cookie = CookieManager.getInstance().getCookie(urlString);
        if (cookie == null || cookie.length() == 0) {
            final List noCookies = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue((Object)noCookies, "emptyList()");
            return noCookies;
        }
        Intrinsics.checkNotNullExpressionValue((Object)cookie, "cookie");
        // The store gives all cookies as one string such as "a=1; b=2", so it is split on
        // semicolons. Each piece, here "a=1" and " b=2", is then parsed against the URL on its
        // own, and pieces that Cookie.parse rejects with null are skipped.
        final List parts = StringsKt.split(cookie, new String[] { ";" }, false, 0);
        final ArrayList<Cookie> list = new ArrayList<Cookie>();
        final Iterator<Object> iterator = parts.iterator();
        while (iterator.hasNext()) {
            final Cookie parsed = Cookie.parse(httpUrl, (String)iterator.next());
            if (parsed != null) {
                list.add(parsed);
            }
        }
        return list;
    }

    public static final void saveCookies(final HttpUrl httpUrl, final List<Cookie> list) {
        if (httpUrl != null) {
            if (list != null && !list.isEmpty()) {
                final String urlString = httpUrl.toString();
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
                }
                // Each cookie is stored in its toString form, keyed by the full URL string.
                for (final Cookie cookie : list) {
                    CookieManager.getInstance().setCookie(urlString, cookie.toString());
                }
                // Persisting happens once, after all writes: flush on API 21 and above, a
                // CookieSyncManager sync below it.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().flush();
                }
                else {
                    CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
                    CookieSyncManager.getInstance().sync();
                }
            }
        }
    }
}
