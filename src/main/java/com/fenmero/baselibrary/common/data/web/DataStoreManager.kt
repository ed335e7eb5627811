/*
 * Serves key-value reads, writes and deletes that arrive as URL-encoded JSON parameter strings,
 * against either a disk-backed map or the in-memory MemoryStoreManager store. Dotted keys such as
 * a.b.c address nested maps: findNestedValue finds the map that holds the last key, and
 * putNestedValue creates that path on write. On the disk side every entry lives in dishCache, and
 * each save or remove rewrites the whole map as JSON under general_config, so initialize must load
 * that entry before any disk write. The three ByParams entry points parse the parameters, act in a
 * background IO coroutine, and report back through the caller's callback with the requested
 * callBackMethod name.
 */
package com.fenmero.baselibrary.common.data.web

import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.baselibrary.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URLDecoder
import unnamed.ContextHolder
import unnamed.DiskStore
import unnamed.ItemCallback
import unnamed.JsonCodec
import unnamed.ResourceUtils
import unnamed.ResultCallback
import unnamed.SafeRunner

object DataStoreManager {

    /**
     * All disk entries live under the single general_config key of this store, in the cache
     * directory's strings folder.
     */
    private val localDiskStore: DiskStore by lazy {
        DiskStore.create("${ContextHolder.application.cacheDir.absolutePath}/strings")
    }
    private val memoryStore: MemoryStoreManager by lazy { MemoryStoreManager.instance }
    /**
     * In-memory mirror of general_config; disk reads are answered only from here, never from the
     * store itself.
     */
    private val dishCache: MutableMap<String, Any?> by lazy { mutableMapOf() }

    fun initialize() {
        val generalConfig = localDiskStore.get("general_config")
        GSLog.logDebugTagged("DataStoreManager", "initialized  generalConfig = $generalConfig")
        // When the stored text is missing or does not parse to a map, the cache is left as it is;
        // otherwise stored entries overwrite cache entries with the same top-level key.
        dishCache.putAll(JsonUtils.parseJsonStrToMap(generalConfig) ?: return)
    }

