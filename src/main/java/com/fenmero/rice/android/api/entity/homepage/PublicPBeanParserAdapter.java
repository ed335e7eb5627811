/*
 * Turns one JSON object into a PublicPlacementBean for Gson, copying thirteen fixed string keys
 * and then the optional income_data entry. Each listed key is read as a string, so numbers and
 * booleans arrive in their text form, and an absent key becomes an empty string. The income_data
 * value may be an array of objects or a single object; both become a list of IncomeDataProducInfo
 * built by generateIncomeBean. Any failure along the way is rethrown as a JsonParseException, so a
 * bad entry fails the whole parse rather than yielding a half-filled bean.
 */
package com.fenmero.rice.android.api.entity.homepage;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublicPBeanParserAdapter implements JsonDeserializer<PublicPlacementBean> {
    @Override
    public PublicPlacementBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PublicPlacementBean bean = new PublicPlacementBean();
        try {
            // Throws IllegalStateException when the element is not an object, such as an array or
            // a primitive; the catch below turns that into a JsonParseException.
            JsonObject object = json.getAsJsonObject();
            // A key that is absent gives "", but a key holding JSON null yields a JsonNull, whose
            // getAsString throws, and the bean fails to parse.
            bean.setBuy_url(object.get("buy_url") == null ? "" : object.get("buy_url").getAsString());
            bean.setCan_buy(object.get("can_buy") == null ? "" : object.get("can_buy").getAsString());
            bean.setCategory(object.get("category") == null ? "" : object.get("category").getAsString());
            bean.setDetail_url(object.get("detail_url") == null ? "" : object.get("detail_url").getAsString());
            bean.setFund_code(object.get("fund_code") == null ? "" : object.get("fund_code").getAsString());
            bean.setFund_name(object.get("fund_name") == null ? "" : object.get("fund_name").getAsString());
            bean.setFund_risk(object.get("fund_risk") == null ? "" : object.get("fund_risk").getAsString());
            bean.setIs_monetary(object.get("is_monetary") == null ? "" : object.get("is_monetary").getAsString());
            bean.setReason(object.get("reason") == null ? "" : object.get("reason").getAsString());
            bean.setSub_term(object.get("sub_term") == null ? "" : object.get("sub_term").getAsString());
            bean.setTag(object.get("tag") == null ? "" : object.get("tag").getAsString());
            bean.setTitle(object.get("title") == null ? "" : object.get("title").getAsString());
            bean.setTop(object.get("top") == null ? "" : object.get("top").getAsString());

            // The income list is left unset when the key is missing. A key that holds JSON null, a
            // string or a number passes the null check but matches neither branch below, so the
            // list is set to null.
            JsonElement income_data = object.get("income_data");
            if (income_data != null) {
                List<PublicPlacementBean.IncomeDataProducInfo> data = null;
                if (income_data.isJsonArray()) {
                    JsonArray array = income_data.getAsJsonArray();
                    // The list is sized to the array, so for example three income entries give
                    // three IncomeDataProducInfo objects in the same order.
                    data = new ArrayList<>(array.size());
                    for (int i = 0; i < array.size(); i++) {
                        JsonElement inner_income_Data = array.get(i);
                        // Each array element must itself be an object; a primitive inside the
                        // array throws here and fails the whole bean.
                        data.add(generateIncomeBean(inner_income_Data.getAsJsonObject()));
                    }
                }
                if (income_data.isJsonObject()) {
                    // A single object is wrapped into a one-element list, so callers always see a
                    // list whichever shape the server sends.
                    data = new ArrayList<>(1);
                    data.add(generateIncomeBean(income_data.getAsJsonObject()));
                }
                bean.setIncome_data(data);
            }

        } catch (Exception e) {
            // Wrapping keeps the Gson deserializer contract, so callers of fromJson see a
            // JsonParseException whatever the underlying cause was.
            throw new JsonParseException(e);
        }
        return bean;
    }

    /**
     * Both "inc" and "interval" are required; a missing key throws here and the bean fails to
     * parse.
     */
    private PublicPlacementBean.IncomeDataProducInfo generateIncomeBean(JsonObject jsonObject) {

        PublicPlacementBean.IncomeDataProducInfo incomeDataProducInfo = new PublicPlacementBean.IncomeDataProducInfo();
        // getAsString on a numeric primitive returns its text, so an inc sent as 0.05 is stored as
        // "0.05".
        String inc = jsonObject.get("inc").getAsString();
        String interval = jsonObject.get("interval").getAsString();
        incomeDataProducInfo.setInc(inc);
        incomeDataProducInfo.setInterval(interval);
        return incomeDataProducInfo;
    }
}
