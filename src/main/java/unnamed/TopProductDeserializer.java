/*
 * Gson deserializer that builds a TopProductEntity from a JSON object holding three groups,
 * PP_00004, PP_00005 and PP_00006. Each group is an object whose values are product objects, and
 * these are parsed in key order into a list. Each product's common_fields and custom_fields arrays
 * become lists of k, k_cn and v entries. A missing group gives a null list rather than an empty
 * one.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenmero.rice.android.api.entity.homepage.TopProductEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TopProductDeserializer implements JsonDeserializer<TopProductEntity> {
    @Override
    public TopProductEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TopProductEntity topProductEntity = new TopProductEntity();
        // A top-level value that is not a JSON object makes getAsJsonObject throw
        // IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        // Each group is parsed on its own; an absent key gives null from get, while an explicit
        // JSON null reaches getAsJsonObject and throws.
        List<TopProductEntity.ProductInfo> topProductList4 = parseProductInfoList(jsonObject.get("PP_00004"));
        List<TopProductEntity.ProductInfo> topProductList5 = parseProductInfoList(jsonObject.get("PP_00005"));
        List<TopProductEntity.ProductInfo> topProductList6 = parseProductInfoList(jsonObject.get("PP_00006"));
        topProductEntity.setPP_00004(topProductList4);
        topProductEntity.setPP_00005(topProductList5);
        topProductEntity.setPP_00006(topProductList6);
        return topProductEntity;
    }

    public final List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> parseCommonFields(JsonArray jsonArray) {
        // Every array element must be an object; a missing or null k or k_cn becomes an empty
        // string.
        List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> resultList = new ArrayList<>(jsonArray.size());
        for (JsonElement jel : jsonArray) {
            JsonObject jObj = jel.getAsJsonObject();
            JsonElement keyEl = jObj.get("k");
            String key = (keyEl == null || keyEl.isJsonNull()) ? "" : keyEl.getAsString();
            JsonElement keyCnEl = jObj.get("k_cn");
            String keyCn = (keyCnEl == null || keyCnEl.isJsonNull()) ? "" : keyCnEl.getAsString();
            JsonElement valuesEl = jObj.get("v");
            List<String> values = new ArrayList<>();
            // v may be an array or a single value and both become a list: ["a","b"] gives two
            // entries, "a" gives one, and a missing or null v gives an empty list.
            if (!(valuesEl == null || valuesEl.isJsonNull())) {
                if (valuesEl.isJsonArray()) {
                    JsonArray valueAry = valuesEl.getAsJsonArray();
                    for (int i = 0; i < valueAry.size(); i++) {
                        JsonElement jValue = valueAry.get(i);
                        // Only v as a whole is null-checked; a JSON null or object element inside
                        // it makes getAsString throw.
                        values.add(jValue.getAsString());
                    }
                } else {
                    values.add(valuesEl.getAsString());
                }
            }
            TopProductEntity.ProductInfo.CommonFieldsProductInfo commonFieldsProductInfo = new TopProductEntity.ProductInfo.CommonFieldsProductInfo();
            commonFieldsProductInfo.setK(key);
            commonFieldsProductInfo.setK_cn(keyCn);
            commonFieldsProductInfo.setV(values);
            resultList.add(commonFieldsProductInfo);
        }
        return resultList;
    }

    public final TopProductEntity.ProductInfo parseProductInfo(JsonObject productObj) {
        // A null product gives null instead of a ProductInfo.
        if (productObj == null || productObj.isJsonNull()) {
            return null;
        }
        TopProductEntity.ProductInfo productInfo = new TopProductEntity.ProductInfo();
        // getAsJsonArray returns null for an absent key, which leaves common_fields unset; a
        // present value that is not an array throws ClassCastException.
        JsonArray commonFieldsAry = productObj.getAsJsonArray("common_fields");
        if (commonFieldsAry != null) {
            List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> commonFields = parseCommonFields(commonFieldsAry);
            productInfo.setCommon_fields(commonFields);
        }
        JsonArray customFieldsAry = productObj.getAsJsonArray("custom_fields");
        if (customFieldsAry != null) {
            List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> customFieldList = parseCommonFields(customFieldsAry);
            productInfo.setCustom_fields(customFieldList);
        }
        productObj.has("custom_manul");
        // Unlike the field arrays, product_abbr_name, url and weight are required: an absent key
        // gives null and the call on it throws NullPointerException, and a non-numeric weight
        // fails getAsInt.
        String productName = productObj.get("product_abbr_name").getAsString();
        String url = productObj.get("url").getAsString();
        int priority = productObj.get("weight").getAsInt();
        productInfo.setProduct_abbr_name(productName);
        productInfo.setUrl(url);
        productInfo.setWeight(priority);
        return productInfo;
    }

    public final List<TopProductEntity.ProductInfo> parseProductInfoList(JsonElement topProductEl) {
        if (topProductEl != null) {
            JsonObject topProductObj = topProductEl.getAsJsonObject();
            // Gson's JsonObject keeps insertion order, so products come out in the order they
            // appear in the JSON; the keys themselves are not stored.
            Set<String> priorityKeyList = topProductObj.keySet();
            List<TopProductEntity.ProductInfo> productInfoList = new ArrayList<>();
            for (String key : priorityKeyList) {
                // Every value in a group must be a JSON object, or getAsJsonObject throws
                // IllegalStateException.
                TopProductEntity.ProductInfo productInfo = parseProductInfo(topProductObj.get(key).getAsJsonObject());
                productInfoList.add(productInfo);
            }
            return productInfoList;
        }
        // A missing group gives null, so the entity's list for that group is set to null, not left
        // empty.
        return null;
    }
}
