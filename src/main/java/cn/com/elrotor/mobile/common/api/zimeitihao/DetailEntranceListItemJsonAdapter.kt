/*
 * Reads and writes DetailEntranceListItem as a flat JSON object of five string fields: id, name,
 * icon, url and intro. A single String adapter from Moshi serves all five in both directions.
 * fromJson accepts the keys in any order and skips unknown ones, while toJson emits them in the
 * fixed order of the options table.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailEntranceListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailEntranceListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "icon", "url", "intro")

  /**
   * One adapter instance is shared by all five fields, since they have the same nullable String
   * type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): DetailEntranceListItem {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var url: String? = null
    var intro: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; both the name and its value must then be
      // skipped so the reader is left at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        4 -> intro = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DetailEntranceListItem(
        id = id,
        name = name,
        icon = icon,
        url = url,
        intro = intro
    )
  }

  public override fun toJson(writer: JsonWriter, value: DetailEntranceListItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.endObject()
  }

  /**
   * The capacity 44 equals the length of GeneratedJsonAdapter(DetailEntranceListItem): 21
   * characters of prefix, 22 of class name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(DetailEntranceListItem)") }
}
