/*
 * Converts objects to and from JSON text; parsing may throw WeJsonException.
 */
package unnamed;

import com.tencent.cloud.huiyansdkface.wejson.WeJsonException;

public interface JsonConverter {
    <T> T fromJson(String str, Class<T> cls) throws WeJsonException;

    <T> String toJson(T t);
}
