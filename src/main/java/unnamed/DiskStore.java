/*
 * Each key names a file directly under dir that holds its value as UTF-8 text; get and put each
 * work on that one file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Strings kept on disk under a folder, one file per key (DataStoreManager's local store for web
 * pages).
 */
public class DiskStore {
    public final File dir;

    public DiskStore(File dir) {
        this.dir = dir;
    }

    public static DiskStore create(String path) {
        return new DiskStore(new File(path));
    }

    /** The stored string, or null when the key has none. */
    public String get(String key) {
        File file = new File(dir, key);
        try {
            // A missing file and a read error both give null, so callers cannot tell them apart.
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        try {
            // Creates the folder before the first write; Files.write replaces any earlier value,
            // and a failed write is only logged.
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            com.fenmero.baselibrary.utils.GSLog.logErrorTagged("DiskStore", String.valueOf(e));
        }
    }
}
