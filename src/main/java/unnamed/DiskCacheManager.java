/*
 * Process-wide string cache stored on disk through DiskLruCache, with one value per entry.
 * Companion.open creates the directory and the single instance on its first call and afterwards
 * returns that same instance, even when given a different path. readString and writeString treat
 * null or empty keys as absent, read and write values as UTF-8, and rethrow any checked exception
 * unchecked through sneakyThrow.
 */
package unnamed;

import com.jakewharton.disklrucache.DiskLruCache;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class DiskCacheManager {

    public static final Companion Companion = new Companion(null);

    public static DiskCacheManager instance = null;

    public DiskLruCache cache = null;

    public DiskCacheManager(File f) {
        try {
            // App version 1 and one value per entry; 10 * 1024 * 1024 = 10485760 bytes is the size
            // limit.
            cache = DiskLruCache.open(f, 1, 1,10 * 1024 * 1024);
        } catch (Throwable t) {
            // Lets checked failures such as IOException leave the constructor without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    public static final DiskCacheManager getInstance() {
        return instance;
    }

    public static final void setInstance(DiskCacheManager instance) {
        DiskCacheManager.instance = instance;
    }

    public final String readString(final String key) {
        try {
            // A null or empty key is never looked up and reads as null.
            if ((key == null || key.length() == 0) != false) {
                return null;
            }
            String result = null;
            DiskLruCache ramDiskCache = cache;
            if (ramDiskCache != null) {
                // get returns null when the entry is absent or not readable, and the method then
                // returns null.
                DiskLruCache.Snapshot snapshot = ramDiskCache.get(key);
                if (snapshot != null) {
                    try {
                        InputStream inputStream = snapshot.getInputStream(0);
                        Intrinsics.checkNotNullExpressionValue(inputStream, "it.getInputStream(0)");
                        byte[] bytesRead = ByteStreamsKt.readBytes(inputStream);
                        result = new String(bytesRead, Charsets.UTF_8);
                    } finally {
                        // Closing the snapshot releases its stream even if reading fails.
                        snapshot.close();
                    }
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void writeString(final String key, final String value) {
        try {
            if ((key == null || key.length() == 0) != false) {
                return;
            }
            // A null or empty value is never stored, so reading it back gives the old value or
            // null.
            if ((value == null || value.length() == 0) != false) {
                return;
            }
            DiskLruCache ramDiskCache = cache;
            if (ramDiskCache != null) {
                // edit returns null while another edit of the same key is open, and the write is
                // then skipped.
                DiskLruCache.Editor editor = ramDiskCache.edit(key);
                if (editor != null) {
                    Charset charset = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charset, "forName(\"UTF-8\")");
                    byte[] bytes = value.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

                    try {
                        OutputStream outputStream = editor.newOutputStream(0);
                        try {
                            outputStream.write(bytes);
                        } finally {
                            outputStream.close();
                        }
                    } catch (Throwable e) {
                        // abort discards the partial entry, so a failed write leaves the previous
                        // value in place.
                        editor.abort();
                        throw e;
                    }

                    // commit() is called only after all bytes are written. The cache is flushed after
                    // that.
                    editor.commit();

                    DiskLruCache ramDiskCache2 = cache;
                    if (ramDiskCache2 != null) {
                        // flush writes the cache journal to disk after each committed write.
                        ramDiskCache2.flush();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Synthetic-style constructor used by Companion.open; the marker argument is ignored.
     */
    public /* synthetic */ DiskCacheManager(File file, DefaultConstructorMarker defaultConstructorMarker) {
        this(file);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public final DiskCacheManager open(final String filePath) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            // Checked once without the lock and again inside it, so only the first caller creates
            // the instance.
            if (getInstance() == null) {
                synchronized (this) {
                    if (getInstance() == null) {
                        File file = new File(filePath);
                        // mkdirs also creates missing parent directories; its result is not
                        // checked.
                        if (file.exists() == false) {
                            file.mkdirs();
                        }
                        setInstance(new DiskCacheManager(file, null));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            DiskCacheManager instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
