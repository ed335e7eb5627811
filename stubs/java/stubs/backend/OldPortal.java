package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The older app's portal (com.solnotor.gslicai): its home carousel, products and readings, the
 * reader's lists by type (10 a page) and the pages its rows open, from stubs/data/oldapp.json.
 */
final class OldPortal {
    static final int PAGE_SIZE = 10;
    private final JsonObject data;

    OldPortal(Path dir) {
        data = BackendServer.readJson(dir.resolve("oldapp.json")).getAsJsonObject();
    }

    /** The articles newest first, of one type when type > 0. */
    private List<JsonObject> articles(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (type <= 0 || a.get("type").getAsInt() == type) {
                list.add(a);
            }
        }
        list.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return list;
    }

    private static JsonArray slice(List<JsonObject> list, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + count, list.size()); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    Backend.Reply dispatch(Backend.Request r) {
        switch (r.path.replaceAll("/+$", "")) {
            case "/portal/api/home/carousel":
                return Backend.ok(data.get("carousel"));
            case "/portal/api/home/simu":
                return Backend.ok(data.get("products"));
            case "/portal/api/home/reader":
                return Backend.ok(slice(articles(0), 0, 3));
            case "/portal/api/reader/default":
                return Backend.ok(slice(articles(0), 0, PAGE_SIZE));
            case "/portal/api/reader/list": {
                int type, page;
                try {
                    type = Integer.parseInt(r.queryParam("type"));
                    page = Integer.parseInt(r.queryParam("page"));
                } catch (NumberFormatException | NullPointerException e) {
                    return Backend.fail(400, "type and page are numbers");
                }
                return Backend.ok(slice(articles(type), (page - 1) * PAGE_SIZE, PAGE_SIZE));
            }
            default:
                return null;
        }
    }

    /** The page of a product, article or the company (/portal/<url>), or null. */
    byte[] page(String path) {
        String url = path.replaceFirst("^/portal/", "");
        for (String group : new String[]{"products", "articles", "pages"}) {
            for (JsonElement e : data.getAsJsonArray(group)) {
                JsonObject item = e.getAsJsonObject();
                if (url.equals(item.get("url").getAsString())) {
                    String title = item.has("title") ? item.get("title").getAsString()
                            : item.has("biaoti") ? item.get("biaoti").getAsString() : item.get("cp_jc").getAsString();
                    return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                            + "</h1><p>" + item.get("content").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
