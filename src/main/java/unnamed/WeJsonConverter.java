package unnamed;

import com.tencent.cloud.huiyansdkface.wejson.WeJsonException;

import java.lang.reflect.Type;

/**
 * Adapts the JsonCodec serializer to the JsonConverter interface.
 */
public class WeJsonConverter extends JsonConverter {

    public JsonCodec json = new JsonCodec();

    @Override
    public <T> String toJson(T data) {
        return json.toJson(data);
    }

    @Override
    public final <T> T fromJson(String data, Type type) throws WeJsonException {
        return json.fromJson(data, type);
    }
}
