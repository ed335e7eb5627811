package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The account-verification endpoints of the backend stand-in (data in verify.json, kept per phone
 * under "records" and changed in memory): the certification states, the investor details, the
 * risk questionnaire (risk.json), bank-card binding (a code to the reserved phone, then the
 * binding), identity documents (picture uploads, then the submit for review) and the asset
 * proof (its status and its submit).
 */
final class VerifyBackend {
    /** The steps in order; each step's dep is the first earlier one not done. */
    static final String[] STEPS = {"base_info", "identity_verify", "quiz", "asset"};
    static final String DONE = "完成", REVIEWING = "正在审核";

    private final Backend backend;
    private final JsonObject records;
    private final JsonArray banks;
    private final JsonObject risk;
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final Map<String, JsonObject> applies = new HashMap<>();
    private int faceRecords;

    VerifyBackend(Backend backend, Path data) {
        this.backend = backend;
        JsonObject verify = BackendServer.readJson(data.resolve("verify.json")).getAsJsonObject();
        records = verify.getAsJsonObject("records");
        banks = verify.getAsJsonArray("banks");
        risk = BackendServer.readJson(data.resolve("risk.json")).getAsJsonObject();
    }

    /** The answer for key ("METHOD /path"), or null when the path is not one of these. */
    Backend.Reply handle(String key, Backend.Request r, JsonObject user) {
        if (!key.matches("\\w+ /api/v1/(user/cert/states|data/account/(qualify/status|quiz/.*)|meta/bank|user/account/(card|auth|open)"
                + "|data/common/bind_alert|data/identity/(upload_file|submit)|data/prove/(status|submit)|auth/logout|data/account/user/identity_upload)"
                + "|POST /api/v2/data/liveness/prepare")) {
            return null;
        }
        if (user == null) {
            return Backend.fail(Backend.NOT_LOGGED_IN, "请先登录");
        }
        JsonObject record = record(user.get("phone").getAsString());
        switch (key) {
            case "POST /api/v1/auth/logout":
                backend.endSession(r.token);
                return Backend.ok(new JsonObject());
            case "GET /api/v1/user/cert/states":
                return Backend.ok(certStates(user, record));
            case "GET /api/v1/data/account/qualify/status":
                return Backend.ok(record.has("base_info") ? record.get("base_info") : new JsonObject());
            case "GET /api/v1/data/account/quiz/get_quiz":
                return Backend.ok(quiz(record));
            case "POST /api/v1/data/account/quiz/answer":
                return answerQuiz(record, r.body);
            case "GET /api/v1/meta/bank":
                return Backend.ok(banks);
            case "GET /api/v1/data/common/bind_alert":
                return Backend.ok(Backend.obj("hint", new JsonPrimitive(isReviewing(record) ? "您的身份证件正在审核，仍可通过绑定银行卡完成核验" : "")));
            case "POST /api/v1/user/account/card": {
                JsonObject bank = bankOf(r.bodyParam("bank_account"));
                return bank == null ? Backend.fail(1, "暂不支持该银行卡") : Backend.ok(bank);
            }
            case "POST /api/v1/user/account/auth":
                return applyBinding(r);
            case "POST /api/v1/user/account/open":
                return bind(record, r);
            case "PUT /api/v1/data/identity/upload_file":
                return upload(r);
            case "POST /api/v1/data/identity/submit":
                return submitIdentity(record, r.body);
            case "GET /api/v1/data/prove/status":
                return Backend.ok(record.has("asset_proof") ? record.get("asset_proof") : new JsonObject());
            case "POST /api/v1/data/prove/submit":
                return submitProof(record, r.body);
            case "POST /api/v1/data/account/user/identity_upload":
                return uploadIdCard(record, r.body);
            case "POST /api/v2/data/liveness/prepare":
                return r.body == null || !r.body.has("business_type") ? Backend.fail(1, "参数错误")
                        : Backend.ok(Backend.obj("record_id", new JsonPrimitive("FV" + (++faceRecords))));
            default:
                return null;
        }
    }

