/*
 * Keeps cookies in an in-memory set and serves the ones that apply to a request. Saving converts
 * incoming records to CookieImpl values and replaces any equal entry. Lookup walks the set through
 * CookieIterator, deletes records whose expiry has passed and returns the remaining ones that
 * match the request context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CookieStore implements CookieStorage, Iterable<CookieRecord> {
	public HashSet<CookieImpl> cookies = new HashSet<CookieImpl>();

	@Override
	synchronized public List<CookieRecord> getValidCookies(
			final RequestContext context) {
		List<CookieRecord> result = new ArrayList<CookieRecord>();
		for (Iterator<CookieRecord> iter = iterator(); iter.hasNext();) {
			CookieRecord cookie = iter.next();
			// Expiry is compared with the current wall-clock time in milliseconds, so an expired
			// record is removed from the store as a side effect of the query and is not returned
			// again.
			if (cookie.getExpiresAt() < System.currentTimeMillis()) {
				iter.remove();
			} else if (cookie.matchesRequest(context)) {
				result.add(cookie);
			}

		}
		return result;
	}

	@Override
	synchronized public void saveCookies(
			final RequestContext callerRequestContext,
			final List<CookieRecord> cookies) {
		for (CookieImpl c : CookieImpl.fromRecords(cookies)) {
			// Removing first lets the new cookie replace an equal existing one, because
			// HashSet.add alone would keep the old element and drop the new one.
			this.cookies.remove(c);
			this.cookies.add(c);
		}
	}

	@Override
	public Iterator<CookieRecord> iterator() {
		Iterator<CookieImpl> impls = cookies.iterator();
		return new CookieIterator(this, impls);
	}

}
