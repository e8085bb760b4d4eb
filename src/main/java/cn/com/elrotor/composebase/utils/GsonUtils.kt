package cn.com.elrotor.composebase.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * One shared Gson instance. fromJson returns null for null, empty or unparsable text.
 */
object GsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * For JSON the app stored itself (read history and the like): parsed as given, failures
     * propagate.
     */
    @JvmStatic
    fun <T> fromLocalJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
