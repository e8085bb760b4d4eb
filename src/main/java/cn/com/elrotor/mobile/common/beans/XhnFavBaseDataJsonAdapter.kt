/*
 * Maps between JSON and XhnFavBaseData for Moshi, reading and writing a single "status" key.
 * fromJson records in a bitmask whether status was present. If it was, the regular constructor is
 * called; otherwise Kotlin's synthetic default-arguments constructor is called reflectively, so
 * the class's own default for status applies. That constructor is looked up once and then cached
 * in constructorRef.
 */
package cn.com.elrotor.mobile.common.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class XhnFavBaseDataJsonAdapter (
        moshi: Moshi
) : JsonAdapter<XhnFavBaseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Boxed Integer type, so a JSON null for status is accepted and passed on as null.
     */
    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "status")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing on
     * the first lookup just resolve it twice.
     */
    @Volatile
    private var constructorRef: Constructor<XhnFavBaseData>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("XhnFavBaseData").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): XhnFavBaseData {
        var status: Int? = null
        // Bit 0 cleared once "status" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":3} clears bit 0, so mask0 equals 0xfffffffe and the direct call
        // is used, while {} leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return XhnFavBaseData(
                    status = status
            )
        } else {
            val localConstructor: Constructor<XhnFavBaseData> = this.constructorRef
                    ?: XhnFavBaseData::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With bit 0 still set in mask0, the constructor ignores the passed status and applies
            // the declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    status,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: XhnFavBaseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
