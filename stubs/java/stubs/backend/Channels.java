package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The channel screens' endpoints over stubs/data/channels.json: the fixed-income knowledge
 * articles, the private-equity products, companies, managers and the visit reports. Lists page by
 * the offset and num of the query or the JSON body. The private-securities channel groups the
 * private funds of market.json by strategy, with the topics of content.json and the reports.
 */
final class Channels {
    /** How many products of each strategy the private-securities channel shows. */
    static final int PER_STRATEGY = 2;
    private final JsonObject data;
    private final JsonArray simuProducts;
    private final JsonArray topics;

    Channels(Path dir) {
        data = BackendServer.readJson(dir.resolve("channels.json")).getAsJsonObject();
        simuProducts = BackendServer.readJson(dir.resolve("market.json")).getAsJsonObject().getAsJsonArray("simu_products");
        topics = BackendServer.readJson(dir.resolve("content.json")).getAsJsonObject().getAsJsonArray("topics");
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
            case "GET /api/v1/data/simu/index/new":
                return new Backend.Reply(figures, figures == 0 ? "success" : "请先完成合格投资者认证", simuChannel());
            case "GET /api/v1/data/simu/more/new": {
                // every private fund of one strategy
                JsonArray rows = new JsonArray();
                for (JsonElement e : simuProducts) {
                    if (e.getAsJsonObject().get("investment_strategy_1").getAsString().equals(r.queryParam("type"))) {
                        rows.add(productRow(e.getAsJsonObject()));
                    }
                }
                return new Backend.Reply(figures, figures == 0 ? "success" : "请先完成合格投资者认证", rows);
            }
            case "GET /api/v1/data/pe/product/index/new":
                return new Backend.Reply(figures, figures == 0 ? "success" : "登录后可见", peChannel());
            default:
                return null;
        }
    }

    /** {items: [products by strategy, topics, reports]}; a group's first row carries its title. */
    private JsonObject simuChannel() {
        JsonArray products = new JsonArray();
        Map<String, Integer> shown = new LinkedHashMap<>();
        for (JsonElement e : simuProducts) {
            String strategy = e.getAsJsonObject().get("investment_strategy_1").getAsString();
            int count = shown.getOrDefault(strategy, 0);
            if (count < PER_STRATEGY) {
                JsonObject row = productRow(e.getAsJsonObject());
                row.addProperty("show_title", count == 0);
                products.add(row);
                shown.put(strategy, count + 1);
            }
        }
        // rows of one strategy together, in the order the strategies first appear
        List<JsonElement> sorted = new ArrayList<>();
        products.forEach(sorted::add);
        List<String> order = new ArrayList<>(shown.keySet());
        sorted.sort(Comparator.comparingInt(e -> order.indexOf(e.getAsJsonObject().get("type").getAsString())));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        JsonArray subjects = new JsonArray();
        for (JsonElement e : simuTopics("simu")) {
            JsonObject t = e.getAsJsonObject();
            subjects.add(Backend.obj("product_id", t.get("product_id"), "product_abbr_name", t.get("title"),
                    "summary", t.get("summary"), "pic", t.get("pic"), "next_url", t.get("next_url"),
                    "title", new JsonPrimitive("产品专题"), "show_title", new JsonPrimitive(subjects.size() == 0)));
        }
        JsonArray reports = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("reports")) {
            JsonObject v = e.getAsJsonObject();
            reports.add(Backend.obj("product_id", v.get("content_id"), "product_abbr_name", v.get("title"),
                    "publish_date", v.get("publish_date"), "next_url", v.get("next_url"), "title", new JsonPrimitive("走访报告")));
        }
        JsonArray items = new JsonArray();
        items.add(list);
        items.add(subjects);
        items.add(reports);
        return Backend.obj("items", items);
    }

    /** A private fund as a channel row: its strategy is the row's group title and more-list type. */
    private static JsonObject productRow(JsonObject p) {
        return Backend.obj("product_id", p.get("product_code"), "product_abbr_name", p.get("product_abbr_name"),
                "next_url", p.get("detail_prefix"), "title", p.get("investment_strategy_1"),
                "type", p.get("investment_strategy_1"), "column_info", p.get("column_info"));
    }

    /** The topics of one channel index as {product_id, title, summary, pic, next_url}. */
    private JsonArray simuTopics(String index) {
        JsonArray out = new JsonArray();
        for (JsonElement e : topics) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("index_name").getAsString().equals(index)) {
                out.add(Backend.obj("product_id", t.get("id"), "title", t.get("title"), "summary", t.get("sCatogoryName"),
                        "pic", new JsonPrimitive(t.get("cover").getAsString().replace("{host}", "")),
                        "next_url", new JsonPrimitive(t.get("url").getAsString().replace("{host}", ""))));
            }
        }
        return out;
    }

    /** {products: the first 3 private-equity products with their figures, topic, report}. */
    private JsonObject peChannel() {
        JsonArray products = new JsonArray();
        JsonArray all = data.getAsJsonArray("pe_products");
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            JsonArray figures = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("column_info")) {
                figures.add(Backend.obj("name", c.getAsJsonObject().get("name"), "data", c.getAsJsonObject().get("value")));
            }
            products.add(Backend.obj("product_id", p.get("product_code"), "product_name", p.get("product_abbr_name"),
                    "next_url", p.get("detail_prefix"), "product_data", figures));
        }
        return Backend.obj("products", products, "topic", simuTopics("pe"), "report", data.getAsJsonArray("reports"));
    }

    private static int num(Backend.Request r) {
        String q = r.queryParam("num");
        return q != null ? Integer.parseInt(q) : r.body.has("num") ? r.body.get("num").getAsInt() : 20;
    }

    private static int offset(Backend.Request r) {
        String q = r.queryParam("offset");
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
