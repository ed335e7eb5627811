/*
 * One shared Gson instance turns JSON into objects of a given class or type, and objects back into
 * JSON.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's Gson wrapper.
 */
object JsonCodec {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun toJson(src: Any?): String = gson.toJson(src)
}