    private JsonObject record(String phone) {
        if (!records.has(phone)) {
            records.add(phone, new JsonObject());
        }
        return records.getAsJsonObject(phone);
    }

    private static boolean isReviewing(JsonObject record) {
        return record.has("identity") && REVIEWING.equals(record.getAsJsonObject("identity").get("state").getAsString());
    }

    private static String stateOf(JsonObject record, String step) {
        switch (step) {
            case "base_info":
                return record.has("base_info") ? DONE : "";
            case "identity_verify":
                return record.has("bank") ? DONE : isReviewing(record) ? REVIEWING : "";
            case "quiz":
                return record.has("quiz") ? DONE : "";
            default:
                return record.has("asset_proof") ? record.getAsJsonObject("asset_proof").get("state").getAsString() : "";
        }
    }

    private JsonObject certStates(JsonObject user, JsonObject record) {
        JsonArray states = new JsonArray();
        String firstUndone = "";
        for (String step : STEPS) {
            String state = stateOf(record, step);
            JsonObject bean = Backend.obj("name", new JsonPrimitive(step), "state", new JsonPrimitive(state),
                    "dep", new JsonPrimitive(firstUndone), "available", new JsonPrimitive(true));
            if ("base_info".equals(step) && record.has("base_info")) {
                bean.add("payload", Backend.obj("idno", record.getAsJsonObject("base_info").get("user_id_num")));
            }
            if ("quiz".equals(step) && record.has("quiz")) {
                bean.add("payload", record.get("quiz"));
            }
            if ("identity_verify".equals(step) && record.has("bank")) {
                JsonObject bank = record.getAsJsonObject("bank");
                String card = bank.get("bank_account").getAsString();
                bean.add("payload", Backend.obj("customer_name", bank.get("customer_name"), "identity_type", new JsonPrimitive("身份证"),
                        "identity_card", bank.get("identity_card"), "verify_type", new JsonPrimitive("银行卡"),
                        "bank_name", bankOf(card).get("bank_name"), "bank_account", new JsonPrimitive("**** " + card.substring(card.length() - 4))));
            } else if ("identity_verify".equals(step) && record.has("identity")) {
                bean.add("payload", record.get("identity"));
            }
            states.add(bean);
            if (firstUndone.isEmpty() && !DONE.equals(state)) {
                firstUndone = step;
            }
        }
        if (record.has("identity")) {
            states.add(Backend.obj("name", new JsonPrimitive("upload_identity_verify"),
                    "state", record.getAsJsonObject("identity").get("state"), "payload", record.get("identity")));
        }
        states.add(Backend.obj("name", new JsonPrimitive("bankcard_identity_verify"),
                "state", new JsonPrimitive(record.has("bank") ? DONE : "")));
        JsonObject info = record.has("base_info") ? record.getAsJsonObject("base_info") : new JsonObject();
        return Backend.obj("name", info.has("user_name") ? info.get("user_name") : user.get("name"),
                "phone", user.get("phone"), "gender", record.has("gender") ? record.get("gender") : new JsonPrimitive(""),
                "is_adviser", new JsonPrimitive(false), "states", states);
    }

