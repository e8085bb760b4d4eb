/*
 * Reads and writes DetailEntrance as a JSON object with title, jump_url and list, through Moshi.
 * One String adapter covers both text fields. The list adapter hands each element to the adapter
 * Moshi supplies for DetailEntranceListItem.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DetailEntranceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailEntrance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "jump_url",
      "list")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The adapter is built from a parameterized List type so that the element type is not lost to
   * erasure; a JSON null for list reads as null, and an empty array gives an empty list.
   */
  private val listAdapter: JsonAdapter<List<DetailEntranceListItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailEntranceListItem::class.java), emptySet(),
      "list")

  public override fun fromJson(reader: JsonReader): DetailEntrance {
    var title: String? = null
    var jumpUrl: String? = null
    var list: List<DetailEntranceListItem?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader)
        // The JSON key jump_url fills the local jumpUrl, which goes to the constructor parameter
        // of the same snake_case name.
        1 -> jumpUrl = stringAdapter.fromJson(reader)
        2 -> list = listAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DetailEntrance(
        title = title,
        jump_url = jumpUrl,
        list = list
    )
  }

  /**
   * All three names are written in a fixed order; whether null properties appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: DetailEntrance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("jump_url")
    stringAdapter.toJson(writer, value.jump_url)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(DetailEntrance)") }
}
