/*
 * Caches the key/value rows of one content URI and drops the cache when the provider reports a
 * change there. getInstance keeps one store per Uri in a static map, and each store registers a
 * ContentObserver on construction. fetchValues loads the key and value columns once under lock and
 * keeps them in the volatile values map. invalidate clears that map, resets Flag and notifies
 * listeners, so the next lookup queries again. unregisterAll detaches every observer and empties
 * the map.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class UriFlagStore implements KeyValueReader {
    /**
     * Accessed only under the class lock, through getInstance and unregisterAll.
     */
    public static final Map<Uri, UriFlagStore> instances = new ArrayMap<>();

    public static final String[] projection = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public final ContentObserver observer;
    public final Object lock = new Object();
    public final List<ChangeListener> listeners = new ArrayList<>();
    public volatile Map<String, String> values;

    public UriFlagStore(ContentResolver resolver, Uri uri) {
        observer = new UriChangeObserver(this, null);
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        // With notifyForDescendants false, only changes to this exact Uri reach the observer.
        resolver.registerContentObserver(this.uri, false, observer);
    }

    public static UriFlagStore getInstance(ContentResolver resolver, Uri uri) {
        synchronized(UriFlagStore.class) {
            Map<Uri, UriFlagStore> instanceMap = instances;
            UriFlagStore store = instanceMap.get(uri);
            if (store == null) {
                try {
                    // If registration throws SecurityException, null is returned and nothing is
                    // cached, so a later call tries again. Callers must handle null.
                    store = new UriFlagStore(resolver, uri);
                    instanceMap.put(uri, store);
                } catch (SecurityException ignored) {
                }
            }
            return store;
        }
    }

    /**
     * Uses the same class monitor as getInstance. Stores already handed out stop receiving change
     * notifications.
     */
    public static synchronized void unregisterAll() {
        for (UriFlagStore store : instances.values()) {
            store.resolver.unregisterContentObserver(store.observer);
        }
        instances.clear();
    }

    public final Map<String, String> fetchValues() {
        Map<String, String> cachedValues = values;
        // Double-checked: the fast path reads the volatile field without locking, and the value is
        // read again under lock before querying.
        if (cachedValues == null) {
            synchronized(lock) {
                cachedValues = values;
                if (cachedValues == null) {
                    // Disk reads are allowed for this query only, since it may run on a
                    // StrictMode-checked thread. The original policy is restored in finally.
                    StrictMode.ThreadPolicy origPolicy = StrictMode.allowThreadDiskReads();

                    try {
                        cachedValues = ValueReader.read(() -> {
                            Cursor cursor = resolver.query(uri, projection, null, null, null);
                            if (cursor == null) {
                                return Collections.emptyMap();
                            } else {
                                Map<String, String> result;
                                try {
                                    int count = cursor.getCount();
                                    if (count == 0) {
                                        return Collections.emptyMap();
                                    }

                                    // Up to 256 rows go into a compact ArrayMap. Larger results
                                    // use a HashMap with load factor 1.0 sized by count, which
                                    // never resizes; for example, 300 rows get capacity 512.
                                    if (count <= 256) {
                                        result = new ArrayMap<>(count);
                                    } else {
                                        result = new HashMap<>(count, 1.0F);
                                    }

                                    while (cursor.moveToNext()) {
                                        // If a key appears twice, the later row wins.
                                        result.put(cursor.getString(0), cursor.getString(1));
                                    }
                                } finally {
                                    cursor.close();
                                }

                                return result;
                            }
                        });
                    } catch (SecurityException | SQLiteException | IllegalStateException ignored) {
                        // A failed query caches nothing: this call returns an empty map and the
                        // next call queries again.
                        cachedValues = null;
                    } finally {
                        StrictMode.setThreadPolicy(origPolicy);
                    }

                    // An empty but successful result is cached, so no new query runs until
                    // invalidate.
                    values = cachedValues;
                }
            }
        }

        return cachedValues != null ? cachedValues : Collections.emptyMap();
    }

    public final void invalidate() {
        synchronized(lock) {
            // The cache is cleared before listeners run, so a listener that reads again triggers a
            // fresh query.
            values = null;
            Flag.reset();
        }

        // Listeners are notified under this store's own monitor, not under lock.
        synchronized(this) {
            for (ChangeListener listener : listeners) {
                listener.onChange();
            }
        }
    }

    @Override
    public Object lookup(String key) {
        // Returns null both for a missing key and when loading failed.
        return fetchValues().get(key);
    }
}