    /** The questions, each with its option texts and the option answered before (1-based, 0 none). */
    private JsonObject quiz(JsonObject record) {
        JsonArray answered = record.has("quiz") ? record.getAsJsonObject("quiz").getAsJsonArray("answers") : null;
        JsonArray questions = new JsonArray();
        JsonArray all = risk.getAsJsonArray("questions");
        for (int i = 0; i < all.size(); i++) {
            JsonObject q = all.get(i).getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                options.add(o.getAsJsonObject().get("text"));
            }
            questions.add(Backend.obj("que", q.get("title"), "options", options,
                    "default", new JsonPrimitive(answered == null ? 0 : answered.get(i).getAsInt())));
        }
        return Backend.obj("quiz", new JsonPrimitive("risk"), "questions", questions);
    }

    /** Every question needs one of its options; the summed scores give the level. */
    private Backend.Reply answerQuiz(JsonObject record, JsonObject body) {
        JsonArray all = risk.getAsJsonArray("questions");
        JsonArray answers = body == null || !body.has("answers") ? null : body.getAsJsonArray("answers");
        if (body == null || !"risk".equals(body.has("quiz") ? body.get("quiz").getAsString() : null)) {
            return Backend.fail(1, "问卷已更新，请重新测评");
        }
        if (answers == null || answers.size() != all.size()) {
            return Backend.fail(1, "您的问卷信息不完整，请完善后重新提交");
        }
        int score = 0;
        for (int i = 0; i < all.size(); i++) {
            JsonArray options = all.get(i).getAsJsonObject().getAsJsonArray("options");
            int answer = answers.get(i).getAsInt();
            if (answer < 1 || answer > options.size()) {
                return Backend.fail(1, "您的问卷信息不完整，请完善后重新提交");
            }
            score += options.get(answer - 1).getAsJsonObject().get("score").getAsInt();
        }
        JsonObject level = null;
        for (JsonElement l : risk.getAsJsonArray("levels")) {
            if (score >= l.getAsJsonObject().get("min").getAsInt()) {
                level = l.getAsJsonObject();
            }
        }
        record.add("quiz", Backend.obj("level", level.get("desc"), "level_number", new JsonPrimitive(level.get("level").getAsString()),
                "answers", answers));
        return Backend.ok(new JsonObject());
    }

    private JsonObject bankOf(String card) {
        if (card == null || !card.matches("\\d{12,20}")) {
            return null;
        }
        for (JsonElement b : banks) {
            if (card.startsWith(b.getAsJsonObject().get("bin").getAsString())) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** Checks the holder's details and sends a code to the reserved phone; the apply serial names this try. */
    private Backend.Reply applyBinding(Backend.Request r) {
        if (r.body == null || r.bodyParam("customer_name") == null || r.bodyParam("customer_name").trim().isEmpty()) {
            return Backend.fail(1, "请输入持卡人姓名");
        }
        if (r.bodyParam("identity_card") == null || !r.bodyParam("identity_card").matches("\\d{17}[\\dXx]")) {
            return Backend.fail(1, "身份证号格式错误");
        }
        if (bankOf(r.bodyParam("bank_account")) == null) {
            return Backend.fail(1, "暂不支持该银行卡");
        }
        Backend.Reply sent = backend.sendCode(r.bodyParam("phone_number"), 1);
        if (sent.code != 0) {
            return sent;
        }
        String serial = "AS" + (applies.size() + 1);
        applies.put(serial, r.body);
        return Backend.ok(Backend.obj("apply_serial", new JsonPrimitive(serial)));
    }

    /** The code sent for the apply serial binds the card and verifies the holder. */
    private Backend.Reply bind(JsonObject record, Backend.Request r) {
        JsonObject apply = r.body == null || r.bodyParam("apply_serial") == null ? null : applies.get(r.bodyParam("apply_serial"));
        if (apply == null) {
            return Backend.fail(1, "请先获取验证码");
        }
        if (!backend.takeCode(apply.get("phone_number").getAsString(), r.bodyParam("auth_code"))) {
            return Backend.fail(1, "验证码错误");
        }
        applies.remove(r.bodyParam("apply_serial"));
        record.add("bank", apply);
        if (record.has("identity")) {
            record.getAsJsonObject("identity").addProperty("state", DONE);
        }
        return Backend.ok(Backend.obj("customer_name", apply.get("customer_name"), "identity_card", apply.get("identity_card"),
                "state", new JsonPrimitive(1)));
    }

    /** A picture as Base64; it is kept under a new id. */
    private Backend.Reply upload(Backend.Request r) {
        String data = r.body == null ? null : r.bodyParam("data");
        if (data == null || data.isEmpty()) {
            return Backend.fail(1, "图片为空");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return Backend.fail(1, "图片格式不正确");
        }
        if (bytes.length > 5 * 1024 * 1024) {
            return Backend.fail(1, "图片过大，请重新选择");
        }
        String id = "F" + (uploads.size() + 1);
        JsonObject file = Backend.obj("id", new JsonPrimitive(id), "url", new JsonPrimitive("/img/upload/" + id + ".jpg"));
        uploads.put(id, file);
        return Backend.ok(file);
    }

    /** The attachments must be pictures uploaded before; returns their paths, or null. */
    private JsonArray uploadedPaths(JsonObject body) {
        JsonArray attachments = body == null || !body.has("attachments") ? null : body.getAsJsonArray("attachments");
        if (attachments == null || attachments.size() == 0) {
            return null;
        }
        JsonArray paths = new JsonArray();
        for (JsonElement a : attachments) {
            JsonObject file = uploads.get(a.getAsJsonObject().has("id") ? a.getAsJsonObject().get("id").getAsString() : "");
            if (file == null) {
                return null;
            }
            paths.add(file.get("url"));
        }
        return paths;
    }

    private Backend.Reply submitIdentity(JsonObject record, JsonObject body) {
        for (String field : new String[]{"id_name", "id_type", "id_card", "id_expired"}) {
            if (body == null || !body.has(field) || body.get(field).getAsString().trim().isEmpty()) {
                return Backend.fail(1, "请填写完整的证件信息");
            }
        }
        if (uploadedPaths(body) == null) {
            return Backend.fail(1, "请上传证件照片");
        }
        record.add("identity", Backend.obj("state", new JsonPrimitive(REVIEWING), "state_number", new JsonPrimitive(2),
                "name", body.get("id_name"), "identity_type", body.get("id_type"), "identity_card", body.get("id_card"),
                "identity_expired", body.get("id_expired")));
        return Backend.ok(new JsonObject());
    }

    /** type "0" is the asset proof, "1" the income proof; it waits for review. */
    private Backend.Reply submitProof(JsonObject record, JsonObject body) {
        String type = body == null || !body.has("type") ? null : body.get("type").getAsString();
        if (!"0".equals(type) && !"1".equals(type)) {
            return Backend.fail(1, "请选择证明类型");
        }
        JsonArray paths = uploadedPaths(body);
        if (paths == null) {
            return Backend.fail(1, "您未上传任何图片");
        }
        record.add("asset_proof", Backend.obj("state", new JsonPrimitive(REVIEWING),
                "audit_type", new JsonPrimitive("0".equals(type) ? "金融资产证明" : "收入证明"), "expired_time", new JsonPrimitive(""),
                "attachments", paths));
        return Backend.ok(new JsonObject());
    }

    /** The scanned ID card: name, number, validity and both sides as JPEG data URLs; it becomes the real-name record. */
    private Backend.Reply uploadIdCard(JsonObject record, JsonObject body) {
        if (body == null || !body.has("user_name") || body.get("user_name").getAsString().trim().isEmpty()) {
            return Backend.fail(1, "姓名不能为空");
        }
        if (!body.has("user_id_num") || !body.get("user_id_num").getAsString().matches("\\d{17}[\\dXx]")) {
            return Backend.fail(1, "身份证号格式错误");
        }
        for (String side : new String[]{"front", "back"}) {
            String image = body.has(side) ? body.get(side).getAsString() : "";
            if (!image.startsWith("data:image/jpeg;base64,") || image.length() == "data:image/jpeg;base64,".length()) {
                return Backend.fail(1, "请上传身份证正反面照片");
            }
        }
        if (!record.has("base_info")) {
            record.add("base_info", new JsonObject());
        }
        JsonObject info = record.getAsJsonObject("base_info");
        info.add("user_name_real", body.get("user_name"));
        info.add("user_id_num_real", body.get("user_id_num"));
        info.add("certificate_validity_period_real", body.get("certificate_validity_period"));
        return Backend.ok(new JsonObject());
    }
}
