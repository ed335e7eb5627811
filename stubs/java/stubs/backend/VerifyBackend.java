package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.file.Path;

/**
 * The account-verification endpoints of the backend stand-in (data in verify.json): the signed-in
 * user's asset proof.
 */
final class VerifyBackend {
    private final JsonObject proofs;

    VerifyBackend(Path data) {
        proofs = BackendServer.readJson(data.resolve("verify.json")).getAsJsonObject().getAsJsonObject("asset_proofs");
    }

    /** The answer for key ("METHOD /path"), or null when the path is not one of these. */
    Backend.Reply handle(String key, Backend.Request r, JsonObject user) {
        switch (key) {
            case "GET /api/v1/data/prove/status": {
                if (user == null) {
                    return Backend.fail(Backend.NOT_LOGGED_IN, "请先登录");
                }
                JsonObject proof = proofs.getAsJsonObject(user.get("phone").getAsString());
                return Backend.ok(proof == null ? new JsonObject() : proof);
            }
            default:
                return null;
        }
    }
}
