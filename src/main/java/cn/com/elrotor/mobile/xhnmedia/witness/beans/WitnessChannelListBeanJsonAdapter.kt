/*
 * Converts WitnessChannelListBean to and from JSON with Moshi, reading keys by their index in
 * options and passing each value to a list, Int or String adapter. Values are parsed into locals
 * first and then copied onto a bean made with the no-argument constructor, so absent keys keep
 * that bean's defaults. Nullable fields use flags, so an explicit JSON null overwrites the default
 * while an absent key does not. The three Int fields reject null and throw. Two separate keys,
 * "statecode" and "state_code", fill oldStateCode and stateCode.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WitnessChannelListBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WitnessChannelListBean>() {
  /**
   * Order matters: selectName returns a name's position here, and the branches in fromJson are
   * numbered by it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id",
      "message", "statecode", "request_time", "state_code")

  private val dataAdapter: JsonAdapter<List<WitnessChannelListBean.ChannelListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WitnessChannelListBean.ChannelListItem::class.java),
      emptySet(), "data")

  /**
   * One Int adapter serves error_id, statecode and state_code.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String =
      buildString(44) { append("GeneratedJsonAdapter(WitnessChannelListBean)") }

  override fun fromJson(reader: JsonReader): WitnessChannelListBean {
    var dataValue: List<WitnessChannelListBean.ChannelListItem>? = null
    var errorIDValue: Int? = null
    var messageValue: String? = null
    var oldStateCodeValue: Int? = null
    var requestTimeValue: String? = null
    var stateCodeValue: Int? = null
    // Flags mark keys that were present, since a null value cannot tell an absent key from an
    // explicit JSON null.
    var dataSetMask = false
    var messageSetMask = false
    var requestTimeSetMask = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped as well, so the reader stays at the next name.
          reader.skipValue()
        }
        0 -> {
          dataValue = dataAdapter.fromJson(reader)
          dataSetMask = true
        }
        1 -> {
          errorIDValue = intAdapter.fromJson(reader)
          if (errorIDValue == null) {
            // An explicit null for error_id throws, while a missing error_id keeps the bean's
            // default at the assignment below.
            throw Util.unexpectedNull("errorID", "error_id", reader)
          }
        }
        2 -> {
          messageValue = stringAdapter.fromJson(reader)
          messageSetMask = true
        }
        3 -> {
          oldStateCodeValue = intAdapter.fromJson(reader)
          if (oldStateCodeValue == null) {
            throw Util.unexpectedNull("oldStateCode", "statecode", reader)
          }
        }
        4 -> {
          requestTimeValue = stringAdapter.fromJson(reader)
          requestTimeSetMask = true
        }
        5 -> {
          stateCodeValue = intAdapter.fromJson(reader)
          if (stateCodeValue == null) {
            throw Util.unexpectedNull("stateCode", "state_code", reader)
          }
        }
        else -> {}
      }
    }
    reader.endObject()
    val bean = WitnessChannelListBean()
    if (dataSetMask) {
      // Assigned even when the JSON value was null, because the key was present.
      bean.data = dataValue
    }
    // A null local here can only mean the key was absent, since a present null already threw.
    bean.errorID = errorIDValue ?: bean.errorID
    if (messageSetMask) {
      bean.message = messageValue
    }
    bean.oldStateCode = oldStateCodeValue ?: bean.oldStateCode
    if (requestTimeSetMask) {
      bean.setRequestTime(requestTimeValue)
    }
    bean.stateCode = stateCodeValue ?: bean.stateCode
    return bean
  }

  /**
   * Writes all six keys in a fixed order; whether null values appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WitnessChannelListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("error_id")
    intAdapter.toJson(writer, value_.errorID)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("statecode")
    intAdapter.toJson(writer, value_.oldStateCode)
    writer.name("request_time")
    stringAdapter.toJson(writer, value_.getRequestTime())
    writer.name("state_code")
    intAdapter.toJson(writer, value_.stateCode)
    writer.endObject()
  }
}
