package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;

/**
 * The backend stand-in's endpoints for the old typed search (SearchActivity): over
 * stubs/data/oldsearch.json the private funds (simu), private equity (pe) and trusts (zx) whose
 * text holds the query, paged by offset and num, the query in the titles marked with <em>.
 */
final class OldSearch {
    private final Path data;
    private JsonObject products;

    OldSearch(Path data) {
        this.data = data;
    }

    /** The answer to one of these searches, or null when the request is not one of them. */
    Backend.Reply dispatch(Backend.Request r, String key, int figuresCode) {
        if (!key.matches("GET /api/v1/data/(simu|pe|zx)/search")) {
            return null;
        }
        if (products == null) {
            products = BackendServer.readJson(data.resolve("oldsearch.json")).getAsJsonObject();
        }
        String kind = key.split("/")[4];
        String query = r.q("query");
        int num = r.q("num") == null ? 20 : Math.max(1, Integer.parseInt(r.q("num")));
        int offset = r.q("offset") == null ? 0 : Math.max(0, Integer.parseInt(r.q("offset")));
        JsonObject page = Backend.pageOf(products.getAsJsonArray(kind), query, offset / num + 1, num).deepCopy();
        if (query != null && !query.isEmpty()) {
            for (JsonElement e : page.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("title", item.get("title").getAsString().replace(query, "<em>" + query + "</em>"));
            }
        }
        page.addProperty("offset", offset);
        page.addProperty("num", page.getAsJsonArray("items").size());
        return new Backend.Reply(figuresCode, figuresCode == 0 ? "success" : "figures hidden", page);
    }
}
