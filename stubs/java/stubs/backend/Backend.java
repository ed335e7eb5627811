package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The backend stand-in's state and endpoint logic over the stubs/data set: SMS codes and sessions,
 * users and their watchlists, funds, ads and market data. Answers are computed from this state on
 * every call; changes live for the life of the process.
 */
public final class Backend {

    /** Envelope code of a call that needs a login and has no valid token. */
    public static final int NOT_LOGGED_IN = 1004;
    /** Private-fund figures for a user not verified as a qualified investor: shown as "--". */
    public static final int NOT_QUALIFIED = 7001;
    /** Code login of a registered phone: signed in at once (0 means a new phone, go register). */
    public static final int LOGGED_IN = 1001;
    /** A code was asked again within CODE_INTERVAL seconds; data.time holds the seconds left. */
    public static final int TOO_OFTEN = 1006;
    static final int CODE_INTERVAL = 60;
    static final String[] GROUPS = {"public", "simu", "pe", "quasi_fixed"};

    final String host;
    private final Path data;
    private final JsonObject funds;
    private final JsonObject ads;
    private final JsonObject market;
    private final JsonObject config;
    private final JsonObject pages;
    private final VerifyBackend verify;
    private final OldPortal oldPortal;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    /** One-time tokens from a checked code, for register and password reset: token -> phone. */
    private final Map<String, String> verifyTokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final OldTabs oldTabs;
    private final Channels channels;
    private final OldSearch oldSearch;

