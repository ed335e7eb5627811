/*
 * Whole-file text and byte helpers. writeText encodes a string with a charset and hands the bytes
 * to writeBytes, while readText decodes a whole file through a reader. The $default variants use
 * UTF-8 when their mask bit is set. Each stream is closed through CloseableKt.closeFinally
 * together with the failure seen so far. Any Throwable, including a failed null-argument check,
 * leaves through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public class FileExtensionsKt {
    public static final void writeText(File file, String text, Charset charset) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        writeBytes(file, bytes);
    }

    /**
     * Mask bit 2 marks the charset as omitted, so writeText$default(f, "hi", null, 2, null) writes
     * the UTF-8 bytes of "hi"; obj is never read.
     */
    public static void writeText$default(File file, String str, Charset charset, int i, Object obj) {
        if ((i & 2) != 0) {
            charset = Charsets.UTF_8;
        }
        writeText(file, str, charset);
    }

    public static final void writeBytes(File file, byte[] array) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            Intrinsics.checkNotNullParameter(array, "array");
            // FileOutputStream truncates an existing file, so the array replaces the file's
            // previous contents.
            FileOutputStream it = new FileOutputStream(file);
            Throwable cause = null;
            try {
                it.write(array);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // Keeping the failure lets closeFinally attach a failed close to it instead of
                // letting the close error replace it.
                cause = e;
                throw cause;
            } finally {
                CloseableKt.closeFinally(it, cause);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final String readText(File file, Charset charset) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            Intrinsics.checkNotNullParameter(charset, "charset");
            // The whole file ends up in one String, so memory use grows with the file size.
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
            Throwable cause = null;
            try {
                return TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                cause = e;
                throw cause;
            } finally {
                CloseableKt.closeFinally(reader, cause);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String readText$default(File file, Charset charset, int i, Object obj) {
        // Here the charset is the first optional value, so bit 1, not bit 2, selects UTF-8.
        if ((i & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        return readText(file, charset);
    }

    // Kotlin declares no checked exceptions, so they are rethrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
