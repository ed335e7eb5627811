package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the older tabs: over stubs/data/fuxin.json the Fuxin
 * filter groups and the Fuxin product list that its filters narrow; over stubs/data/tabvideo.json
 * the video tab's lists.
 */
final class OldTabs {
    private final Path data;
    private JsonObject fuxin;
    private JsonObject videos;

    OldTabs(Path data) {
        this.data = data;
    }

    private JsonObject fuxin() {
        if (fuxin == null) {
            fuxin = BackendServer.readJson(data.resolve("fuxin.json")).getAsJsonObject();
        }
        return fuxin;
    }

    /** The answer to an endpoint of these tabs, or null when the request is not one of them. */
    Backend.Reply dispatch(Backend.Request r, String key) {
        switch (key) {
            case "POST /api/v1/data/product/list/filter":
                return "fuxin".equals(r.bodyParam("sales_platform"))
                        ? Backend.ok(fuxin().getAsJsonObject("filters").get(r.bodyParam("category"))) : null;
            case "POST /api/v1/search/product/list":
                return fuxinProducts(r);
            case "GET /api/v1/data/simu/video/list":
                return videoList(r);
            default:
                return null;
        }
    }

    /**
     * Fuxin products: filters.product_class picks the category (quasi_fixed, simu), key_word must be
     * in the name, is_appointment true keeps those open to booking, product_tags other than -1 must
     * match, and every other set filter field must equal the product's; num/offset page it.
     */
    private Backend.Reply fuxinProducts(Backend.Request r) {
        JsonObject filters = r.body.has("filters") && r.body.get("filters").isJsonObject()
                ? r.body.getAsJsonObject("filters") : new JsonObject();
        JsonArray hits = new JsonArray();
        for (JsonElement e : fuxin().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                switch (f.getKey()) {
                    case "product_class":
                        keep &= v.getAsString().equals(p.get("category").getAsString());
                        break;
                    case "key_word":
                        keep &= p.get("product_abbr_name").getAsString().contains(v.getAsString());
                        break;
                    case "is_appointment":
                        keep &= !v.getAsBoolean() || p.has("is_appointment") && p.get("is_appointment").getAsBoolean();
                        break;
                    case "product_tags":
                        keep &= v.getAsInt() == -1 || p.has("product_tags") && p.get("product_tags").getAsInt() == v.getAsInt();
                        break;
                    default:
                        keep &= !p.has(f.getKey()) || p.get(f.getKey()).getAsString().equals(v.getAsString());
                }
            }
            if (keep) {
                hits.add(p);
            }
        }
        int num = r.body.has("num") ? Math.max(1, r.body.get("num").getAsInt()) : 20;
        int offset = r.body.has("offset") ? r.body.get("offset").getAsInt() : 0;
        return Backend.ok(Backend.pageOf(hits, null, offset / num + 1, num));
    }

    /** The videos of a tab (hot, private, roadshow, comment), paged by offset and num. */
    private Backend.Reply videoList(Backend.Request r) {
        if (videos == null) {
            videos = BackendServer.readJson(data.resolve("tabvideo.json")).getAsJsonObject().getAsJsonObject("videos");
        }
        JsonArray items = videos.has(r.queryParam("tab")) ? videos.getAsJsonArray(r.queryParam("tab")) : new JsonArray();
        int num = Math.max(1, Integer.parseInt(r.queryParam("num")));
        return Backend.ok(Backend.pageOf(items, null, Integer.parseInt(r.queryParam("offset")) / num + 1, num));
    }
}
