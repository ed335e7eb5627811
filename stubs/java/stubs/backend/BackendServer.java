package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: a small HTTP server on loopback (JDK com.sun.net.httpserver) that
 * answers the Retrofit endpoints from the data set in stubs/data, keeping state in {@link Backend}.
 * start() binds a free port and sets the system property {@value #PROPERTY}, which
 * com.fenmero.rice.android.api.API reads as the backend, H5 and image host.
 */
public final class BackendServer {

    public static final String PROPERTY = "rice.api.url";
    /** Folder of the data set; defaults to stubs/data under the working directory. */
    public static final String DATA_PROPERTY = "rice.stubs.data";

    private static HttpServer server;
    private static Backend backend;

    private BackendServer() {
    }

    /** Starts the server on a free loopback port, points the app at it and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return System.getProperty(PROPERTY);
        }
        try {
            Path data = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data"));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            backend = new Backend(data, url);
            server.createContext("/", BackendServer::handle);
            server.start();
            System.setProperty(PROPERTY, url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            backend = null;
            System.clearProperty(PROPERTY);
        }
    }

    /** The running stand-in's state; tests read the SMS codes it "sent" from here. */
    public static synchronized Backend backend() {
        return backend;
    }

    /** Runs the stand-in alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Backend b = backend;
            byte[] mapped = b.page(path);
            if (mapped != null) {
                send(ex, 200, "text/html; charset=utf-8", mapped);
                return;
            }
            if (path.startsWith("/h5/")) {
                byte[] page = b.page(path.substring(4));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? "<h1>404</h1>".getBytes(StandardCharsets.UTF_8) : page);
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = b.messages().file(path);
                send(ex, file == null ? 404 : 200, "application/pdf", file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/img/") || path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", placeholderPng(path));
                return;
            }
            Backend.Request req = new Backend.Request(ex.getRequestMethod(), path, query(ex),
                    body(ex), cookie(ex, "token"));
            Backend.Reply reply = b.dispatch(req);
            byte[] web = reply == null ? b.webPage(req.method, path, req.query) : null;
            if (web != null) {
                send(ex, 200, "text/html; charset=utf-8", web);
                return;
            }
            if (reply == null) {
                send(ex, 404, "application/json", "{\"code\":404,\"message\":\"no such endpoint\"}"
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (reply.token != null) {
                ex.getResponseHeaders().add("Set-Cookie", "token=" + reply.token + "; Path=/");
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", reply.code);
            env.addProperty("message", reply.message);
            env.add("data", reply.data);
            String json = new Gson().toJson(env).replace("{host}", b.host);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("\"")) {
            // a body sent as one JSON string (Retrofit's @Body String): the JSON is inside it
            text = JsonParser.parseString(text).getAsString().trim();
        }
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /** A solid 64x64 PNG whose colour comes from the requested name. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JsonElement readJson(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file));
        } catch (IOException e) {
            throw new IllegalStateException("missing stand-in data " + file, e);
        }
    }
}
