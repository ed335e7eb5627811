package stubs.backend;

import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The message centre's part of the stand-in, over stubs/data/messages.json: the tags with each
 * user's unread counts and latest message, a tag's messages (newest first, paged), marking read,
 * the push switches per tag, the PDF addresses and files, and the agreement receipts. Read marks,
 * switches and receipts are kept per phone for the life of the process. Also the state of a live
 * broadcast (home.json's live room) for the video player.
 */
public final class Messages {
    private final Path data;
    private final JsonObject set;
    private final JsonArray live;
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Map<String, Map<String, Boolean>> switches = new HashMap<>();
    private final Map<String, List<String>> receipts = new HashMap<>();

    Messages(Path data) {
        this.data = data;
        set = BackendServer.readJson(data.resolve("messages.json")).getAsJsonObject();
        live = BackendServer.readJson(data.resolve("home.json")).getAsJsonObject().getAsJsonArray("live");
    }

    /** The answer for one of these endpoints, or null when the key is not one of them. */
    synchronized Backend.Reply reply(Backend.Request r, String key, JsonObject user) {
        if ("POST /api/v1/direct_seeding/get_status".equals(key)) {
            return liveStatus(r.bodyParam("bid"), r.bodyParam("circuit"));
        }
        switch (key) {
            case "GET /api/v1/data/msg/survey":
            case "GET /api/v1/data/msg/list":
            case "GET /api/v1/data/msg/ums_read":
            case "GET /api/v1/data/msg/ums_all_read":
            case "GET /api/v1/data/message/unread_count":
            case "GET /api/v1/data/msg/get_msg_tags":
            case "GET /api/v1/data/msg/ums_switch_tag":
            case "GET /api/v1/data/util/info_url":
            case "POST /api/v1/data/identity/check":
                break;
            default:
                return null;
        }
        if (user == null) {
            return fail(Backend.NOT_LOGGED_IN, "请先登录");
        }
        String phone = user.get("phone").getAsString();
        Set<String> seen = read.computeIfAbsent(phone, p -> new HashSet<>());
        switch (key) {
            case "GET /api/v1/data/msg/survey": {
                JsonArray tags = new JsonArray();
                for (JsonElement t : set.getAsJsonArray("tags")) {
                    String tag = t.getAsJsonObject().get("type").getAsString();
                    List<JsonObject> list = messagesOf(tag);
                    JsonObject entry = obj("name", t.getAsJsonObject().get("name"), "type", new JsonPrimitive(tag),
                            "unread_count", new JsonPrimitive(unread(list, seen)), "open", new JsonPrimitive(switches(phone).get(tag)));
                    if (!list.isEmpty()) {
                        entry.add("body", list.get(0));
                    }
                    tags.add(entry);
                }
                return ok(obj("survey", tags));
            }
            case "GET /api/v1/data/msg/list": {
                List<JsonObject> list = messagesOf(r.queryParam("msg_tag"));
                int limit = Integer.parseInt(r.queryParam("limit"));
                int from = (Integer.parseInt(r.queryParam("page")) - 1) * limit;
                JsonArray page = new JsonArray();
                for (int i = Math.max(from, 0); i < Math.min(from + limit, list.size()); i++) {
                    JsonObject row = list.get(i).deepCopy();
                    row.addProperty("unread", !seen.contains(row.get("msg_id").getAsString()));
                    page.add(row);
                }
                return ok(obj("msg_list", page));
            }
            case "GET /api/v1/data/msg/ums_read": {
                // an empty id marks the whole tag read
                String id = r.queryParam("msg_id");
                boolean found = false;
                for (JsonObject m : messagesOf(r.queryParam("msg_tag"))) {
                    if (id == null || id.isEmpty() || id.equals(m.get("msg_id").getAsString())) {
                        seen.add(m.get("msg_id").getAsString());
                        found = true;
                    }
                }
                return found ? ok(null) : fail(1, "消息不存在");
            }
            case "GET /api/v1/data/msg/ums_all_read":
                for (JsonElement m : set.getAsJsonArray("messages")) {
                    seen.add(m.getAsJsonObject().get("msg_id").getAsString());
                }
                return new Backend.Reply(0, "已全部标为已读", null);
            case "GET /api/v1/data/message/unread_count": {
                JsonObject counts = new JsonObject();
                for (JsonElement tag : set.getAsJsonArray("unread_count_tags")) {
                    counts.addProperty(tag.getAsString(), unread(messagesOf(tag.getAsString()), seen));
                }
                return ok(obj("unread_count", counts));
            }
            case "GET /api/v1/data/msg/get_msg_tags": {
                JsonObject tags = new JsonObject();
                switches(phone).forEach(tags::addProperty);
                return ok(obj("msg_tags", tags));
            }
            case "GET /api/v1/data/msg/ums_switch_tag": {
                String tag = r.queryParam("msg_tag"), state = r.queryParam("state");
                Map<String, Boolean> mine = switches(phone);
                if (!"enable".equals(state) && !"disable".equals(state) || !"all".equals(tag) && !mine.containsKey(tag)) {
                    return fail(1, "参数错误");
                }
                for (String t : mine.keySet()) {
                    if ("all".equals(tag) || t.equals(tag)) {
                        mine.put(t, "enable".equals(state));
                    }
                }
                return ok(null);
            }
            case "GET /api/v1/data/util/info_url": {
                JsonElement url = set.getAsJsonObject("pdfs").get(String.valueOf(r.queryParam("sd_id")));
                return url == null ? fail(1, "文件不存在") : ok(obj("url", url));
            }
            default: {
                String agreement = r.bodyParam("agreement");
                if (agreement == null || agreement.isEmpty()) {
                    return fail(1, "缺少协议");
                }
                receipts.computeIfAbsent(phone, p -> new ArrayList<>()).add(agreement);
                return ok(null);
            }
        }
    }

    /** A broadcast's stream_state on a circuit (line1, line2): "0" before it starts, "1" on air. */
    private Backend.Reply liveStatus(String bid, String circuit) {
        if (!"line1".equals(circuit) && !"line2".equals(circuit)) {
            return fail(1, "参数错误");
        }
        for (JsonElement e : live) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("content_id").getAsString().equals(bid)) {
                boolean started = room.get("starts_in_minutes").getAsInt() <= 0;
                return ok(obj("stream_state", new JsonPrimitive(started ? "1" : "0")));
            }
        }
        return fail(1, "直播不存在");
    }

    /** The agreements a phone has sent a receipt for, in order. */
    public synchronized List<String> receipts(String phone) {
        return receipts.getOrDefault(phone, new ArrayList<>());
    }

    /** A file of stubs/data/files (the PDFs), or null. */
    byte[] file(String path) throws IOException {
        Path dir = data.resolve("files").normalize();
        Path file = dir.resolve(path.replaceFirst("^/files/", "")).normalize();
        return file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private List<JsonObject> messagesOf(String tag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : set.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("msg_tag").getAsString().equals(tag)) {
                list.add(m.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        return list;
    }

    private static int unread(List<JsonObject> list, Set<String> seen) {
        int n = 0;
        for (JsonObject m : list) {
            if (!seen.contains(m.get("msg_id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** Every tag is switched on until the user switches it off. */
    private Map<String, Boolean> switches(String phone) {
        return switches.computeIfAbsent(phone, p -> {
            Map<String, Boolean> map = new java.util.LinkedHashMap<>();
            for (JsonElement t : set.getAsJsonArray("tags")) {
                map.put(t.getAsJsonObject().get("type").getAsString(), true);
            }
            return map;
        });
    }
}
