/*
 * Turns a JSON string into a serializable VideoPackage that holds one Video per element of its
 * "data" array, plus a default video. The companion parser first fills the package-level fields.
 * It then builds a Video for each array element and finally points video at the first list entry.
 * Null, empty or "[]" input returns a package with its declared defaults. Malformed JSON returns
 * the package with whatever was filled before the failure.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

@NotProguard
class VideoPackage : Serializable {
    @JvmField
    var id: String = ""
    var vid: String = ""
    var head: String = ""
    var isVip: String = "0"

    @JvmField
    var title: String = ""
    var content: String = ""

    @JvmField
    var cover: String = ""
    var miniUrl: String = ""
    var liveUrl: String = ""
    var newsId: String = ""
    var classId: String = ""

    @JvmField
    var video: Video = Video()

    /**
     * Filled by parser in the same order as the JSON "data" array.
     */
    @JvmField
    var videoList: ArrayList<Video> = ArrayList()

    @NotProguard
    class Video : Serializable {
        var definition: String? = null

        @JvmField
        var definition_text: String? = null

        @JvmField
        var duration: Int = 0
        var height = 0
        var width = 0

        @JvmField
        var url: String = ""

    }

    companion object {
        @JvmStatic
        fun parser(data: String?): VideoPackage {
            val videoPackage = VideoPackage()
            // A literal "[]" is treated like no data and skips JSON parsing entirely.
            if (data == null || data.isEmpty() || "[]" == data) {
                return videoPackage
            }
            return try {
                val jsonObject = JSONObject(data)
                videoPackage.title = jsonObject.optString("title", "")
                videoPackage.cover = jsonObject.optString("cover", "")
                videoPackage.miniUrl = jsonObject.optString("mini_url", "")
                videoPackage.vid = jsonObject.optString("vid", "")
                videoPackage.videoList = arrayListOf()

                // Without a "data" key the list stays empty; a "data" value that is not an array
                // throws JSONException, which is caught below.
                if (jsonObject.has("data")) {
                    val videos = jsonObject.getJSONArray("data")
                    val dataLength = videos.length()
                    for (i in 0 until dataLength) {
                        val element = videos.getJSONObject(i)

                        val video = Video()
                        video.definition = element.optString("definition", null)
                        video.url = element.optString("url", "")
                        // Parsed as a double, then truncated: "12.9" gives 12, and a missing or
                        // non-numeric value gives 0.
                        video.duration = element.optString("duration", "0").toDoubleOrNull()?.toInt()?:0
                        // toIntOrNull rejects decimals, so "720.0" becomes 0 here, unlike
                        // duration.
                        video.height = element.optString("height", "0").toIntOrNull()?:0
                        video.width = element.optString("width", "0").toIntOrNull()?:0
                        video.definition_text = element.optString("definition_text", null)

                        videoPackage.videoList.add(video)
                    }
                }

                // Falls back to a blank Video when the array was missing or empty.
                videoPackage.video = videoPackage.videoList.firstOrNull() ?: Video()

                videoPackage
            } catch (e: JSONException) {
                e.printStackTrace()
                videoPackage
            }
        }
    }
}
