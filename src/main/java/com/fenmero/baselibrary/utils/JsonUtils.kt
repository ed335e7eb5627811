/*
 * Reads typed values from Gson objects with fixed fallbacks, and turns an org.json object into a
 * nested map. The getters return their fallback for a null, empty or absent key, read the element
 * through asString and then parse it. getString instead returns null for an absent key and an
 * empty string for a JSON null. parseJsonStrToMap parses the text and hands it to toMap, which
 * recurses into nested objects and stores every other value as its string form.
 */
package com.fenmero.baselibrary.utils

import com.google.gson.JsonObject
import org.json.JSONObject
import unnamed.SafeRunner

object JsonUtils {

    @JvmStatic
    fun getBoolean(jsonObject: JsonObject, key: String?): Boolean {
        var result = false
        if (!key.isNullOrEmpty() && jsonObject.has(key)) {
            val element = jsonObject.get(key)
            result = if (element == null || element.isJsonNull) {
                false
            } else {
                // Only the text "true", in any letter case, gives true, so "1" or "yes" give
                // false.
                java.lang.Boolean.parseBoolean(element.asString)
            }
        }
        return result
    }

    @JvmStatic
    fun getInt(jsonObject: JsonObject, key: String?): Int {
        var result = -1
        if (!key.isNullOrEmpty() && jsonObject.has(key)) {
            val element = jsonObject.get(key)
            result = if (element == null || element.isJsonNull) {
                -1
            } else {
                // The element is read as text before conversion, so "12" gives 12 while "1.5" or
                // "abc" give -1.
                element.asString?.toIntOrNull() ?: -1
            }
        }
        return result
    }

    @JvmStatic
    fun getString(jsonObject: JsonObject, key: String?): String? {
        if (key.isNullOrEmpty() || !jsonObject.has(key)) {
            return null
        }
        val element = jsonObject.get(key)
        return if (element == null || element.isJsonNull) {
            ""
        } else {
            element.asString ?: ""
        }
    }

    fun toMap(jsonObj: JSONObject): MutableMap<String, Any> {
        val keys = jsonObj.keys()
        val result = mutableMapOf<String, Any>()
        while (keys.hasNext()) {
            val key = keys.next()
            val jObjChild = jsonObj.optJSONObject(key)
            if (jObjChild != null) {
                val subMap = toMap(jObjChild)
                subMap?.let {
                    result[key] = it
                }
            } else {
                // Arrays and numbers are stored as their string form rather than as lists or
                // numbers.
                val valueObj = jsonObj.optString(key, "")
                result[key] = valueObj
            }
        }
        return result
    }

    fun parseJsonStrToMap(jsonStr: String?): Map<String,Any>?{
        if(jsonStr.isNullOrEmpty()){ return null}
        return SafeRunner.run {
            val jsonObj = JSONObject(jsonStr)
            toMap(jsonObj)
        }
    }
}
