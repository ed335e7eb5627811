/*
 * Writes and reads JSON snapshots with one shared Gson. Each key maps to a file under the app's
 * cache directory, and put and get both go through file, so they always agree on the path.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Last answers of list screens kept on disk as JSON, one file per key, so a screen can show them
 * before (or instead of) a fresh request.
 */
public final class CacheHelper {
    static final Gson GSON = new Gson();

    static File file(String key) {
        File dir = new File(ContextHolder.getApplication().getCacheDir(), "json_cache");
        // Runs on every access so the directory exists even after the system clears the cache; the
        // key becomes part of the file name, so it must be a legal name.
        dir.mkdirs();
        return new File(dir, key + ".json");
    }

    public static void put(String key, Object value) {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            GSON.toJson(value, out);
        } catch (IOException ignored) {
            // a failed write leaves the previous answer (or none)
        }
    }

    /** The stored value read as type, or null when nothing (readable) is stored. */
    public static <T> T get(String key, Type type) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            // Pass a TypeToken's type for generic lists. A corrupt file makes Gson throw a runtime
            // exception, which yields null just like a missing file.
            return GSON.fromJson(in, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
