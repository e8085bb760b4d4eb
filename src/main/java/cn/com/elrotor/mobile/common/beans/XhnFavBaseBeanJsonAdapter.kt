/*
 * Maps between JSON objects and XhnFavBaseBean for Moshi. fromJson walks the object once and
 * matches each key to an index in options. It keeps each value in a local, then builds the bean
 * from data and overlays only the fields actually read, so absent keys keep the bean's own values.
 * toJson always writes all six keys in the same fixed order. intAdapter is shared by three int
 * properties, and stringAdapter by two string properties.
 */
package cn.com.elrotor.mobile.common.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class XhnFavBaseBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<XhnFavBaseBean>() {
    /**
     * The order of these names fixes the indices 0 to 5 that selectName returns in fromJson, so
     * reordering them means changing the when branches too. "statecode" fills oldStateCode and
     * "state_code" fills stateCode; they are separate keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
            "statecode", "request_time", "state_code")

    private val dataAdapter: JsonAdapter<XhnFavBaseData?> = moshi.adapter<XhnFavBaseData?>(XhnFavBaseData::class.java, emptySet(), "data")

    /**
     * Built for the primitive Int class, so a JSON null for any of the three int keys is rejected
     * in fromJson instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("XhnFavBaseBean").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): XhnFavBaseBean {
        var xhnFavBaseData: XhnFavBaseData? = null
        var errorID: Int? = null
        var message: String? = null
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var stateCode: Int? = null

        // These flags tell a missing key apart from an explicit JSON null. A JSON null sets
        // message or requestTime to null, while a missing key leaves the bean's value unchanged.
        var message_isSet = false
        var requestTime_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    xhnFavBaseData = this.dataAdapter.fromJson(reader)
                }
                1 -> {
                    // For example, "error_id": null throws a JsonDataException that names both the
                    // property and the JSON key.
                    errorID = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "error_id", reader)
                }
                2 -> {
                    message = this.stringAdapter.fromJson(reader)
                    message_isSet = true
                }
                3 -> {
                    oldStateCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode", "statecode", reader)
                }
                4 -> {
                    requestTime = this.stringAdapter.fromJson(reader)
                    requestTime_isSet = true
                }
                5 -> {
                    stateCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code", reader)
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only data goes through the constructor; the other fields are assigned afterwards as
        // properties.
        return XhnFavBaseBean(
                data = xhnFavBaseData
        ).also {
            // The elvis operator keeps the value the bean already has when "error_id" was absent.
            it.errorID = errorID ?: it.errorID
            if (message_isSet) it.message = message
            it.oldStateCode = oldStateCode ?: it.oldStateCode
            if (requestTime_isSet) it.requestTime = requestTime
            it.stateCode = stateCode ?: it.stateCode
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: XhnFavBaseBean?) {
        // A null bean is refused here; callers that need nulls must use the nullSafe wrapper of
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)

        writer.name("error_id")
        this.intAdapter.toJson(writer, value_.errorID)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)

        // Both state-code keys are written, each from its own property.
        writer.name("statecode")
        this.intAdapter.toJson(writer, value_.oldStateCode)
        writer.name("request_time")
        this.stringAdapter.toJson(writer, value_.requestTime)

        writer.name("state_code")
        this.intAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }
}
