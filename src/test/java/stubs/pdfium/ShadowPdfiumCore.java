package stubs.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, on the JVM host, for the native library of pdfium-android (com.shockwave.pdfium),
 * whose Android .so files can't load here. The app's PdfiumCore calls run as they are; what they
 * hand to the native side is done with PDFBox instead: opening a document from its file, its page
 * count, each page's size in pixels at the core's dpi, and drawing a page into a Bitmap.
 * Registered for every test in robolectric.properties.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final Map<Long, PDDocument> documents = new HashMap<>();
    private static final Map<Long, long[]> pages = new HashMap<>();
    /**
     * Unlike pdfium's native pointers, handles here are counters from 1, shared by documents and
     * pages and kept in static maps until closed.
     */
    private static long nextHandle = 1;

    /** Reads the whole file behind the descriptor and parses it; pdfium's handle is the key. */
    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            bytes = in.readAllBytes();
        }
        PDDocument parsed = password == null ? PDDocument.load(bytes) : PDDocument.load(bytes, password);
        try {
            Constructor<PdfDocument> constructor = PdfDocument.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            PdfDocument document = constructor.newInstance();
            long handle;
            synchronized (documents) {
                handle = nextHandle++;
                documents.put(handle, parsed);
            }
            set(document, "mNativeDocPtr", handle);
            set(document, "parcelFileDescriptor", fd);
            return document;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return documents.get(docPtr).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        synchronized (documents) {
            long handle = nextHandle++;
            pages.put(handle, new long[]{docPtr, pageIndex});
            return handle;
        }
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
        pages.remove(pagePtr);
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) throws IOException {
        PDDocument document = documents.remove(docPtr);
        if (document != null) {
            document.close();
        }
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        return (int) (box(pagePtr).getWidth() * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return (int) (box(pagePtr).getHeight() * dpi / 72);
    }

    /** Draws the page scaled to width x height with its top left at (startX, startY) of the bitmap. */
    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int width, int height, boolean annotation) throws IOException {
        long[] page = pages.get(pagePtr);
        PDRectangle box = box(pagePtr);
        // Scale comes from the requested width alone, so height follows the page's aspect and is
        // clipped to the requested height; the annotation flag is ignored, so whatever PDFBox
        // draws always shows, while pdfium draws annotations only when that flag is set.
        BufferedImage image = new PDFRenderer(documents.get(page[0])).renderImage((int) page[1], width / box.getWidth());
        int w = Math.min(image.getWidth(), width), h = Math.min(image.getHeight(), height);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int bx = startX + x, by = startY + y;
                if (bx >= 0 && by >= 0 && bx < bitmap.getWidth() && by < bitmap.getHeight()) {
                    bitmap.setPixel(bx, by, image.getRGB(x, y) | 0xFF000000);
                }
            }
        }
    }

    private static PDRectangle box(long pagePtr) {
        long[] page = pages.get(pagePtr);
        return documents.get(page[0]).getPage((int) page[1]).getMediaBox();
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
