package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;

/**
 * The channel screens' endpoints over stubs/data/channels.json: the fixed-income knowledge
 * articles, and the private-equity products, companies and managers. Lists page by the offset
 * and num of the query or the JSON body.
 */
final class Channels {
    private final JsonObject data;

    Channels(Path dir) {
        data = BackendServer.readJson(dir.resolve("channels.json")).getAsJsonObject();
    }

    /** The answer for key, or null when it is no channel endpoint. figures: the figures code. */
    Backend.Reply dispatch(Backend.Request r, String key, int figures) {
        switch (key) {
            case "GET /api/v1/data/quasi_fixed/research/list":
                // the knowledge list is the bare array of the page
                return Backend.ok(slice(data.getAsJsonArray("knowledge"), num(r), offset(r)).getAsJsonArray("items"));
            case "POST /api/v1/data/pe/product/list":
                // figures hidden (1004 / 7001) for those who may not see them; the app shows "--"
                return new Backend.Reply(figures, figures == 0 ? "success" : "登录后可见",
                        slice(data.getAsJsonArray("pe_products"), num(r), offset(r)));
            case "POST /api/v1/data/pe/company/list":
                return Backend.ok(slice(data.getAsJsonArray("pe_companies"), num(r), offset(r)));
            case "POST /api/v1/data/pe/manager/list":
                return Backend.ok(slice(data.getAsJsonArray("pe_managers"), num(r), offset(r)));
            default:
                return null;
        }
    }

    private static int num(Backend.Request r) {
        String q = r.q("num");
        return q != null ? Integer.parseInt(q) : r.body.has("num") ? r.body.get("num").getAsInt() : 20;
    }

    private static int offset(Backend.Request r) {
        String q = r.q("offset");
        return q != null ? Integer.parseInt(q) : r.body.has("offset") ? r.body.get("offset").getAsInt() : 0;
    }

    /** {items, total}: at most num items from offset. */
    static JsonObject slice(JsonArray all, int num, int offset) {
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(all.size(), offset + Math.max(1, num)); i++) {
            items.add(all.get(i).deepCopy());
        }
        JsonObject page = Backend.obj("items", items);
        page.addProperty("total", all.size());
        return page;
    }
}
