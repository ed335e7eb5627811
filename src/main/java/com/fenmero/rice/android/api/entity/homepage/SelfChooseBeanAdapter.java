/*
 * Builds a SelfChooseBean from a JSON object that holds a "title" array of column definitions and
 * a "data" array of product rows. Titles are parsed first because each row then looks up one value
 * per title's primary key to build its field list. Rows marked is_top are placed ahead of the
 * others, and the total is set to the row count. Parse errors are logged rather than thrown at
 * every level, so callers get a bean that may be only partly filled. SelfChooseModelAdapter reuses
 * the public parseOneTypeData for each group it finds.
 */
package com.fenmero.rice.android.api.entity.homepage;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.baselibrary.utils.JsonUtils;
import com.fenmero.rice.model.self.SelfChooseBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonCodec;

public class SelfChooseBeanAdapter implements JsonDeserializer<SelfChooseBean> {

    @Override
    public SelfChooseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any input that is not an object, such as an array or JSON null, yields null instead of
        // an exception.
        SelfChooseBean selfChooseBean = null;
        if (json.isJsonObject()) {
            selfChooseBean = parseOneTypeData(json.getAsJsonObject());
        }
        return selfChooseBean;
    }

    /**
     * Public so that SelfChooseModelAdapter can parse each nested group with the same rules.
     */
    public SelfChooseBean parseOneTypeData(JsonObject object) {
        SelfChooseBean bean = new SelfChooseBean();
        List<SelfChooseBean.Title> titleList = null;
        try {
            // The title step must run first: titleList stays null when it is skipped, and
            // parseOneData then builds no field lists.
            if (object.has("title")) {
                titleList = parseTitleJson(object, "title");
                bean.setTitle(titleList);
            }

            if (object.has("data")) {
                List<SelfChooseBean.Data> dataList = parseDataJson(object, "data", titleList);
                bean.setData(dataList);
                // An empty data array makes parseDataJson return null, so the total becomes 0
                // rather than throwing.
                bean.setTotal(dataList == null ? 0 : dataList.size());
            }
        } catch (Exception e) {
            GSLog.logError("SelfChooseBeanAdapter parseOneTypeData " + " Exception:" + e.getMessage());
        }
        return bean;
    }

    private List<SelfChooseBean.Title> parseTitleJson(JsonObject parent, String key) {
        JsonArray jsonArray = parent.getAsJsonArray(key);
        // An empty array returns null rather than an empty list, which parseOneData treats the
        // same as having no titles.
        if (jsonArray.isEmpty()) {
            return null;
        }
        String titleJson = jsonArray.toString();
        List<SelfChooseBean.Title> titleList = null;
        try {
            Type type = TypeToken.getParameterized(List.class, SelfChooseBean.Title.class).getType();
            titleList = JsonCodec.INSTANCE.fromJson(titleJson, type);
        } catch (Exception e) {
            GSLog.logError("SelfChooseBeanAdapter parseTitleJson " + " Exception:" + e.getMessage());
        }
        return titleList;
    }

    private List<SelfChooseBean.Data> parseDataJson(JsonObject parent, String key, List<SelfChooseBean.Title> titleList) {
        JsonArray jsonArray = parent.getAsJsonArray(key);
        if (jsonArray.isEmpty()) {
            return null;
        }
        // Pinned rows go into dataList and the rest into data2List, then the two are joined. For
        // example, rows A (not top), B (top) and C (not top) come out as B, A, C, each group
        // keeping its original order.
        List<SelfChooseBean.Data> dataList = new ArrayList<>(jsonArray.size());
        List<SelfChooseBean.Data> data2List = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement element = jsonArray.get(i);
                // Array elements that are not objects are skipped silently, so the result can be
                // shorter than the JSON array.
                if (element.isJsonObject()) {
                    SelfChooseBean.Data oneData = parseOneData(element.getAsJsonObject(), titleList);
                    if (oneData.isTop()) {
                        dataList.add(oneData);
                    } else {
                        data2List.add(oneData);
                    }
                }
            }
            dataList.addAll(data2List);
        } catch (Exception e) {
            GSLog.logError("SelfChooseBeanAdapter parseDataJson " + " Exception:" + e.getMessage());
        }
        return dataList;
    }

    private SelfChooseBean.Data parseOneData(JsonObject object, List<SelfChooseBean.Title> titleList) {
        SelfChooseBean.Data data = new SelfChooseBean.Data();
        try {
            data.setProductAbbrName(JsonUtils.getString(object, "product_abbr_name"));
            data.setProductCode(JsonUtils.getString(object, "product_code"));
            data.setDetailPrefix(JsonUtils.getString(object, "detail_prefix"));
            data.setOptimization(JsonUtils.getBoolean(object, "optimization"));
            data.setProductType(JsonUtils.getInt(object, "product_type"));
            data.setTop(JsonUtils.getBoolean(object, "is_top"));
            data.setHold(JsonUtils.getBoolean(object, "hold"));
            data.setSustain(JsonUtils.getString(object, "sustain"));
            data.setInvestment_strategy_1(JsonUtils.getString(object, "investment_strategy_1"));
            data.setScreen(JsonUtils.getInt(object, "screen"));
            data.setOptional(JsonUtils.getBoolean(object, "optional"));
            data.set_show_nv(JsonUtils.getString(object, "is_show_nv"));

            // Without titles the row keeps only its fixed attributes, and its field list is never
            // set.
            if (titleList == null || titleList.size() == 0) {
                return data;
            }
            List<SelfChooseBean.Data.FieldInfo> list = new ArrayList<>(titleList.size());
            data.setFieldList(list);
            for (SelfChooseBean.Title title : titleList) {
                String key = title.getPrimary();
                JsonElement element = object.get(key);
                SelfChooseBean.Data.FieldInfo info = new SelfChooseBean.Data.FieldInfo();
                // The FieldInfo is added before the missing-key check, so the list always has one
                // entry per title in title order, even when the row lacks that key.
                list.add(info);
                if (element == null) {
                    continue;
                }
                // Object form: the values and values_2 strings are taken from the nested object,
                // and an optional time array is added.
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    String values_1 = JsonUtils.getString(jsonObject, "values");
                    String values_2 = JsonUtils.getString(jsonObject, "values_2");
                    info.setValues(values_1);
                    info.setValues_2(values_2);
                    info.setPrimary(key);
                    JsonElement time = jsonObject.get("time");
                    if (time != null && time.isJsonArray()) {
                        JsonArray timeArray = time.getAsJsonArray();
                        // The array matches the JSON length, and JSON null entries leave null
                        // slots; for example, ["x", null] becomes {"x", null}.
                        String[] times = new String[timeArray.size()];
                        for (int i = 0; i < timeArray.size(); i++) {
                            JsonElement element1 = timeArray.get(i);
                            if (element1 != null && !element1.isJsonNull()) {
                                times[i] = element1.getAsString();
                            }
                        }
                        info.setTime(times);
                    }
                } else {
                    // Primitive form: only the value is set, and an empty string leaves it unset.
                    // Primary is set only in the object branch above.
                    if (!element.isJsonNull()) {
                        // A JSON array that Gson cannot reduce to one string throws here. That
                        // stops the remaining titles, but the FieldInfo entries already added stay
                        // in place.
                        String values = element.getAsString();
                        if (!TextUtils.isEmpty(values)) {
                            info.setValues(values);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // The raw row is logged along with the message, and the partly filled row is still
            // returned.
            GSLog.logError("parseOneData " + " " + e.getMessage() + "  " + (object != null ? object.toString() : ""));
        }
        return data;
    }

}
