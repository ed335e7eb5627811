/*
 * JsonConverter that forwards both toJson and fromJson straight to the shared JsonCodec.INSTANCE
 * held in the json field.
 */
package unnamed;

import com.tencent.cloud.huiyansdkface.wejson.WeJsonException;


public class WeJsonConverter implements JsonConverter {

    public JsonCodec json = JsonCodec.INSTANCE;

    @Override
    public <T> String toJson(T data) {
        return json.toJson(data);
    }

    @Override
    public final <T> T fromJson(String data, Class<T> type) throws WeJsonException {
        return json.fromJson(data, type);
    }
}
