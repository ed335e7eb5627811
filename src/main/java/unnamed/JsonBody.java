/*
 * Wraps a Gson tree of a bean and extra string parameters, which are merged in only when printed.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A serialized bean plus top-level string entries added through params(); toString prints the
 * JSON, where an added entry replaces a serialized field of the same name.
 */
public class JsonBody {
    private final JsonObject tree;
    /**
     * Keeps insertion order, and putting a key again keeps only the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    JsonBody(JsonObject tree) {
        this.tree = tree;
    }

    public Map<String, String> params() {
        return params;
    }

    @Override
    public String toString() {
        // Works on a deep copy, so the stored tree stays untouched and toString can run again
        // after params change. E.g. tree {"n":1} with params n=2 prints {"n":"2"}.
        JsonObject out = tree.deepCopy();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            out.addProperty(entry.getKey(), entry.getValue());
        }
        return out.toString();
    }
}
