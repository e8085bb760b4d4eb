/*
 * Converts one channel list item to and from JSON, mapping ClassID, ClassCn, Type and SiteUrl onto
 * four String constructor parameters. While reading, a bitmask records which keys were present.
 * When all four are present, the constructor is called directly. Otherwise the Kotlin
 * default-arguments constructor is found by reflection, cached, and passed the mask so each
 * missing parameter takes its declared default.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WitnessChannelListBean_ChannelListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WitnessChannelListBean.ChannelListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ClassID", "ClassCn", "Type",
      "SiteUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "classID")

  /**
   * Caches the reflective constructor lookup across calls and threads; if two threads race, both
   * do the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WitnessChannelListBean.ChannelListItem>? = null

  override fun toString(): String =
      buildString(60) { append("GeneratedJsonAdapter(WitnessChannelListBean.ChannelListItem)") }

  override fun fromJson(reader: JsonReader): WitnessChannelListBean.ChannelListItem {
    var classIDValue: String? = null
    var classCnValue: String? = null
    var typeValue: String? = null
    var siteUrlValue: String? = null
    // Starts with every bit set, meaning that every parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          classIDValue = stringAdapter.fromJson(reader)
          // Each key clears its own bit (ClassID bit 0, ClassCn bit 1, Type bit 2, SiteUrl bit 3),
          // even when its value is null, so an explicit null is passed through instead of the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          classCnValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          typeValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          siteUrlValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // True only when all four low bits are cleared; e.g. with only ClassID and Type present the
    // mask is -1 and ~1 and ~4 = 0xfffffffa, so the reflective path runs with defaults for ClassCn
    // and SiteUrl.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WitnessChannelListBean.ChannelListItem(
          classIDValue,
          classCnValue,
          typeValue,
          siteUrlValue,
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<WitnessChannelListBean.ChannelListItem> =
        this.constructorRef ?: WitnessChannelListBean.ChannelListItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask travels as the Int argument, and the trailing null fills the marker parameter in
    // the constructor signature.
    return localConstructor.newInstance(
          classIDValue,
          classCnValue,
          typeValue,
          siteUrlValue,
          mask0,
          /* DefaultConstructorMarker */ null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: WitnessChannelListBean.ChannelListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClassID")
    stringAdapter.toJson(writer, value_.classID)
    writer.name("ClassCn")
    // The className property is written under the JSON name "ClassCn", matching the key read in
    // fromJson.
    stringAdapter.toJson(writer, value_.className)
    writer.name("Type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("SiteUrl")
    stringAdapter.toJson(writer, value_.siteUrl)
    writer.endObject()
  }
}
