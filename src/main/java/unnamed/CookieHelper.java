/*
 * Converts the OkHttp cookies stored for the API base URL into java.net cookies.
 */
package unnamed;

import com.fenmero.rice.android.api.API;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The app's backend cookies (the session) as java.net cookies, each with its domain, for requests
 * made outside Retrofit such as a file download.
 */
public class CookieHelper {

    public List<HttpCookie> getCookies() {
        List<HttpCookie> list = new ArrayList<>();
        for (Cookie cookie : CookieUtils.loadCookies(HttpUrl.parse(API.getBaseUrl()))) {
            // Only the name, value and domain are copied; the path, expiry and secure flag are not
            // carried over.
            HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
            httpCookie.setDomain(cookie.domain());
            list.add(httpCookie);
        }
        return list;
    }
}
