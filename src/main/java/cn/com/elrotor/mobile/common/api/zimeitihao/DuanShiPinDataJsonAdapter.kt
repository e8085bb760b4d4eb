/*
 * Reads and writes DuanShiPinData as a JSON object of 23 keys: 21 strings, an Int duration and a
 * Long publish_time. fromJson gathers values into locals and tracks in a bit mask whether duration
 * was seen. If it was, the ordinary constructor is called. Otherwise a Kotlin default-arguments
 * constructor, found by reflection, is invoked with that mask so duration takes its declared
 * default. That constructor is looked up once and kept in a volatile cache for later calls, and
 * toJson writes every key back in options order.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuanShiPinDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DuanShiPinData>() {
  /**
   * selectName returns positions in this list, matching the when branches; duration sits at index
   * 21, which here coincides with its constructor parameter position, the bit used in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userid",
      "username", "addtime", "content", "picture", "video", "classid", "classname",
      "title", "avator", "upvote", "comment", "location", "url", "is_top", "is_jing",
      "is_vip", "status", "class_id", "order", "duration", "publish_time")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Boxed Int and Long types keep these values nullable, as the reflective constructor call also
   * expects Integer and Long objects.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "publish_time")

  @Volatile
  private var constructorCache: Constructor<DuanShiPinData>? = null

  public override fun fromJson(reader: JsonReader): DuanShiPinData {
    var id: String? = null
    var userid: String? = null
    var username: String? = null
    var addtime: String? = null
    var content: String? = null
    var picture: String? = null
    var video: String? = null
    var classid: String? = null
    var classname: String? = null
    var title: String? = null
    var avator: String? = null
    var upvote: String? = null
    var comment: String? = null
    var location: String? = null
    var url: String? = null
    var isTop: String? = null
    var isJing: String? = null
    var isVip: String? = null
    var status: String? = null
    var classId: String? = null
    var order: String? = null
    var duration: Int? = null
    var publishTime: Long? = null
    // All 32 bits start set, and a set bit tells the default-arguments constructor to use that
    // parameter's default; only bit 21 is ever cleared, when duration is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> userid = stringAdapter.fromJson(reader)
        2 -> username = stringAdapter.fromJson(reader)
        3 -> addtime = stringAdapter.fromJson(reader)
        4 -> content = stringAdapter.fromJson(reader)
        5 -> picture = stringAdapter.fromJson(reader)
        6 -> video = stringAdapter.fromJson(reader)
        7 -> classid = stringAdapter.fromJson(reader)
        8 -> classname = stringAdapter.fromJson(reader)
        9 -> title = stringAdapter.fromJson(reader)
        10 -> avator = stringAdapter.fromJson(reader)
        11 -> upvote = stringAdapter.fromJson(reader)
        12 -> comment = stringAdapter.fromJson(reader)
        13 -> location = stringAdapter.fromJson(reader)
        14 -> url = stringAdapter.fromJson(reader)
        15 -> isTop = stringAdapter.fromJson(reader)
        16 -> isJing = stringAdapter.fromJson(reader)
        17 -> isVip = stringAdapter.fromJson(reader)
        18 -> status = stringAdapter.fromJson(reader)
        19 -> classId = stringAdapter.fromJson(reader)
        20 -> order = stringAdapter.fromJson(reader)
        // The bit is cleared even when the JSON value is null, so "duration": null passes null to
        // the constructor instead of the default.
        21 -> {
          duration = intAdapter.fromJson(reader)
          // Clear bit 21: duration was read, so its default is not needed
          mask0 = (mask0 and 0xffdfffff.toInt())
        }
        // publish_time is not tracked in mask0; a missing key leaves publishTime null here.
        22 -> publishTime = longAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Worked case: with duration present, bit 21 is cleared, so 0xffffffff becomes 0xffdfffff,
    // equal to this constant, and the plain constructor runs. Without duration, mask0 stays -1 and
    // the reflective path below is taken.
    if (mask0 == 0xffdfffff.toInt()) {
      // Every parameter with a default value was read
      return DuanShiPinData(
          id = id,
          userid = userid,
          username = username,
          addtime = addtime,
          content = content,
          picture = picture,
          video = video,
          classid = classid,
          classname = classname,
          title = title,
          avator = avator,
          upvote = upvote,
          comment = comment,
          location = location,
          url = url,
          isTop = isTop,
          isJing = isJing,
          isVip = isVip,
          status = status,
          classId = classId,
          order = order,
          duration = duration,
          publish_time = publishTime
      )
    }

    // Use the synthetic default-arguments constructor so missing values take their defaults.
    val localConstructor: Constructor<DuanShiPinData>? = this.constructorCache
    // Parameter types mirror the 23 properties, followed by the Int mask and the marker type
    // Kotlin adds to default-arguments constructors; a mismatch with DuanShiPinData's declaration
    // makes getDeclaredConstructor throw NoSuchMethodException.
    val constructor: Constructor<DuanShiPinData> = localConstructor ?:
        DuanShiPinData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // Arguments follow the same order, ending with mask0 and null for the marker slot; an
    // exception thrown inside the constructor surfaces wrapped in InvocationTargetException.
    return constructor.newInstance(id, userid, username, addtime, content, picture, video, classid,
        classname, title, avator, upvote, comment, location, url, isTop, isJing, isVip, status,
        classId, order, duration, publishTime, mask0, null)
  }

  /**
   * Writes all 23 keys in options order; null properties are emitted or dropped according to the
   * writer's serializeNulls setting, and a null value itself is rejected unless the adapter is
   * wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: DuanShiPinData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userid")
    stringAdapter.toJson(writer, value.userid)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("addtime")
    stringAdapter.toJson(writer, value.addtime)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.name("video")
    stringAdapter.toJson(writer, value.video)
    writer.name("classid")
    stringAdapter.toJson(writer, value.classid)
    writer.name("classname")
    stringAdapter.toJson(writer, value.classname)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("avator")
    stringAdapter.toJson(writer, value.avator)
    writer.name("upvote")
    stringAdapter.toJson(writer, value.upvote)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("is_top")
    stringAdapter.toJson(writer, value.isTop)
    writer.name("is_jing")
    stringAdapter.toJson(writer, value.isJing)
    writer.name("is_vip")
    stringAdapter.toJson(writer, value.isVip)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("class_id")
    stringAdapter.toJson(writer, value.classId)
    writer.name("order")
    stringAdapter.toJson(writer, value.order)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("publish_time")
    longAdapter.toJson(writer, value.publish_time)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(DuanShiPinData)") }
}
