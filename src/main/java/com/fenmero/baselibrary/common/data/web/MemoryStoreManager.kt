/*
 * Stores any values in memory under string keys through one shared LRU cache. The cache is created
 * on first use, and the least recently used entries are evicted once the summed byte sizes pass 10
 * MB.
 */
package com.fenmero.baselibrary.common.data.web

import androidx.collection.LruCache

class MemoryStoreManager {

    // 最大值 1024 * 1024 * 10  10M
    private val lruCache by lazy {
        object : LruCache<String, Any>(1024 * 1024 * 10) {
            // 按 toString() 的 UTF-8 字节数计算大小
            override fun sizeOf(key: String, value: Any): Int {

                val map = if (value is Map<*, *>) {
                    value.toString().toByteArray()
                } else {
                    value.toString().toByteArray()
                }

                // The size is the UTF-8 byte count of the value's text, so a value printing as
                // "abc" costs 3 of the 10485760 units.
                return map.size
            }
        }
    }


    fun get(key: String) = lruCache.get(key)

    fun snapshot() = lruCache.snapshot()

    fun put(key: String, data: Any) {
        lruCache.put(key, data)
    }

    fun remove(key: String) = lruCache.remove(key)

    companion object {
        // Callers share this one cache instead of building their own.
        val instance: MemoryStoreManager = MemoryStoreManager()
    }

}