    /**
     * Returns the map stored at the key; for a.b.c it looks up c inside the map found at a.b, and
     * gives null when any step along the path is missing.
     */
    fun getMapFromDisk(keyStr: String?): Map<String, Any?>? {
        if (keyStr.isNullOrEmpty()) return null
        GSLog.logDebugTagged("DataStoreManager", "getFromDisk   keyStr: $keyStr")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            return dishCache[keyStr] as MutableMap<String, Any?>?
        }
        return findNestedValue(keys, dishCache)?.get(keys.last()) as MutableMap<String, Any?>?
    }

    /**
     * Uses the same path walk as getMapFromDisk, but turns the found value into text with
     * ResourceUtils.toText.
     */
    fun getFromDisk(keyStr: String?): String? {
        if (keyStr.isNullOrEmpty()) return null
        GSLog.logDebugTagged("DataStoreManager", "getFromDisk   keyStr: $keyStr")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            return ResourceUtils.toText(dishCache[keyStr])
        }
        val findNestedValue = findNestedValue(keys, dishCache) ?: return null
        return ResourceUtils.toText(findNestedValue[keys.last()])
    }

    /**
     * Updates the cache first and then persists the whole cache, so each save is a full JSON
     * rewrite; synchronized so that two rewrites do not interleave with cache changes.
     */
    @Synchronized
    fun saveToDisk(keyStr: String?, value: Any) {
        if (keyStr.isNullOrEmpty()) return
        GSLog.logDebugTagged("DataStoreManager", "saveToDisk keyStr = $keyStr   value = $value")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            dishCache[keyStr] = value
        } else putNestedValue(keys, value, dishCache)
        localDiskStore.put("general_config", JsonCodec.toJson(dishCache))
    }

    /**
     * A dotted key whose parent path is absent returns before any rewrite, but a one-part key
     * always triggers a rewrite, even when it was not present.
     */
    @Synchronized
    private fun removeFromDisk(keyStr: String?) {
        if (keyStr.isNullOrEmpty()) return
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            dishCache.remove(keyStr)
        } else {
            val findNestedValue = findNestedValue(keys, dishCache) ?: return
            findNestedValue.remove(keys.last())
        }
        localDiskStore.put("general_config", JsonCodec.toJson(dishCache))
    }

    private fun getFromMemory(keyStr: String?): String? {
        if (keyStr.isNullOrEmpty()) return null
        GSLog.logDebugTagged("DataStoreManager", "getFromMemory keyStr = $keyStr")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            return ResourceUtils.toText(memoryStore.get(keyStr))
        }
        // Dotted keys are walked over a snapshot of the store's top-level entries.
        val findNestedValue = findNestedValue(keys.toMutableList(), memoryStore.snapshot().toMutableMap()) ?: return null
        return ResourceUtils.toText(findNestedValue[keys.last()])
    }

    /**
     * Walks keyList from baseMap, creating an empty map for each missing intermediate key, and
     * sets value at the last key; for example, keys a.b.c on an empty map give {a={b={c=value}}}.
     */
    private fun putNestedValue(keyList: List<String>, value: Any?, baseMap: Map<String, Any?>) {
        var currentMam = baseMap

        keyList.forEachIndexed { index, key ->
            if (currentMam !is MutableMap<String, Any?>) return

            if (index == keyList.size - 1) {
                currentMam[key] = value
                return
            }

            var subMap = currentMam[key]
            if (subMap == null) {
                subMap = mutableMapOf<String, Any?>()
                currentMam[key] = subMap
            }
            // An existing non-map value at an intermediate key stops the write.
            currentMam = subMap as? MutableMap<String, Any?> ?: return
        }

    }

    /**
     * Returns the map reached after keyList.size - 1 steps, so for a.b.c it returns baseMap[a][b]
     * when that is a map. A missing step gives null, and a one-part list never reaches the return
     * inside the loop, so it also gives null; callers handle one-part keys themselves.
     */
    private fun findNestedValue(keyList: List<String>, baseMap: Map<String, Any?>): MutableMap<String, Any?>? {
        //!!! keyList.size 大得等于2
        var value: Any? = null

        keyList.forEachIndexed { index, key ->

            if (value == null) {
                value = baseMap[key]?: return null
            } else if (value is Map<*, *>) {
                value = (value as Map<String, Any?>)[key]?: return null
            }

            // A non-map value met at an intermediate step is kept unchanged, so this cast then
            // yields null.
            if (index == keyList.size - 2) return value as? MutableMap<String, Any?>
            GSLog.logDebugTagged("DataStoreManager", "key = $key   value = $value   keyList = $keyList")
        }
        return null
    }


    @JvmStatic
    fun getLocalDataByParams(params: String, default: String, callBack: ItemCallback<String, String>) {
        GSLog.logDebugTagged("DataStoreManager", "getLocalDataByParams = ${URLDecoder.decode(params)}")

        // Each call starts its own scope on the IO dispatcher, so the callback runs on a
        // background thread, not on the caller's thread.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                val paramsDecode = URLDecoder.decode(params, "UTF-8")
                // parseParams stores callBackMethod and localStore as strings that default to
                // empty, so only a localStore of exactly true selects the disk.
                val paramsMap = parseParams(paramsDecode) ?: return@withContext null
                val key = paramsMap["key"] ?: return@withContext null
                if (key.toString().isEmpty()) return@withContext null
                val isLocalStore = paramsMap["localStore"] == "true"
                if (key !is String) return@withContext null
                val value = if (isLocalStore) {
                    getFromDisk(key)
                } else {
                    getFromMemory(key)
                }
                // A stored empty string also falls back to default.
                val rawValue = if (value.isNullOrEmpty()) default else value
                // For example, stored text 42 gives {"value":42}, text {"x":1} gives a nested
                // object, and plain text hello gives {"value":"hello"}.
                val result = JSONObject().put("value", toJsonValue(rawValue)).toString()
                GSLog.logDebugTagged("DataStoreManager", "getLocalDataByParams  result = ${value.isNullOrEmpty()} -> $result")
                (paramsMap["callBackMethod"]?.toString() ?: return@withContext null) to result
            } ?: return@launch
            // A missing callBackMethod reaches the callback as an empty string, because
            // parseParams fills it with empty text.
            callBack.callback(result.first, ResourceUtils.toText(result.second) )
        }
    }

    @JvmStatic
    fun updateLocalDataByParams(params: String, callBack: ResultCallback<String>) {
        GSLog.logDebugTagged("DataStoreManager", "updateLocalDataByParams = ${URLDecoder.decode(params)}")

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val callBackMethod = withContext(Dispatchers.IO) {
                val paramsDecode = URLDecoder.decode(params, "UTF-8")
                val paramsMap = parseParams(paramsDecode) ?: return@withContext null
                val key = paramsMap["key"] ?: return@withContext null
                if (key.toString().isEmpty()) return@withContext null
                val isLocalStore = paramsMap["localStore"] == "true"
                if (key !is String) return@withContext null

                if (isLocalStore) {
                    // For a plain JSON value parseParams holds its text, so a number 5 is saved as
                    // the string 5; a JSON object is saved as a map, which a later dotted key can
                    // read into.
                    val value = paramsMap["value"] ?: return@withContext null
                    saveToDisk(key, value)
                } else {
                    val value = paramsMap["value"] ?: return@withContext null
                    saveToMemory(key, value)
                }
                paramsMap["callBackMethod"]?.toString()

            } ?: return@launch
            // The callback fires only when parsing succeeded and both the key and the value were
            // present.
            callBack.onResult(callBackMethod)
        }
    }

    /**
     * Memory writes are not persisted; for a dotted key the top-level entry must be a map or
     * absent, otherwise the write is dropped.
     */
    private fun saveToMemory(keyStr: String?, value: Any) {
        if (keyStr.isNullOrEmpty()) return
        GSLog.logDebugTagged("DataStoreManager", "saveToDisk keyStr = $keyStr   value = $value")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            memoryStore.put(keyStr, value)
        } else {
            val mutableKeys = keys.toMutableList()
            // The first key is handled here because memoryStore is not a map that putNestedValue
            // can write into; the rest of the path is built inside the top-level map, so a.b.c
            // puts {b={c=value}} under a.
            val firstKey = mutableKeys.removeAt(0)
            var firstValue = memoryStore.get(firstKey)
            if (firstValue == null) {
                firstValue = mutableMapOf<String, Any?>()
                memoryStore.put(firstKey, firstValue)
            } else if (firstValue !is Map<*, *>) return

            putNestedValue(mutableKeys, value, firstValue as MutableMap<String, Any?>)
        }
    }

    @JvmStatic
    fun deleteLocalDataByParams(params: String, callBack: ResultCallback<String>) {
        GSLog.logDebugTagged("DataStoreManager", "deleteLocalDataByParams = ${URLDecoder.decode(params)}")

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val callBackMethod = withContext(Dispatchers.IO) {
                val paramsDecode = URLDecoder.decode(params, "UTF-8")
                val paramsMap = parseParams(paramsDecode) ?: return@withContext null
                val key = paramsMap["key"] ?: return@withContext null
                if (key.toString().isEmpty()) return@withContext null
                val isLocalStore = paramsMap["localStore"] == "true"
                if (key !is String) return@withContext null
                if (isLocalStore) {
                    removeFromDisk(key)
                } else {
                    removeFromMemory(key)
                }
                paramsMap["callBackMethod"]?.toString()

            } ?: return@launch
            // The callback is reported even when the key was not present, since deletion does not
            // tell whether anything was removed.
            callBack.onResult(callBackMethod)
        }
    }

    private fun removeFromMemory(keyStr: String?) {
        if (keyStr.isNullOrEmpty()) return
        GSLog.logDebugTagged("DataStoreManager", "removeToMemory keyStr = $keyStr")
        val keys = keyStr.split(".")
        if (keys.size == 1) {
            memoryStore.remove(keyStr)
        } else {
            val findNestedValue = findNestedValue(keys.toMutableList(), memoryStore.snapshot().toMutableMap()) ?: return
            findNestedValue.remove(keys.last())
        }
    }

    /**
     * Turns stored text into the JSON value it spells, so numbers, booleans and objects come back
     * typed rather than quoted.
     */
    private fun toJsonValue(raw: String): Any {
        return try {
            // nextValue returns JSONObject.NULL for the text "null", so the result is never null
            // here; unparsable text, text with more after the first value, or a number not in
            // JSON form is passed through as it is.
            val tokener = JSONTokener(raw)
            val value = tokener.nextValue() ?: raw
            // For example, 12 34 gives the text back because more remains after the first value;
            // if the tokener reads 007 as a number, the regex rejects it and the text is kept.
            if (tokener.nextClean() != '\u0000') raw
            else if (value is Number && !raw.trim().matches(Regex("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?"))) raw
            else value
        } catch (e: JSONException) {
            raw
        }
    }

    /**
     * Reduces the decoded JSON to four entries; invalid JSON makes the JSONObject constructor
     * throw inside SafeRunner.run.
     */
    private fun parseParams(params: String): Map<String, Any?>? {

        return SafeRunner.run {

            // 解析JSON字符串为JSONObject
            val jsonObject = JSONObject(params)
            val result = mutableMapOf<String, Any>()
            result["key"] = jsonObject.optString("key", "")

            // 处理value字段
            val valueObject = jsonObject.optJSONObject("value")
            if (valueObject == null) {
                // 普通字符串
                result["value"] = jsonObject.optString("value", "")
            } else {
                // JSON对象 - 转换为Map<String, Any>
                val map = JsonUtils.toMap(valueObject)
                // When the object cannot be converted, value is left out, and an update request
                // then ends without a callback.
                if (map != null) result["value"] = map
            }

            result["callBackMethod"] = jsonObject.optString("callBackMethod", "")
            result["localStore"] = jsonObject.optString("localStore", "")
            result

        }

    }

}
