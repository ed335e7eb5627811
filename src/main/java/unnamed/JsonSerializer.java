/*
 * One shared instance turns a bean into a Gson JSON tree and wraps that tree in a JsonBody.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Serializes a bean with Gson into a JsonBody, to which entries can be added before printing.
 */
public class JsonSerializer {
    private static final JsonSerializer INSTANCE = new JsonSerializer();
    private final Gson gson = new Gson();

    public static JsonSerializer instance() {
        return INSTANCE;
    }

    public JsonBody serialize(Object bean) {
        // The bean must serialize to a JSON object. On an array, a primitive or a null tree,
        // getAsJsonObject throws.
        return new JsonBody(gson.toJsonTree(bean).getAsJsonObject());
    }
}
