package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;

/**
 * The backend stand-in's endpoints for the old typed search (SearchActivity): over
 * stubs/data/oldsearch.json the private funds (simu), private equity (pe) and trusts (zx) whose
 * text holds the query, paged by offset and num, the query in the titles marked with <em>, each
 * marked is_favorite when the user picked it (favorite/pick, favorite/throw: a fund of funds.json
 * goes into the watchlist, any other product into the user's picks).
 */
final class OldSearch {
    private final Path data;
    private JsonObject products;

    OldSearch(Path data) {
        this.data = data;
    }

    /** The answer to one of these searches, or null when the request is not one of them. */
    Backend.Reply dispatch(Backend.Request r, String key, int figuresCode, JsonObject user) {
        if (!key.matches("GET /api/v1/data/(simu|pe|zx)/search")) {
            return null;
        }
        String kind = key.split("/")[4];
        String query = r.queryParam("query");
        int num = r.queryParam("num") == null ? 20 : Math.max(1, Integer.parseInt(r.queryParam("num")));
        int offset = r.queryParam("offset") == null ? 0 : Math.max(0, Integer.parseInt(r.queryParam("offset")));
        JsonObject page = Backend.pageOf(products().getAsJsonArray(kind), query, offset / num + 1, num).deepCopy();
        for (JsonElement e : page.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("is_favorite", picked(user).contains(id(item)) || watched(user, id(item)));
            if (query != null && !query.isEmpty()) {
                item.addProperty("title", item.get("title").getAsString().replace(query, "<em>" + query + "</em>"));
            }
        }
        page.addProperty("offset", offset);
        page.addProperty("num", page.getAsJsonArray("items").size());
        return new Backend.Reply(figuresCode, figuresCode == 0 ? "success" : "figures hidden", page);
    }

    /** favorite/pick (add) or favorite/throw of one of these products, kept in the user's picks. */
    Backend.Reply pick(JsonObject user, String id, boolean add) {
        boolean known = false;
        for (String kind : products().keySet()) {
            for (JsonElement e : products().getAsJsonArray(kind)) {
                known |= id(e.getAsJsonObject()).getAsString().equals(id);
            }
        }
        if (!known) {
            return Backend.fail(7, "产品不存在: " + id);
        }
        if (!user.has("picked")) {
            user.add("picked", new JsonArray());
        }
        JsonPrimitive p = new JsonPrimitive(id);
        user.getAsJsonArray("picked").remove(p);
        if (add) {
            user.getAsJsonArray("picked").add(p);
        }
        return Backend.ok(null);
    }

    private JsonObject products() {
        if (products == null) {
            products = BackendServer.readJson(data.resolve("oldsearch.json")).getAsJsonObject();
        }
        return products;
    }

    private static JsonArray picked(JsonObject user) {
        return user != null && user.has("picked") ? user.getAsJsonArray("picked") : new JsonArray();
    }

    /** Whether one of the user's watchlist groups holds the product (where a fund's pick goes). */
    private static boolean watched(JsonObject user, JsonElement id) {
        JsonObject watchlist = user == null ? new JsonObject() : user.getAsJsonObject("watchlist");
        for (String group : watchlist.keySet()) {
            if (watchlist.getAsJsonArray(group).contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** A fund's or equity's product_id, a trust's id. */
    private static JsonElement id(JsonObject item) {
        return item.has("product_id") ? item.get("product_id") : item.get("id");
    }
}
