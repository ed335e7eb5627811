/*
 * Deserializes the recommended-products response into a RecommendProductBean by walking the "data"
 * array. A nested array becomes the new-fund carousel, and each object becomes a DataProductInfo
 * whose strategy_pattern list is stored under its group_name. Both kinds of list are sorted the
 * same way: higher weight first and, on equal weight, by create_time compared as text in
 * descending order. Errors are logged and never thrown, so the caller always gets a bean, possibly
 * only partly filled.
 */
package com.fenmero.rice.android.api.entity.homepage;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmero.baselibrary.utils.ExceptionHandle;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo.ProductsProductInfo;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JsonCodec;

public class RecommendProductAdapter implements JsonDeserializer<RecommendProductBean> {
    @Override
    public RecommendProductBean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        RecommendProductBean bean = new RecommendProductBean();
        // Initial capacity 2 is only a sizing hint; the HashMap grows if more groups arrive.
        Map<String, List<RecommendedProductInfo.ProductsProductInfo>> map = new HashMap<>(2);
        try {
            JsonObject rootResult = jsonElement.getAsJsonObject();
            JsonElement dataElement = rootResult.get("data");
            // A missing "data" key makes dataElement null and throws here. The catch then returns
            // the bean with productInfo never set, whereas a non-array "data" yields an empty map.
            if (dataElement.isJsonArray()) {
                JsonArray dataArray = dataElement.getAsJsonArray();
                for (JsonElement innerE : dataArray) {
                    // Each element is written back to JSON text so that JsonCodec can decode it
                    // into the typed classes.
                    String jsonObjectString = innerE.toString();
                    if (innerE.isJsonArray()) {
                        // If several nested arrays appear, each one overwrites the carousel, so
                        // only the last one is kept.
                        List<RecommendedProductInfo.ProductsProductInfo> carousel = JsonCodec.INSTANCE.fromJson(jsonObjectString, new TypeToken<List<RecommendedProductInfo.ProductsProductInfo>>() {
                        }.getType());
                        // The comparator returns o2 minus o1 for descending weight. For example,
                        // weights 3 and 5 give 5 − 3 = 2, so the weight-5 item comes first. On a
                        // tie, "b".compareToIgnoreCase("a") is positive, so the later-sorting
                        // create_time comes first. Any exception leaves weight at its last value;
                        // a null create_time on a tie therefore returns 0 and the pair counts as
                        // equal.
                        Collections.sort(carousel,(ProductsProductInfo o1, ProductsProductInfo o2) -> {
                            int weight = 0;
                            try {
                                weight = o2.getWeight() - o1.getWeight();
                                //权重相同,按照日期
                                if (weight == 0) {
                                    String cTime1 = o1.getCreate_time();
                                    String cTime2 = o2.getCreate_time();
                                    weight = cTime2.compareToIgnoreCase(cTime1);
                                }
                            } catch (Exception e) {

                            }
                            return weight;
                        });
                        bean.setNewFundCarousel(carousel);
                    } else {
                        // An element that is neither an array nor a decodable object makes
                        // fromJson throw, which aborts the rest of the loop through the outer
                        // catch.
                        RecommendedProductInfo.DataProductInfo info = JsonCodec.INSTANCE.fromJson(jsonObjectString, RecommendedProductInfo.DataProductInfo.class);
                        List<RecommendedProductInfo.ProductsProductInfo> strategy_pattern = info.getStrategy_pattern();//获得投资策略

                        // A null strategy_pattern makes the sort throw. Parsing then stops, and
                        // the map is never set on the bean.
                        Collections.sort(strategy_pattern, (ProductsProductInfo o1, ProductsProductInfo o2) -> {
                            int weight = 0;
                            try {
                                weight = o2.getWeight() - o1.getWeight();
                                //权重相同,按照日期
                                if (weight == 0) {
                                    String cTime1 = o1.getCreate_time();
                                    String cTime2 = o2.getCreate_time();
                                    weight = cTime2.compareToIgnoreCase(cTime1);
                                }
                            } catch (Exception e) {

                            }
                            return weight;
                        });
                        String group_name = info.getGroup_name();
                        // Groups with the same group_name overwrite each other, and a null name is
                        // a valid HashMap key.
                        map.put(group_name, strategy_pattern);
                    }
                }
            }
            bean.setProductInfo(map);
        } catch (Exception e) {
            // The exception is only logged, so unlike the placement adapter this one never signals
            // a failure to Gson.
            GSLog.logInfoTagged("RecommendProductAdapter", ExceptionHandle.toResponseThrowable(e).getMessage());
        }
        return bean;
    }
}
