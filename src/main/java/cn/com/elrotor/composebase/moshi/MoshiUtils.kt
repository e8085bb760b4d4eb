/*
 * Holds one shared Moshi instance; the fromJson overloads return null for empty text and for any
 * parsing failure, while toJson lets failures propagate.
 */
package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * One shared Moshi instance. fromJson returns null when the text cannot be parsed.
 */
object MoshiUtils {
    private val moshi: Moshi = Moshi.Builder().build()

    @JvmStatic
    fun getMoshi(): Moshi = moshi

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            // Any exception is printed and ends as null, including malformed JSON and a type Moshi
            // has no adapter for.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)

    @JvmStatic
    fun <T> toJson(value: T, clazz: Class<T>): String = moshi.adapter(clazz).toJson(value)
}
