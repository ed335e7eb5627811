/*
 * One Gson instance for the whole app; Gson may be shared between threads.
 */
package unnamed;

import com.google.gson.Gson;

/** The app's shared Gson. */
public class JsonUtils {
    public static final Gson GSON = new Gson();
}