    Backend(Path data, String host) {
        this.data = data;
        this.host = host;
        oldTabs = new OldTabs(data);
        funds = BackendServer.readJson(data.resolve("funds.json")).getAsJsonObject();
        ads = BackendServer.readJson(data.resolve("ads.json")).getAsJsonObject();
        market = BackendServer.readJson(data.resolve("market.json")).getAsJsonObject();
        config = BackendServer.readJson(data.resolve("config.json")).getAsJsonObject();
        pages = BackendServer.readJson(data.resolve("h5/pages.json")).getAsJsonObject();
        oldPortal = new OldPortal(data);
        verify = new VerifyBackend(this, data);
        for (JsonElement u : BackendServer.readJson(data.resolve("users.json")).getAsJsonObject().getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
        channels = new Channels(data);
        oldSearch = new OldSearch(data);
    }

    /** One parsed request. */
    static final class Request {
        final String method, path;
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Request(String method, String path, Map<String, String> query, JsonObject body, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        String queryParam(String name) {
            return query.get(name);
        }

        String bodyParam(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An envelope to send; token, when set, goes out as the session cookie. */
    static final class Reply {
        final int code;
        final String message;
        final JsonElement data;
        String token;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        Reply withToken(String token) {
            this.token = token;
            return this;
        }
    }

    static Reply ok(JsonElement data) {
        return new Reply(0, "success", data);
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    /** The code last "sent" to a phone by SMS or voice, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An H5 page: a file of stubs/data/h5, or a web path that h5/pages.json maps to one. */
    byte[] page(String name) throws IOException {
        if (name.startsWith("/portal/")) return oldPortal.page(name);
        JsonElement mapped = pages.get(name);
        if (mapped != null) {
            name = mapped.getAsString();
        }
        Path dir = data.resolve("h5").normalize();
        Path file = dir.resolve(name.replaceFirst("^/+", "")).normalize();
        return file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** Path prefixes of the API that Retrofit calls; any other GET path is a web address the app opens. */
    static final String[] API_PREFIXES = {"/api/", "/gsapi/", "/public/", "/nuxt/"};

    /**
     * A plain page for a web address the app opens that no file stands for: it names the path, the
     * product its code names, and the query. API paths and other methods get none (404).
     */
    byte[] webPage(String method, String path, Map<String, String> query) {
        for (String prefix : API_PREFIXES) {
            if (path.startsWith(prefix)) {
                return null;
            }
        }
        if (!"GET".equals(method)) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(path)).append("</title></head><body><h1>").append(escape(path)).append("</h1>");
        String name = productName(query.get("code"));
        if (name != null) {
            html.append("<h2>").append(escape(name)).append("</h2>");
        }
        for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet()) {
            html.append("<p>").append(escape(e.getKey())).append(" = ").append(escape(e.getValue())).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The name of the fund (funds.json) or private product (market.json) with that code, or null. */
    private String productName(String code) {
        JsonObject fund = code == null ? null : fund(code);
        if (fund != null) {
            return fund.get("name").getAsString();
        }
        for (JsonElement e : market.getAsJsonArray("simu_products")) {
            if (e.getAsJsonObject().get("product_code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("product_abbr_name").getAsString();
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
    private Messages messages;

    /** The message centre's state (messages.json), made on first use. */
    public synchronized Messages messages() {
        if (messages == null) {
            messages = new Messages(data);
        }
        return messages;
    }

    synchronized Reply dispatch(Request r) {
        if (r.path.startsWith("/portal/api/")) return oldPortal.dispatch(r);
        String key = r.method + " " + r.path.replaceAll("/+$", "");
        // mine screens (first: its user/asset answer carries the totals the Mine tab shows)
        if (MINE_PATHS.contains(r.path.replaceAll("/+$", ""))) {
            JsonObject me = user(r);
            return me == null ? fail(NOT_LOGGED_IN, "请先登录") : mine(me, key);
        }
        // older tabs (Fuxin lists)
        Reply oldTab = oldTabs.dispatch(r, key);
        if (oldTab != null) {
            return oldTab;
        }
        Reply verified = verify.handle(key, r, user(r));
        if (verified != null) {
            return verified;
        }
        Reply msg = messages().reply(r, key, user(r));
        if (msg != null) {
            return msg;
        }
        switch (key) {
            // ads by alias, the launch pictures (SplashCarouselPicModel), market
            case "GET /api/v1/ad/get":
                return ok(adsFor(r.queryParam("alias")));
            case "GET /api/v1/theme/startup_diagram":
                return ok(obj("pics", ads.get("startup")));
            case "GET /public/stockindex":
                return ok(obj("data", market.get("stockindex")));
            // the public-fund channel: its banners and groups name funds of funds.json; the ID-card tip
            case "POST /api/v3/public/fund_preference/public_channel_banner":
                return ok(publicChannel("banners"));
            case "POST /api/v3/public/fund_preference/public_channel_info":
                return ok(publicChannel("groups"));
            case "GET /api/v1/theme/bull_tip":
                return idCardTip(user(r));
            // the private-fund product list (overseas channel, hot sale): filtered by the body's flags and filter, paged
            case "POST /api/v1/data/simu/product/list":
                return simuProducts(r);
            // app settings read at the main screen: public-option flag, asset check interval, upgrade
            case "GET /api/v1/theme/asset_flag":
                return ok(config.get("asset_flag"));
            case "GET /api/v1/data/homepage/verify":
                return ok(config.get("verify_interval_days"));
            case "GET /api/v1/common/android_config":
                return ok(config.get("upgrade"));
            // sign-in
            case "GET /api/v1/auth/regist/notation":
                return ok(config.get("protocol"));
            case "GET /api/v1/auth/code/sms":
                return sendCode(codePhone(r, r.queryParam("phone_number")), 1);
            case "GET /api/v1/auth/code/voice":
                return sendCode(r.queryParam("phone_number"), 2);
            case "POST /api/v1/auth/code/sms":
                return codeLogin(r);
            case "PUT /api/v1/auth/login/pass":
                return passwordLogin(r);
            case "POST /api/v1/auth/regist/sms":
                return register(r);
            case "POST /api/v1/auth/regist/confirm_pass":
                return confirmPassword(r);
            case "POST /api/v1/auth/login/pass":
                return resetPassword(r);
            case "PUT /api/v1/user/account/pay_password":
                return resetPayPassword(r);
            case "POST /api/v1/auth/regist/pass":
                return registerWithPassword(r);
            case "POST /api/v1/auth/regist/update_pass":
                return resetPasswordAndSignIn(r);
            case "GET /api/v1/auth/login": {
                JsonObject me = user(r);
                return ok(me == null ? obj("logined", new JsonPrimitive(false)) : obj("logined", new JsonPrimitive(true),
                        "phone", me.get("phone"), "name", me.has("name") ? me.get("name") : JsonNull.INSTANCE,
                        "qualified_level", new JsonPrimitive(me.has("qualified") && me.get("qualified").getAsBoolean() ? 1 : 0)));
            }
            // watchlist pages that need no login
            case "GET /api/v1/data/favorite/filter":
                return ok(funds.get("screens"));
            case "GET /api/v1/data/recommend/product":
                return ok(recommended());
            case "GET /api/v1/data/favorite/recommended_v2":
                return hotFunds(user(r), r.queryParam("category_group"), r.queryParam("fund_type"));
            // the public-fund ranking: its filter groups, the ranking (filtered, sorted, paged), the top 10 by sales
            case "GET /api/v1/fundinfo/rank/income_screen":
                return ok(fundRank().get("screen"));
            case "GET /api/v1/fundinfo/rank/income":
                return ok(incomeRank(r));
            case "GET /api/v1/fundinfo/rank/champion":
                return ok(salesTop());
            // the public-fund search's hot funds: the hot public funds, heaviest first
            case "GET /api/v1/fundinfo/search/hots": {
                List<JsonObject> pub = publicFunds();
                pub.removeIf(f -> !f.get("hot").getAsBoolean());
                pub.sort((x, y) -> Integer.compare(y.get("weight").getAsInt(), x.get("weight").getAsInt()));
                JsonArray hots = new JsonArray();
                for (JsonObject f : pub) {
                    hots.add(obj("fundcode", f.get("code"), "fundname", f.get("name"), "fundtype", f.get("fundyType"),
                            "prodtype", f.get("productType"), "rate", f.get("yearGrowth"),
                            "detail_url", new JsonPrimitive("/licai/public/detail?code=" + f.get("code").getAsString())));
                }
                return ok(hots);
            }
            // hot-sale lists: a category's filter groups (the list they filter is the simu product list above)
            case "POST /api/v1/data/product/list/filter":
                return ok(hotSale().getAsJsonObject("filters").get(r.bodyParam("category")));
            // search screens
            case "GET /api/v1/search/hot_words":
            case "POST /api/v1/search/suggestion":
            case "POST /api/v1/search/all":
            case "POST /api/v1/search/product":
            case "POST /api/v1/search/fund":
            case "POST /api/v1/search/company":
            case "POST /api/v1/search/manager":
            case "POST /api/v1/search/video":
            case "POST /api/v1/search/news":
            case "POST /api/v1/search/analytics":
                return search(r, key);
            default:
                break;
        }
        // the old typed search (OldSearch)
        Reply oldSearched = oldSearch.dispatch(r, key, figuresCode(r), user(r));
        if (oldSearched != null) {
            return oldSearched;
        }
        // channel screens (Channels)
        Reply channel = channels.dispatch(r, key, figuresCode(r));
        if (channel != null) {
            return channel;
        }
        // home screens
        Reply home = home(r, key);
        if (home != null) {
            return home;
        }
        // records screens
        if (key.startsWith("GET /api/v1/data/user/record_detail") || key.startsWith("POST /api/v1/data/user/trade_record")
                || key.startsWith("GET /api/v1/data/user/subscription_orders") || key.startsWith("GET /api/v1/data/user/asset")) {
            JsonObject me = user(r);
            return me == null ? fail(NOT_LOGGED_IN, "请先登录") : records(me, key, r);
        }
        JsonObject user = user(r);
        if (!key.contains("/favorite/") && !key.contains("/choice/")) {
            return null;
        }
        if (user == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (key) {
            case "GET /api/v3/public/choice/query/app_v2":
                return ok(watchlistBean(user, "public"));
            case "GET /api/v1/data/favorite/query/app_v2": {
                JsonObject map = new JsonObject();
                boolean qualified = user.has("qualified") && user.get("qualified").getAsBoolean();
                for (int i = 1; i < GROUPS.length; i++) {
                    JsonObject bean = watchlistBean(user, GROUPS[i]);
                    if (!qualified) {
                        for (JsonElement row : bean.getAsJsonArray("data")) {
                            for (JsonElement title : funds.getAsJsonArray("titles")) {
                                row.getAsJsonObject().add(title.getAsJsonObject().get("primary").getAsString(),
                                        obj("values", new JsonPrimitive("--")));
                            }
                        }
                    }
                    map.add(GROUPS[i], bean);
                }
                return new Reply(qualified ? 0 : NOT_QUALIFIED, qualified ? "success" : "请先完成合格投资者认证", map);
            }
            // the public watchlist as the ranking screens read and change it
            case "GET /api/v1/fundinfo/choice/query":
                return ok(publicFavorites(user));
            case "GET /api/v1/fundinfo/choice/pick":
            case "GET /api/v1/fundinfo/choice/throw": {
                JsonArray codes = new JsonArray();
                codes.add(r.queryParam("fund_code"));
                return changeWatchlist(user, obj("public", codes), key.endsWith("/pick"));
            }
            case "POST /api/v1/data/favorite/optional/app":
                return changeWatchlist(user, r.body, true);
            case "POST /api/v1/data/favorite/throw/app":
                return changeWatchlist(user, r.body, false);
            case "GET /api/v1/data/favorite/import/app":
                return importHoldings(user, "true".equals(r.queryParam("total")));
            case "POST /api/v1/data/favorite/rank/app_v2":
                return rank(user, r.body.getAsJsonObject("fund"));
            // the older watchlist tabs (ui.fragments.optional)
            case "GET /api/v1/data/favorite/query":
                return ok(favoriteQuery(user));
            case "GET /api/v1/data/favorite/pick":
            case "GET /api/v1/data/favorite/throw":
                // a fund goes into (out of) the watchlist, a product of the old typed search into its picks
                return fund(r.queryParam("product_id")) == null ? oldSearch.pick(user, r.queryParam("product_id"), key.endsWith("/pick"))
                        : changeWatchlist(user, obj("product", codeArray(r.queryParam("product_id"))), key.endsWith("/pick"));
            case "GET /api/v1/data/favorite/subscribe":
            case "GET /api/v1/data/favorite/unsubs":
                return subscribeProduct(user, r.queryParam("product_id"), key.endsWith("/subscribe"));
            default:
                return null;
        }
    }

    // ---- sign-in ----

    Reply sendCode(String phone, int type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        long now = System.currentTimeMillis();
        long wait = CODE_INTERVAL - (now - smsSentAt.getOrDefault(phone, 0L)) / 1000;
        if (wait > 0) {
            return new Reply(TOO_OFTEN, "验证码发送过于频繁", obj("phone", new JsonPrimitive(phone),
                    "type", new JsonPrimitive(type), "time", new JsonPrimitive(String.valueOf(wait))));
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, now);
        // Nothing is sent by SMS or voice here; the code goes only to standard output and to
        // lastSmsCode.
        System.out.println("[backend stand-in] " + (type == 1 ? "SMS" : "voice") + " code for " + phone + ": " + code);
        return ok(obj("phone", new JsonPrimitive(phone), "type", new JsonPrimitive(type)));
    }

    /** True when code is the one last sent to phone; a matching code is used up. */
    boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private Reply codeLogin(Request r) {
        String phone = codePhone(r, r.bodyParam("phone_number"));
        String code = r.bodyParam("code") != null ? r.bodyParam("code") : r.bodyParam("verify_code");
        if (!takeCode(phone, code)) {
            // a refusal still carries the verification result (phone, empty token) the login screen reads
            return new Reply(2, "验证码错误", obj("phone", phone == null ? JsonNull.INSTANCE : new JsonPrimitive(phone), "token", new JsonPrimitive("")));
        }
        JsonObject user = findUser(phone);
        // business_type 2 is a password reset, and a check of a signed-in user's own phone (none named)
        // a confirmation: they need the token, not a sign-in
        if (user != null && !"2".equals(r.bodyParam("business_type")) && r.bodyParam("phone_number") != null) {
            Reply reply = session(user);
            return new Reply(LOGGED_IN, "登录成功", reply.data).withToken(reply.token);
        }
        String token = UUID.randomUUID().toString();
        verifyTokens.put(token, phone);
        return ok(obj("phone", new JsonPrimitive(phone), "token", new JsonPrimitive(token)));
    }

    /** The phone a code request names, else the signed-in user's own (the server knows it). */
    private String codePhone(Request r, String named) {
        JsonObject me = named == null ? user(r) : null;
        return me == null ? named : me.get("phone").getAsString();
    }

    /** Trade-password reset: the user's ID-card number, 6 digits, and a token from a code check of its phone. */
    private Reply resetPayPassword(Request r) {
        JsonObject me = user(r);
        if (me == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        JsonObject card = me.getAsJsonObject("id_card");
        if (card == null || !card.has("number") || !card.get("number").getAsString().equalsIgnoreCase(r.bodyParam("voucher_code"))) {
            return fail(7, "身份证号码不正确");
        }
        String password = r.bodyParam("password");
        if (password == null || !password.matches("\\d{6}")) {
            return fail(4, "交易密码须为6位数字");
        }
        if (!takeVerifyToken(me.get("phone").getAsString(), r.bodyParam("token"))) {
            return fail(2, "验证已失效，请重新获取验证码");
        }
        me.addProperty("pay_password", password);
        return ok(null);
    }

    /** The trade password a phone's user set last, or null. A test reads it. */
    public synchronized String payPassword(String phone) {
        JsonObject user = findUser(phone);
        return user == null || !user.has("pay_password") ? null : user.get("pay_password").getAsString();
    }

    /** True when token came from a checked code for phone; it is used up. */
    private boolean takeVerifyToken(String phone, String token) {
        return phone != null && token != null && phone.equals(verifyTokens.remove(token));
    }

    private Reply passwordLogin(Request r) {
        JsonObject user = findUser(r.bodyParam("phone_number"));
        String password = r.bodyParam("password");
        if (user == null || !user.has("password") || password == null
                || !password.equals(user.get("password").getAsString())) {
            return fail(3, "手机号或密码错误");
        }
        return session(user);
    }

    private Reply register(Request r) {
        String phone = r.bodyParam("phone_number");
        if (!takeVerifyToken(phone, r.bodyParam("token"))) {
            return fail(2, "验证已失效，请重新获取验证码");
        }
        if (findUser(phone) != null) {
            return fail(5, "该手机号已注册");
        }
        return session(newUser(phone));
    }

    /** Register with a password (the old register step 3): the code check's token, then the password. */
    private Reply registerWithPassword(Request r) {
        String password = r.bodyParam("password");
        if (password == null || password.length() < 6) {
            return fail(4, "密码至少6位");
        }
        Reply reply = register(r);
        if (reply.code == 0) {
            findUser(r.bodyParam("phone_number")).addProperty("password", password);
        }
        return reply;
    }

    private Reply confirmPassword(Request r) {
        String phone = sessions.get(r.bodyParam("token"));
        String password = r.bodyParam("password");
        if (phone == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        if (password == null || password.length() < 6) {
            return fail(4, "密码至少6位");
        }
        findUser(phone).addProperty("password", password);
        return session(findUser(phone));
    }

    private Reply resetPassword(Request r) {
        String phone = r.bodyParam("phone_number");
        JsonObject user = findUser(phone);
        if (user == null) {
            return fail(6, "该手机号未注册");
        }
        String password = r.bodyParam("password");
        if (password == null || password.length() < 6) {
            return fail(4, "密码至少6位");
        }
        if (!takeVerifyToken(phone, r.bodyParam("token"))) {
            return fail(2, "验证已失效，请重新获取验证码");
        }
        user.addProperty("password", password);
        return ok(obj("id", new JsonPrimitive(phone), "new_user", new JsonPrimitive(false),
                "set_login_pass", new JsonPrimitive(true)));
    }

    /** The old forgotten-password step: the reset above, then the user is signed in with the new password. */
    private Reply resetPasswordAndSignIn(Request r) {
        Reply reply = resetPassword(r);
        return reply.code == 0 ? session(findUser(r.bodyParam("phone_number"))) : reply;
    }

    /** Signs the user in: a new session token, sent back in the data and as the cookie. */
    private Reply session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        String phone = user.get("phone").getAsString();
        sessions.put(token, phone);
        return ok(obj("phone", new JsonPrimitive(phone), "token", new JsonPrimitive(token))).withToken(token);
    }

    /** Signs the session out. */
    void endSession(String token) {
        sessions.remove(token);
    }

    private JsonObject user(Request r) {
        String phone = r.token == null ? null : sessions.get(r.token);
        return phone == null ? null : findUser(phone);
    }

    private JsonObject findUser(String phone) {
        for (JsonObject u : users) {
            if (u.get("phone").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        JsonObject watch = new JsonObject();
        for (String g : GROUPS) {
            watch.add(g, new JsonArray());
        }
        user.add("watchlist", watch);
        user.add("top", new JsonArray());
        user.add("holdings", new JsonArray());
        users.add(user);
        return user;
    }

    // ---- watchlist ----

    private JsonObject fund(String code) {
        for (JsonElement e : funds.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray list(JsonObject user, String group) {
        return user.getAsJsonObject("watchlist").getAsJsonArray(group);
    }

    /**
     * The user's funds of one group, in watchlist order, in the form SelfChooseBeanAdapter reads:
     * {title: [{title, primary}], data: [{product_code, ..., <primary>: {values}}]}.
     */
    private JsonObject watchlistBean(JsonObject user, String group) {
        JsonArray rows = new JsonArray();
        JsonArray top = user.getAsJsonArray("top");
        for (JsonElement code : list(user, group)) {
            JsonObject row = row(fund(code.getAsString()));
            row.addProperty("optional", true);
            row.addProperty("is_top", top.contains(code));
            row.addProperty("hold", holds(user, code.getAsString()));
            rows.add(row);
        }
        return bean(rows);
    }

    private JsonObject bean(JsonArray rows) {
        return obj("data", rows, "title", funds.get("titles"));
    }

    private JsonObject row(JsonObject f) {
        JsonObject row = obj("product_code", f.get("code"), "product_abbr_name", f.get("name"),
                "product_type", f.get("productType"), "screen", f.get("screen"));
        for (JsonElement title : funds.getAsJsonArray("titles")) {
            String primary = title.getAsJsonObject().get("primary").getAsString();
            row.add(primary, obj("values", f.get(primary)));
        }
        row.addProperty("is_show_nv", "1");
        return row;
    }

    private boolean holds(JsonObject user, String code) {
        for (JsonElement h : user.getAsJsonArray("holdings")) {
            if (h.getAsJsonObject().get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes the codes of a CodeSelfBody: "public" lists public funds, "product" the others. */
    private Reply changeWatchlist(JsonObject user, JsonObject body, boolean add) {
        List<String> codes = new ArrayList<>();
        for (String key : new String[]{"public", "product"}) {
            if (body.has(key) && body.get(key).isJsonArray()) {
                for (JsonElement c : body.getAsJsonArray(key)) {
                    codes.add(c.getAsString());
                }
            }
        }
        if (codes.isEmpty()) {
            return fail(1, "请选择产品");
        }
        for (String code : codes) {
            JsonObject f = fund(code);
            if (f == null) {
                return fail(7, "产品不存在: " + code);
            }
            JsonArray list = list(user, f.get("group").getAsString());
            JsonPrimitive c = new JsonPrimitive(code);
            if (add && !list.contains(c)) {
                list.add(c);
            } else if (!add) {
                list.remove(c);
                user.getAsJsonArray("top").remove(c);
                if (user.has("index")) {
                    user.getAsJsonObject("index").remove(code);
                }
            }
        }
        return ok(null);
    }

    /**
     * The watchlist's 导入持仓 in two steps: with total=true it only asks, naming how many held funds
     * are not yet watched; without it (the question's 确定) each of them joins its group.
     */
    private Reply importHoldings(JsonObject user, boolean ask) {
        int missing = 0;
        for (JsonElement h : user.getAsJsonArray("holdings")) {
            JsonPrimitive code = h.getAsJsonObject().getAsJsonPrimitive("code");
            JsonObject f = fund(code.getAsString());
            JsonArray list = f == null ? null : list(user, f.get("group").getAsString());
            if (list != null && !list.contains(code)) {
                missing++;
                if (!ask) {
                    list.add(code);
                }
            }
        }
        return ok(new JsonPrimitive(ask ? "有" + missing + "只持仓基金未在自选中，确定导入吗？" : "导入持仓成功"));
    }

    /**
     * Applies an UploadSelfSortBody: {"fund": {group: [{index, is_top, product_code}]}}; each
     * product's index is also kept as sent, for favorite/query.
     */
    private Reply rank(JsonObject user, JsonObject fund) {
        if (fund == null) {
            return fail(1, "排序为空");
        }
        JsonArray top = user.getAsJsonArray("top");
        if (!user.has("index")) {
            user.add("index", new JsonObject());
        }
        for (String group : fund.keySet()) {
            JsonArray list = user.getAsJsonObject("watchlist").getAsJsonArray(group);
            if (list == null) {
                return fail(1, "未知分组: " + group);
            }
            List<JsonElement> order = new ArrayList<>(list.asList());
            for (JsonElement e : fund.getAsJsonArray(group)) {
                JsonObject item = e.getAsJsonObject();
                JsonPrimitive code = item.getAsJsonPrimitive("product_code");
                if (order.remove(code)) {
                    order.add(Math.min(item.get("index").getAsInt(), order.size()), code);
                }
                user.getAsJsonObject("index").add(code.getAsString(), item.get("index"));
                top.remove(code);
                if (item.has("is_top") && item.get("is_top").getAsBoolean()) {
                    top.add(code);
                }
            }
            list.asList().clear();
            order.forEach(list::add);
        }
        return ok(null);
    }

    /** Hot funds the user does not follow yet, optionally of one group and one fund type. */
    private Reply hotFunds(JsonObject user, String group, String fundType) {
        JsonObject map = new JsonObject();
        for (String g : GROUPS) {
            if (group != null && !group.isEmpty() && !group.equals(g)) {
                continue;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : funds.getAsJsonArray("items")) {
                JsonObject f = e.getAsJsonObject();
                boolean followed = user != null && list(user, g).contains(f.get("code"));
                if (f.get("hot").getAsBoolean() && g.equals(f.get("group").getAsString()) && !followed
                        && (fundType == null || fundType.isEmpty() || f.get("fundyType").getAsString().contains(fundType))) {
                    rows.add(row(f));
                }
            }
            map.add(g, bean(rows));
        }
        return ok(map);
    }

    /**
     * Recommended products as RecommendProductAdapter reads them: {"data": [[new funds], {group_name,
     * strategy_pattern: [hot funds]}, ...]}; each with its detail path, p_url.
     */
    private JsonObject recommended() {
        JsonArray carousel = new JsonArray();
        JsonArray hotSimu = new JsonArray();
        JsonArray hotPublic = new JsonArray();
        for (JsonElement e : funds.getAsJsonArray("items")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject p = obj("product_code", f.get("code"), "product_name", f.get("name"),
                    "weight", f.get("weight"), "create_time", f.get("createTime"));
            JsonArray shown = new JsonArray();
            shown.add(obj("k_cn", new JsonPrimitive("近一年"), "value", f.get("yearGrowth")));
            p.add("show_fields", shown);
            p.addProperty("p_url", ("public".equals(f.get("group").getAsString()) ? "/licai/public/detail?code=" : "/licai/simu/detail?code=")
                    + f.get("code").getAsString());
            if (f.get("isNew").getAsBoolean()) {
                carousel.add(p);
            } else if (f.get("hot").getAsBoolean()) {
                ("public".equals(f.get("group").getAsString()) ? hotPublic : hotSimu).add(p);
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(carousel);
        groups.add(obj("group_name", new JsonPrimitive("热销私募"), "strategy_pattern", hotSimu));
        groups.add(obj("group_name", new JsonPrimitive("热销公募"), "strategy_pattern", hotPublic));
        return obj("data", groups);
    }

    private JsonObject adsFor(String alias) {
        JsonArray results = new JsonArray();
        for (JsonElement e : ads.getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("alias").getAsString().equals(alias)) {
                results.add(e);
            }
        }
        return obj("results", results);
    }

    // ---- search screens ----

    /** Result kinds of the search, as the keys of stubs/data/search.json and of the combined answer. */
    static final String[] SEARCH_KINDS = {"product", "fund", "company", "manager", "video", "news"};
    /** The name field of each kind that suggestions are taken from. */
    static final String[][] SUGGESTION_FIELDS = {{"product", "product_abbr_name"}, {"fund", "fund_name"},
            {"company", "company_abbr_name"}, {"manager", "manager_name"}};
    private JsonObject searchData;

    /**
     * Hot words; suggestions (names containing the typed text, the match in <em>); the results of
     * one kind or of all kinds, filtered by the keyword and paged by num/offset, the keyword in
     * the names marked with <em>. Private-fund figures are for qualified users: the answer's code
     * tells the app to hide them.
     */
    private Reply search(Request r, String key) {
        if (searchData == null) {
            searchData = BackendServer.readJson(data.resolve("search.json")).getAsJsonObject();
        }
        if (key.endsWith("/hot_words")) {
            JsonArray words = searchData.getAsJsonArray("hot_words");
            return ok(pageOf(words, null, 1, r.queryParam("num") == null ? words.size() : Integer.parseInt(r.queryParam("num"))));
        }
        if (key.endsWith("/analytics")) {
            return ok(null);
        }
        String keyword = r.bodyParam("query");
        int num = r.body.has("num") ? Math.max(1, r.body.get("num").getAsInt()) : 20;
        int offset = r.body.has("offset") ? r.body.get("offset").getAsInt() : 0;
        if (key.endsWith("/suggestion")) {
            JsonArray items = new JsonArray();
            for (String[] kind : SUGGESTION_FIELDS) {
                for (JsonElement e : searchData.getAsJsonArray(kind[0])) {
                    String name = e.getAsJsonObject().get(kind[1]).getAsString();
                    if (keyword != null && !keyword.isEmpty() && name.contains(keyword) && items.size() < num) {
                        items.add(obj("word", new JsonPrimitive(name.replace(keyword, "<em>" + keyword + "</em>")),
                                "index_name", new JsonPrimitive(kind[0])));
                    }
                }
            }
            return ok(obj("items", items));
        }
        int page = offset / num + 1;
        int code = figuresCode(r);
        String message = code == 0 ? "success" : code == NOT_LOGGED_IN ? "登录后可见" : "请先完成合格投资者认证";
        if (key.endsWith("/all")) {
            JsonObject all = new JsonObject();
            for (String kind : SEARCH_KINDS) {
                all.add(kind, markedPage(kind, keyword, page, num));
            }
            return new Reply(code, message, all);
        }
        String kind = key.substring(key.lastIndexOf('/') + 1);
        JsonObject result = markedPage(kind, keyword, page, num);
        return "product".equals(kind) ? new Reply(code, message, result) : ok(result);
    }

    /** A page of one kind, the keyword in its names and titles marked with <em>. */
    private JsonObject markedPage(String kind, String keyword, int page, int num) {
        JsonObject result = pageOf(searchData.getAsJsonArray(kind), keyword, page, num).deepCopy();
        if (keyword != null && !keyword.isEmpty()) {
            for (JsonElement e : result.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                for (String field : new String[]{"product_abbr_name", "fund_name", "company_abbr_name", "manager_name", "title"}) {
                    if (item.has(field)) {
                        item.addProperty(field, item.get(field).getAsString().replace(keyword, "<em>" + keyword + "</em>"));
                    }
                }
            }
        }
        return result;
    }

    /** A page of items whose text fields contain the keyword; page counts from 1. */
    static JsonObject pageOf(JsonArray items, String keyword, int page, int size) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : items) {
            if (keyword == null || keyword.isEmpty() || e.toString().contains(keyword)) {
                hits.add(e);
            }
        }
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(hits.size(), page * size); i++) {
            slice.add(hits.get(i));
        }
        JsonObject result = obj("items", slice);
        result.addProperty("total", hits.size());
        return result;
    }

    // ---- hot-sale lists ----

    private JsonObject hotSale;

    private JsonObject hotSale() {
        if (hotSale == null) {
            hotSale = BackendServer.readJson(data.resolve("hotsale.json")).getAsJsonObject();
        }
        return hotSale;
    }

    // ---- public-fund ranking ----

    private JsonObject fundRank;

    private JsonObject fundRank() {
        if (fundRank == null) {
            fundRank = BackendServer.readJson(data.resolve("fundrank.json")).getAsJsonObject();
        }
        return fundRank;
    }

    private List<JsonObject> publicFunds() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : funds.getAsJsonArray("items")) {
            if ("public".equals(e.getAsJsonObject().get("group").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A fund's figure for days: 1 and 365 are its day and year growth, 7d_yield a money fund's seven-day yield. */
    private static String periodFigure(JsonObject f, String days) {
        JsonElement v = "1".equals(days) ? f.get("dayGrowth") : "365".equals(days) ? f.get("yearGrowth")
                : "7d_yield".equals(days) ? f.get("sevenDay") : f.getAsJsonObject("growth").get(days);
        return v == null ? "--" : v.getAsString();
    }

    private static double figure(JsonObject row) {
        String v = row.get("inc").getAsString();
        return v.startsWith("--") ? Double.NaN : Double.parseDouble(v.replace("%", ""));
    }

    /**
     * The public funds of fund_category (all: every one), only those open to buy when avail is 1,
     * by their figure for days, sort asc or desc (funds without one last), page (from 1) of limit.
     */
    private JsonObject incomeRank(Request r) {
        String category = r.queryParam("fund_category");
        String days = r.queryParam("days") == null ? "1" : r.queryParam("days");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : publicFunds()) {
            if (category != null && !category.isEmpty() && !"all".equals(category) && !category.equals(f.get("productType").getAsString())
                    || "1".equals(r.queryParam("avail")) && !f.get("avail").getAsBoolean()) {
                continue;
            }
            String inc = periodFigure(f, days);
            JsonObject row = obj("fundcode", f.get("code"), "fundname", f.get("name"), "fund_category", f.get("fundyType"),
                    "prodtype", f.get("productType"), "pernetvalue", f.get("nav"), "inc", new JsonPrimitive(inc),
                    "hfincomeratio", f.get("perTenThousand"), "incomeratio", f.get("sevenDay"), "trading_day", fundRank().get("trading_day"));
            row.addProperty("inc_sign", inc.startsWith("--") ? "0" : inc.startsWith("-") ? "-1" : "1");
            row.addProperty("is_monetary", f.has("sevenDay") ? "1" : "0");
            row.addProperty("detail_url", "/licai/public/detail?code=" + f.get("code").getAsString());
            rows.add(row);
        }
        boolean asc = "asc".equals(r.queryParam("sort"));
        rows.sort((a, b) -> {
            double x = figure(a), y = figure(b);
            return Double.isNaN(x) || Double.isNaN(y) ? Boolean.compare(Double.isNaN(x), Double.isNaN(y))
                    : asc ? Double.compare(x, y) : Double.compare(y, x);
        });
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int page = r.queryParam("page") == null ? 1 : Integer.parseInt(r.queryParam("page"));
        int limit = r.queryParam("limit") == null ? 20 : Integer.parseInt(r.queryParam("limit"));
        return obj("funds", pageOf(all, null, page, limit).get("items"), "tradingday", fundRank().get("tradingday"));
    }

    /** The ten public funds with the largest sales, largest first. */
    private JsonArray salesTop() {
        List<JsonObject> pub = publicFunds();
        pub.sort((a, b) -> Long.compare(b.get("sales").getAsLong(), a.get("sales").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(10, pub.size()); i++) {
            JsonObject f = pub.get(i);
            boolean avail = f.get("avail").getAsBoolean();
            JsonObject row = obj("fundcode", f.get("code"), "fundname", f.get("name"), "category_tag", f.get("fundyType"),
                    "risk_tag", f.get("risk"), "inc_3month", new JsonPrimitive(periodFigure(f, "90")), "inc", f.get("yearGrowth"),
                    "pernetvalue", f.get("nav"), "prodtype", f.get("productType"));
            row.addProperty("rank", i + 1);
            row.addProperty("inc_desc_3month", "近3月");
            row.addProperty("inc_desc", "近1年");
            row.addProperty("is_monetary", f.has("sevenDay"));
            row.addProperty("can_buy", avail ? 1 : 0);
            row.addProperty("btn_desc", avail ? "购买" : "暂停申购");
            row.addProperty("detail_url", "/licai/public/detail?code=" + f.get("code").getAsString());
            out.add(row);
        }
        return out;
    }

    /** The user's public watchlist as Favorite rows; inc_day is a plain number, or "--" (Favorite.parseFloat). */
    private JsonArray publicFavorites(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement code : list(user, "public")) {
            JsonObject f = fund(code.getAsString());
            out.add(obj("fund_code", f.get("code"), "fund_name", f.get("name"), "nav", f.get("nav"), "inc_day", new JsonPrimitive(f.get("dayGrowth").getAsString().replace("%", "")),
                    "is_monetary", new JsonPrimitive(f.has("sevenDay"))));
        }
        return out;
    }

    // ---- older watchlist tabs ----

    /**
     * The private groups' funds, each in watchlist order, as {simu, pe, quasi_fixed} of product rows
     * with three columns, the pin (is_top) and the index that the last sort gave it (the private
     * page orders all groups' rows by it); a row no sort placed comes after those, by its place in
     * its group.
     */
    private JsonObject favoriteQuery(JsonObject user) {
        JsonObject out = new JsonObject();
        JsonArray subscribed = user.has("subscribed") ? user.getAsJsonArray("subscribed") : new JsonArray();
        JsonObject index = user.has("index") ? user.getAsJsonObject("index") : new JsonObject();
        for (int i = 1; i < GROUPS.length; i++) {
            JsonArray rows = new JsonArray();
            JsonArray codes = list(user, GROUPS[i]);
            for (int k = 0; k < codes.size(); k++) {
                JsonObject f = fund(codes.get(k).getAsString());
                JsonArray columns = new JsonArray();
                for (JsonElement title : funds.getAsJsonArray("titles")) {
                    JsonObject t = title.getAsJsonObject();
                    JsonElement v = f.get(t.get("primary").getAsString());
                    columns.add(obj("name", t.get("title"), "value", v == null ? new JsonPrimitive("--") : v));
                }
                JsonObject row = obj("product_id", f.get("code"), "index_name", new JsonPrimitive(GROUPS[i]),
                        "title", f.get("name"), "column_info", columns,
                        "detail_prefix", new JsonPrimitive("/licai/simu/detail?code=" + f.get("code").getAsString()));
                String code = f.get("code").getAsString();
                row.addProperty("index", index.has(code) ? index.get(code).getAsInt() : index.size() + k);
                row.addProperty("is_top", user.getAsJsonArray("top").contains(f.get("code")));
                row.addProperty("subscribed", subscribed.contains(f.get("code")));
                rows.add(row);
            }
            out.add(GROUPS[i], rows);
        }
        return out;
    }

    private JsonArray codeArray(String code) {
        JsonArray codes = new JsonArray();
        if (code != null) {
            codes.add(code);
        }
        return codes;
    }

    /** Subscribes to (or stops) the news of a product in the user's watchlist. */
    private Reply subscribeProduct(JsonObject user, String code, boolean on) {
        JsonObject f = code == null ? null : fund(code);
        if (f == null || !list(user, f.get("group").getAsString()).contains(new JsonPrimitive(code))) {
            return fail(7, "产品不在自选中");
        }
        if (!user.has("subscribed")) {
            user.add("subscribed", new JsonArray());
        }
        JsonArray subscribed = user.getAsJsonArray("subscribed");
        subscribed.remove(new JsonPrimitive(code));
        if (on) {
            subscribed.add(code);
        }
        return ok(null);
    }

    // ---- mine screens ----

    static final java.util.Set<String> MINE_PATHS = new java.util.HashSet<>(java.util.Arrays.asList(
            "/api/v1/data/user/asset", "/api/v1/user/capital", "/api/v1/data/user/cfg_info",
            "/api/v1/auth/login_without_states",
            "/api/v1/data/user/member/info", "/api/v1/user/acct/email_confirm",
            "/api/v1/user/disclosure/disclosure_confirm", "/api/v1/data/account/proper_return_visit/popup",
            "/api/v1/data/account/proper_return_visit/reject"));

    /** The Mine tab's answers for a signed-in user, from the user's holdings, bookings and profile. */
    private Reply mine(JsonObject user, String key) {
        switch (key) {
            case "GET /api/v1/data/user/asset":
                return ok(userAsset(user));
            case "GET /api/v1/user/capital":
                return ok(obj("total_capital", new JsonPrimitive(money(groupTotal(user, "public")))));
            case "GET /api/v1/data/user/cfg_info": {
                JsonObject planner = user.has("planner") ? user.getAsJsonObject("planner").deepCopy() : new JsonObject();
                planner.addProperty("exists", user.has("planner"));
                return ok(planner);
            }
            case "GET /api/v1/auth/login_without_states":
                return ok(obj("activities_joined", new JsonPrimitive(String.valueOf(array(user, "activities").size())),
                        "perms", obj("activity_today", new JsonPrimitive(activityToday(user)))));
            case "GET /api/v1/data/user/member/info":
                return ok(obj("level", new JsonPrimitive(user.has("member_level") ? user.get("member_level").getAsInt() : 0)));
            // the three confirmations: popup "1" until the user confirms (or rejects the visit)
            case "GET /api/v1/user/acct/email_confirm":
                return ok(confirmation(user, "bill", 1));
            case "GET /api/v1/user/disclosure/disclosure_confirm":
                return ok(confirmation(user, "disclosure", 2));
            case "GET /api/v1/data/account/proper_return_visit/popup":
                return ok(confirmation(user, "visit", 3));
            case "POST /api/v1/user/acct/email_confirm":
                return confirm(user, "bill", 1);
            case "POST /api/v1/user/disclosure/disclosure_confirm":
                return confirm(user, "disclosure", 2);
            case "POST /api/v1/data/account/proper_return_visit/reject":
                array(user, "confirmed").add("visit");
                return ok(new JsonPrimitive("success"));
            default:
                return null;
        }
    }

    private static JsonArray array(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    /** Sum of the user's holding amounts in one fund group (public, simu, pe, quasi_fixed). */
    private java.math.BigDecimal groupTotal(JsonObject user, String group) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonElement e : array(user, "holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject f = fund(h.get("code").getAsString());
            if (f != null && (group == null || group.equals(f.get("group").getAsString()))) {
                sum = sum.add(new java.math.BigDecimal(h.get("amount").getAsString()));
            }
        }
        return sum;
    }

    private static String money(java.math.BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * UserAsset: the total and each category in yuan, raw numbers under the "人民币"/"美元" keys,
     * and the holdings of each category (private: simu, fixed income: gushou, equity: guquan).
     */
    private JsonObject userAsset(JsonObject user) {
        JsonPrimitive dollars = new JsonPrimitive("0.00");
        return obj("total_asset", obj("人民币", new JsonPrimitive(money(groupTotal(user, null))), "美元", dollars),
                "simu_asset", obj("人民币", new JsonPrimitive(money(groupTotal(user, "simu")))),
                "gushou_asset", obj("人民币", new JsonPrimitive(money(groupTotal(user, "quasi_fixed")))),
                "guquan_asset", obj("人民币", new JsonPrimitive(money(groupTotal(user, "pe")))),
                "foreign_asset", obj("美元", dollars),
                "simu", holdings(user, "simu"), "gushou", holdings(user, "quasi_fixed"),
                "guquan", holdings(user, "pe"), "foreign", new JsonArray());
    }

    /** The user's holdings in one fund group, with the fund's name, latest value and the trades that bought it. */
    private JsonArray holdings(JsonObject user, String group) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(user, "holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject f = fund(h.get("code").getAsString());
            if (f == null || !group.equals(f.get("group").getAsString())) {
                continue;
            }
            JsonArray orders = new JsonArray();
            java.math.BigDecimal cost = java.math.BigDecimal.ZERO;
            for (JsonElement t : array(user, "trades")) {
                if (t.getAsJsonObject().get("code").equals(h.get("code"))) {
                    orders.add(t.getAsJsonObject().get("id"));
                    cost = cost.add(new java.math.BigDecimal(t.getAsJsonObject().get("amount").getAsString()));
                }
            }
            rows.add(obj("product_code", h.get("code"), "product_name", f.get("name"), "position_asset", h.get("amount"),
                    "apply_amount", h.get("amount"),
                    "position_share_amount", h.get("shares"), "unit_nv", f.get("nav"), "trading_date", f.get("createTime"),
                    "position_income", new JsonPrimitive(orders.size() == 0 ? "" : money(new java.math.BigDecimal(h.get("amount").getAsString()).subtract(cost))),
                    "order_ids", orders, "apply_currency", new JsonPrimitive("人民币")));
        }
        return rows;
    }

    private boolean activityToday(JsonObject user) {
        String today = java.time.LocalDate.now().toString();
        for (JsonElement e : array(user, "activities")) {
            if (today.equals(e.getAsJsonObject().get("date").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject confirmation(JsonObject user, String name, int type) {
        boolean done = array(user, "confirmed").contains(new JsonPrimitive(name));
        JsonObject c = obj("type", new JsonPrimitive(type), "popup", new JsonPrimitive(done ? "0" : "1"),
                "popup_msg", new JsonPrimitive(type == 3 ? "请完成适当性回访" : "请确认您的邮箱地址"),
                "popup_url", new JsonPrimitive("/h5/protocol.html"));
        if (user.has("email")) {
            c.add("email", user.get("email"));
            c.addProperty("confirm_msg", "我确认该邮箱地址");
        }
        return c;
    }

    private Reply confirm(JsonObject user, String name, int type) {
        if (!user.has("email")) {
            return fail(8, "请先添加邮箱地址");
        }
        if (!array(user, "confirmed").contains(new JsonPrimitive(name))) {
            array(user, "confirmed").add(name);
        }
        return ok(confirmation(user, name, type));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], (JsonElement) kv[i + 1]);
        }
        return o;
    }

    /** The code of an answer with private-fund figures: 0 for a qualified user, else 1004 or 7001. */
    private int figuresCode(Request r) {
        JsonObject user = user(r);
        return user == null ? NOT_LOGGED_IN
                : user.has("qualified") && user.get("qualified").getAsBoolean() ? 0 : NOT_QUALIFIED;
    }

    /**
     * market.json's simu_products: is_foregin, is_chosen and is_hotsell, when true, keep only those
     * products; each filter field that is set and that the products carry must match; num/offset page.
     */
    private Reply simuProducts(Request r) {
        JsonObject filter = r.body.has("filter") && r.body.get("filter").isJsonObject() ? r.body.getAsJsonObject("filter") : new JsonObject();
        JsonArray hits = new JsonArray();
        for (JsonElement e : market.getAsJsonArray("simu_products")) {
            JsonObject p = e.getAsJsonObject();
            boolean keep = !(flag(r, "is_foregin") && !p.get("is_foregin").getAsBoolean())
                    && !(flag(r, "is_chosen") && !"1".equals(p.get("is_chosen_tag").getAsString()))
                    && !(flag(r, "is_hotsell") && !"1".equals(p.get("is_hotsell_tag").getAsString()));
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                keep &= f.getValue().isJsonNull() || !p.has(f.getKey()) || p.get(f.getKey()).getAsString().equals(f.getValue().getAsString());
            }
            if (keep) {
                hits.add(p);
            }
        }
        int num = r.body.has("num") ? Math.max(1, r.body.get("num").getAsInt()) : 20;
        int offset = r.body.has("offset") ? r.body.get("offset").getAsInt() : 0;
        int code = figuresCode(r);
        return new Reply(code, code == 0 ? "success" : code == NOT_LOGGED_IN ? "登录后可见" : "请先完成合格投资者认证",
                pageOf(hits, null, offset / num + 1, num));
    }

    private static boolean flag(Request r, String name) {
        return r.body.has(name) && r.body.get(name).getAsBoolean();
    }

    // ---- public-fund channel ----

    /** The channel's banners or groups, each fund filled in from funds.json (name, figures, pages). */
    private JsonArray publicChannel(String kind) {
        JsonArray out = market.getAsJsonObject("public_channel").getAsJsonArray(kind).deepCopy();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("code")) {
                fillFund(o, o.remove("code").getAsString());
                o.addProperty("earnings_value", o.get("value1").getAsString());
            }
            if (o.has("info")) {
                for (JsonElement f : o.getAsJsonArray("info")) {
                    fillFund(f.getAsJsonObject(), f.getAsJsonObject().remove("code").getAsString());
                }
            }
        }
        return out;
    }

    private void fillFund(JsonObject o, String code) {
        JsonObject f = fund(code);
        o.addProperty("fund_code", code);
        o.addProperty("fund_name", f.get("name").getAsString());
        o.addProperty("key1", "近一年");
        o.addProperty("value1", f.get("yearGrowth").getAsString());
        o.addProperty("key2", "最新净值");
        o.addProperty("value2", f.get("nav").getAsString());
        o.addProperty("key3", "日涨幅");
        o.addProperty("value3", f.get("dayGrowth").getAsString());
        o.addProperty("go", "/licai/fund/detail?code=" + code);
        o.addProperty("buy_url", "/licai/public/buy?code=" + code);
    }

    /** 1036: a signed-in user without an ID-card copy on file; 1037: the card has expired. */
    private Reply idCardTip(JsonObject user) {
        if (user == null) {
            return ok(new JsonArray());
        }
        if (!user.has("id_card")) {
            return new Reply(1036, "请上传身份证附件", new JsonArray());
        }
        String expiry = user.getAsJsonObject("id_card").get("expiry").getAsString();
        return java.time.LocalDate.parse(expiry).isBefore(java.time.LocalDate.now())
                ? new Reply(1037, "身份证已过有效期", new JsonArray()) : ok(new JsonArray());
    }

    // ---- home screens ----

    private JsonObject homeData;
    /** Live-room reminders: phone -> content id -> minutes before the start. */
    private final Map<String, Map<String, String>> liveReminders = new HashMap<>();

    private JsonObject homeData() {
        if (homeData == null) {
            homeData = BackendServer.readJson(data.resolve("home.json")).getAsJsonObject();
        }
        return homeData;
    }

    /**
     * The older home (FortuneFragment): home.json's functions as its grid ({link, name, pic}) and
     * one section, the one FortuneAdapter draws: "FOF" ({section, topic, sub_topic, next_url,
     * contents.homeList}), the fund-of-funds products of market.json (strategy 组合基金) with every
     * field that HomePageParserAdapter reads.
     */
    private JsonObject newHomePage() {
        JsonArray functions = new JsonArray();
        for (JsonElement e : homeData().getAsJsonArray("functions")) {
            JsonObject f = e.getAsJsonObject();
            functions.add(obj("link", f.get("url"), "name", f.get("name"), "pic", f.get("icon")));
        }
        JsonArray fofs = new JsonArray();
        for (JsonElement e : market.getAsJsonArray("simu_products")) {
            JsonObject p = e.getAsJsonObject();
            if (!"组合基金".equals(p.get("investment_strategy_1").getAsString())) {
                continue;
            }
            JsonObject fof = obj("product_id", p.get("product_code"), "product_name", p.get("product_abbr_name"),
                    "product_abbr_name", p.get("product_abbr_name"), "title", p.get("product_abbr_name"),
                    "investment_strategy", p.get("investment_strategy_1"), "next_url", p.get("detail_prefix"),
                    "index_name", new JsonPrimitive("simu"), "type", new JsonPrimitive("simu"));
            for (String empty : new String[]{"manager_pic", "img_url", "type_url", "replace_str", "fof_type",
                    "internal_comment", "comment_1", "type_id", "label", "pc_url", "comment_2"}) {
                fof.addProperty(empty, "");
            }
            fof.addProperty("is_chosen_tag", "1".equals(p.get("is_chosen_tag").getAsString()));
            fof.addProperty("is_hotsell_tag", "1".equals(p.get("is_hotsell_tag").getAsString()));
            JsonArray figures = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("column_info")) {
                figures.add(obj("name", c.getAsJsonObject().get("name"), "data", c.getAsJsonObject().get("value")));
            }
            fof.add("product_data", figures);
            fofs.add(fof);
        }
        JsonArray sections = new JsonArray();
        sections.add(obj("section", new JsonPrimitive("FOF"), "topic", new JsonPrimitive("组合FOF"), "sub_topic", new JsonPrimitive(""),
                "next_url", new JsonPrimitive("/licai/list_100?list_id=202205"), "contents", obj("homeList", fofs)));
        return obj("functions", functions, "homelist", sections);
    }

    private JsonObject contentData;

    private JsonObject contentData() {
        if (contentData == null) {
            contentData = BackendServer.readJson(data.resolve("content.json")).getAsJsonObject();
        }
        return contentData;
    }

    /** {items, total}: the items from the request's offset, at most num (30 unless asked). */
    private static JsonObject offsetPage(JsonArray hits, Request r) {
        int offset = intQ(r, "offset", 0), num = intQ(r, "num", 30);
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(hits.size(), offset + num); i++) {
            items.add(hits.get(i));
        }
        JsonObject page = obj("items", items);
        page.addProperty("total", hits.size());
        return page;
    }

    private static int intQ(Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.queryParam(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date(millis));
    }

    private Reply home(Request r, String key) {
        switch (key) {
            case "GET /api/v1/data/new_homepage":
                return new Reply(figuresCode(r), "success", newHomePage());
            case "GET /api/v1/data/homepage/index/temporary":
                return ok(homeData().get("functions"));
            case "GET /api/v1/data/dynamic": {
                // the search bar's product names: hot funds, heaviest first
                JsonArray names = new JsonArray();
                for (JsonElement e : funds.getAsJsonArray("items")) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("hot").getAsBoolean()) {
                        names.add(obj("product_abbr_name", f.get("name"), "weight", f.get("weight"),
                                "url", new JsonPrimitive("/licai/fund/detail?code=" + f.get("code").getAsString())));
                    }
                }
                return ok(obj("PP_00004", names));
            }
            case "GET /api/v1/data/research/list": {
                // items of one category group, paged by offset and num
                String group = r.queryParam("category_group");
                JsonArray hits = new JsonArray();
                for (JsonElement e : homeData().getAsJsonArray("reviews")) {
                    if (group == null || group.equals(e.getAsJsonObject().get("category_group").getAsString())) {
                        hits.add(e);
                    }
                }
                int offset = intQ(r, "offset", (intQ(r, "page", 1) - 1) * intQ(r, "num", 10));
                int num = intQ(r, "num", 10);
                JsonArray items = new JsonArray();
                for (int i = Math.max(0, offset); i < Math.min(hits.size(), offset + num); i++) {
                    items.add(hits.get(i));
                }
                JsonObject page = obj("items", items);
                page.addProperty("total", hits.size());
                return ok(page);
            }
            case "GET /api/v1/data/simu/research/new": {
                // the research channel, newest first, paged by offset and num
                JsonArray research = homeData().getAsJsonArray("research");
                int offset = intQ(r, "offset", 0), num = intQ(r, "num", 30);
                JsonArray items = new JsonArray();
                for (int i = Math.max(0, offset); i < Math.min(research.size(), offset + num); i++) {
                    items.add(research.get(i));
                }
                JsonObject page = obj("items", items);
                page.addProperty("total", research.size());
                return ok(page);
            }
            case "GET /api/v1/data/simu/reading": {
                // the reading channel: the articles of one tab, newest first, paged by offset and num
                JsonArray hits = new JsonArray();
                for (JsonElement e : homeData().getAsJsonArray("reading")) {
                    if (e.getAsJsonObject().get("tab").getAsString().equals(r.queryParam("tab"))) {
                        hits.add(e);
                    }
                }
                return ok(offsetPage(hits, r));
            }
            case "GET /api/v1/data/newtopic/list": {
                // hot topics of one index ("all": every index), newest first, paged by offset and num
                String index = r.queryParam("index_name");
                JsonArray hits = new JsonArray();
                for (JsonElement e : contentData().getAsJsonArray("topics")) {
                    JsonObject t = e.getAsJsonObject();
                    if ("all".equals(index) || t.get("index_name").getAsString().equals(index)) {
                        hits.add(obj("content_id", t.get("id"), "title1", t.get("title"), "pic", t.get("cover"),
                                "sCatogoryName", t.get("sCatogoryName"), "publish_date", t.get("publish_date"),
                                "next_url", new JsonPrimitive(t.get("url").getAsString().replace("{host}", ""))));
                    }
                }
                return ok(offsetPage(hits, r));
            }
            case "GET /api/v1/data/video/direct": {
                // the live room: start times from now, the user's reminder if any
                JsonObject user = user(r);
                Map<String, String> reminders = user == null ? null : liveReminders.get(user.get("phone").getAsString());
                long now = System.currentTimeMillis();
                JsonArray items = new JsonArray();
                JsonArray live = homeData().getAsJsonArray("live");
                int offset = intQ(r, "offset", 0);
                for (int i = Math.max(0, offset); i < Math.min(live.size(), offset + intQ(r, "num", 10)); i++) {
                    JsonObject l = live.get(i).getAsJsonObject();
                    String id = l.get("content_id").getAsString();
                    String start = time(now + l.get("starts_in_minutes").getAsLong() * 60_000L);
                    JsonObject v = obj("content_id", l.get("content_id"), "title", l.get("title"), "pic", l.get("pic"),
                            "next_url", l.get("next_url"), "sCatogoryName", l.get("sCatogoryName"),
                            "media_start_time", new JsonPrimitive(start), "media_start_time_ds", new JsonPrimitive(start),
                            "current_time", new JsonPrimitive(time(now)));
                    String minutes = reminders == null ? null : reminders.get(id);
                    v.addProperty("enrolled", minutes != null);
                    if (minutes != null) {
                        v.addProperty("notice_time", minutes);
                    }
                    items.add(v);
                }
                JsonObject share = new JsonObject();
                if (live.size() > 0) {
                    JsonObject l = live.get(0).getAsJsonObject();
                    JsonArray contents = new JsonArray();
                    JsonArray link = new JsonArray();
                    link.add(l.get("share"));
                    contents.add(obj("type", new JsonPrimitive(1), "contents", link));
                    share = obj("shareTitle", l.get("title"), "shareContents", contents,
                            "analyticsContentID", l.get("content_id"));
                }
                JsonObject result = obj("items", items, "share_data", share);
                result.addProperty("is_staff", false);
                return ok(result);
            }
            case "POST /api/v2/data/simu/live/enroll": {
                JsonObject user = user(r);
                if (user == null) {
                    return fail(NOT_LOGGED_IN, "请先登录");
                }
                String id = r.bodyParam("content_id");
                String minutes = r.bodyParam("time");
                boolean known = false;
                for (JsonElement e : homeData().getAsJsonArray("live")) {
                    known |= e.getAsJsonObject().get("content_id").getAsString().equals(id);
                }
                if (!known || minutes == null || !minutes.matches("\\d+")) {
                    return fail(1, "预约信息有误");
                }
                liveReminders.computeIfAbsent(user.get("phone").getAsString(), k -> new HashMap<>()).put(id, minutes);
                return ok(new JsonObject());
            }
            case "GET /gsapi/us/v1/custom/states": {
                JsonObject user = user(r);
                if (user == null) {
                    return fail(NOT_LOGGED_IN, "请先登录");
                }
                JsonObject states = obj("account_id", user.get("phone"), "phone_num", user.get("phone"));
                states.addProperty("is_simu_verify", user.has("qualified") && user.get("qualified").getAsBoolean());
                JsonObject card = user.getAsJsonObject("id_card");
                if (card != null && card.has("number")) {
                    // the verified identity: its card number is the voucher a trade-password reset asks for
                    states.add("identity_states", obj("voucher_code", card.get("number"), "voucher_expire_date", card.get("expiry")));
                }
                return ok(states);
            }
            default:
                return null;
        }
    }

    // ---- records screens ----

    /** The number of a page query or body field, or the default when absent. */
    private static int num(Request r, String name, int dflt) {
        String v = r.queryParam(name) != null ? r.queryParam(name) : r.body == null ? null : r.bodyParam(name);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    /** Trade records (filtered by the tab's state, paged), one record's detail, and bookings (paged). */
    private Reply records(JsonObject user, String key, Request r) {
        int page = num(r, "page", 1), size = num(r, "page_size", 20);
        if (key.startsWith("POST /api/v1/data/user/trade_record")) {
            String state = r.body == null ? null : r.bodyParam("state");
            JsonArray rows = new JsonArray();
            for (JsonElement e : recordsOf(user, "trades")) {
                JsonObject t = e.getAsJsonObject();
                boolean pending = t.get("state").getAsString().contains("中");
                if (state == null || state.isEmpty() || ("确认中".equals(state) == pending)) {
                    rows.add(tradeRecord(t));
                }
            }
            JsonObject paged = pageOf(rows, null, page, size);
            return ok(obj("records", paged.get("items"), "total", paged.get("total")));
        }
        if (key.startsWith("GET /api/v1/data/user/record_detail")) {
            for (JsonElement e : recordsOf(user, "trades")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsString().equals(r.queryParam("id"))) {
                    JsonObject d = tradeRecord(t);
                    d.addProperty("trade_type", t.get("type").getAsString());
                    d.addProperty("apply_amount", t.get("amount").getAsString());
                    d.addProperty("closed", t.has("closed") && t.get("closed").getAsBoolean());
                    d.add("trade_state", obj("state", t.get("state"), "date", t.get("time")));
                    return ok(d);
                }
            }
            return fail(1, "记录不存在");
        }
        if (key.startsWith("GET /api/v1/data/user/asset")) {
            // holdings by category (the mine block serves this path too, from the same data)
            JsonObject asset = new JsonObject();
            String[][] groups = {{"simu", "simu"}, {"gushou", "quasi_fixed"}, {"guquan", "pe"}};
            for (String[] g : groups) {
                JsonArray rows = new JsonArray();
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (JsonElement e : recordsOf(user, "holdings")) {
                    JsonObject h = e.getAsJsonObject();
                    JsonObject f = fund(h.get("code").getAsString());
                    if (f != null && g[1].equals(f.get("group").getAsString())) {
                        rows.add(obj("product_code", h.get("code"), "product_name", f.get("name"),
                                "position_asset", h.get("amount"), "apply_amount", h.get("amount")));
                        total = total.add(new java.math.BigDecimal(h.get("amount").getAsString()));
                    }
                }
                asset.add(g[0], rows);
                asset.add(g[0] + "_asset", obj("人民币", new JsonPrimitive(total.setScale(2).toPlainString())));
            }
            asset.add("foreign", new JsonArray());
            return ok(asset);
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : recordsOf(user, "bookings")) {
            JsonObject b = e.getAsJsonObject();
            orders.add(obj("id", b.get("id"), "product_code", b.get("code"), "product_name", fund(b.get("code").getAsString()).get("name"),
                    "apply_amount", b.get("amount"), "subscription_time", b.get("time"), "state", b.get("state"),
                    "apply_currency", new JsonPrimitive("人民币")));
        }
        JsonObject paged = pageOf(orders, null, page, size);
        return ok(obj("orders", paged.get("items"), "total", paged.get("total")));
    }

    /** A trade as TradeRecordBean.RecordsBean: the fund's name, the operation, amount, state and a two-row table. */
    private JsonObject tradeRecord(JsonObject t) {
        JsonArray table = new JsonArray();
        table.add(pair("申请金额", t.get("amount").getAsString() + "元"));
        table.add(pair("申请日期", t.get("time").getAsString()));
        return obj("id", t.get("id"), "product_code", t.get("code"), "product_name", fund(t.get("code").getAsString()).get("name"),
                "operation", t.get("type"), "amount", t.get("amount"), "apply_currency", new JsonPrimitive("人民币"),
                "time", t.get("time"), "state", t.get("state"), "desc_table", table);
    }

    private static JsonArray recordsOf(JsonObject user, String name) {
        return user.has(name) ? user.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonArray pair(String title, String content) {
        JsonArray row = new JsonArray();
        row.add(title);
        row.add(content);
        return row;
    }
}
