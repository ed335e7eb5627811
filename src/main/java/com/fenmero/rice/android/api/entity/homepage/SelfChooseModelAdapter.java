/*
 * Deserializes a JSON object whose top-level keys name groups, parsing each group's object with
 * SelfChooseBeanAdapter and storing the result under the same key in an ArrayMap. The map is
 * attached to the model before it is filled, so the model always has a map, even when the input is
 * not an object.
 */
package com.fenmero.rice.android.api.entity.homepage;

import android.util.ArrayMap;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.bean.self.SelfChooseFundModel;
import com.fenmero.rice.model.self.SelfChooseBean;

import java.lang.reflect.Type;
import java.util.Set;

public class SelfChooseModelAdapter implements JsonDeserializer<SelfChooseFundModel> {

    /**
     * Created once in the constructor and used for every group parsed by this adapter.
     */
    private SelfChooseBeanAdapter beanAdapter;

    private SelfChooseBean parseOneTypeData(JsonObject parent, String key) {
        SelfChooseBean bean = new SelfChooseBean();
        try {
            // A value under the key that is not an object, including JSON null, throws a
            // ClassCastException. The empty bean created above is then returned, so that key still
            // gets an entry.
            JsonObject object = parent.getAsJsonObject(key);
            bean = beanAdapter.parseOneTypeData(object);
        } catch (Exception e) {
            GSLog.logInfo(e.getMessage());
        }
        return bean;
    }

    public SelfChooseModelAdapter() {
        beanAdapter = new SelfChooseBeanAdapter();
    }

    @Override
    public SelfChooseFundModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SelfChooseFundModel selfChooseFundModel = new SelfChooseFundModel();
        ArrayMap<String,SelfChooseBean> map = new ArrayMap<>();
        selfChooseFundModel.setData(map);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            Set<String> keys =  object.keySet();
            // Each top-level key yields exactly one map entry, and an empty object leaves the map
            // empty.
            if(keys !=null && keys.size()>0){
                for(String key : keys){
                    SelfChooseBean selfChooseBean = parseOneTypeData(object,key);
                    map.put(key,selfChooseBean);
                }
            }
        }
        return selfChooseFundModel;
    }
}
