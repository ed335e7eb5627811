/*
 * Downloads one URL with HttpURLConnection into a file, on whatever thread runs it. Each step is
 * sent as a message to the handler given to setHandler, and this task's listener is added to that
 * handler's callbacks. cancel and the handler reach the running thread through volatile fields; a
 * cancelled task stops reading but still sends its final -3.
 */
package unnamed;

import android.os.Handler;

import com.fenmero.lib_core.io.multithreadingloader.ContentDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one address into a file, for MultiThreadLoader. It reports through the key's handler
 * (0 start, 1 progress, 4 complete, -1 error, then -3 to drop the key); its own listener joins that
 * handler's callbacks.
 */
public class LoadTask implements Runnable {
    public final String url;
    public final File file;
    public final LoadListener listener;
    public final ContentDescription description;
    public final List<String[]> headers = new ArrayList<>();
    public volatile Handler handler;
    public volatile boolean cancelled;
    public volatile boolean finished;

    public LoadTask(String url, File file, LoadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        // Named after the file and the URL; its total length is filled in once the response
        // arrives.
        this.description = new ContentDescription(file.getName(), url);
    }

    /** A null value is not sent. */
    public void addHeader(String name, String value) {
        if (value != null) {
            headers.add(new String[]{name, value});
        }
    }

    public ContentDescription getDescription() {
        return description;
    }

    /**
     * Until a handler is set, post drops every message, so steps run before then are never
     * reported.
     */
    public void setHandler(MultiThreadLoader.CallbackHandler handler) {
        this.handler = handler;
        if (handler != null && listener != null) {
            handler.addCallback(listener);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        long written = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            for (String[] header : headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any code other than 200 takes the error path, so no start message is sent.
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            // An unknown length of -1 is stored as 0, and then no progress messages are sent.
            description.setTotalLength(Math.max(total, 0));
            post(0, null);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    if (total > 0) {
                        // E.g. total 16384 and a first read of 8192 bytes posts 0.5.
                        post(1, written * 1f / total);
                    }
                }
            }
            // A cancel skips the completion message.
            if (!cancelled) {
                post(4, written);
            }
        } catch (IOException e) {
            post(-1, e);
        } finally {
            // Set before -3 is posted, so whoever handles -3 already sees the task as finished.
            finished = true;
            post(-3, null);
        }
    }

    void post(int what, Object obj) {
        // Read once, so a concurrent handler change can't turn the value null between the check
        // and the send.
        Handler h = handler;
        if (h != null) {
            h.sendMessage(h.obtainMessage(what, obj));
        }
    }
}
