/*
 * Converts DataX values to and from a JSON object keyed account_id, account_name, avatar, desc and
 * is_focus, using Moshi. fromJson walks the object once, matching each name against the options
 * table and passing its value to an Int or String adapter. toJson writes the same five names back
 * in a fixed order. Both nested adapters come from the Moshi instance given at construction and
 * are shared by every later call.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataXJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataX>() {
  /**
   * selectName returns positions in this list, so the order must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id",
      "account_name", "avatar", "desc", "is_focus")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "accountId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accountName")

  public override fun fromJson(reader: JsonReader): DataX {
    // Keys missing from the input leave these null, and a repeated key overwrites the earlier
    // value.
    var accountId: Int? = null
    var accountName: String? = null
    var avatar: String? = null
    var desc: String? = null
    var isFocus: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountId = intAdapter.fromJson(reader)
        1 -> accountName = stringAdapter.fromJson(reader)
        2 -> avatar = stringAdapter.fromJson(reader)
        3 -> desc = stringAdapter.fromJson(reader)
        4 -> isFocus = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DataX(
        accountId = accountId,
        accountName = accountName,
        avatar = avatar,
        desc = desc,
        isFocus = isFocus
    )
  }

  public override fun toJson(writer: JsonWriter, value: DataX?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    intAdapter.toJson(writer, value.accountId)
    writer.name("account_name")
    stringAdapter.toJson(writer, value.accountName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("is_focus")
    intAdapter.toJson(writer, value.isFocus)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(DataX)") }
}
