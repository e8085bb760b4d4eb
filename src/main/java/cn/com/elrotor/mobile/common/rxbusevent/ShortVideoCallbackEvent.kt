/*
 * Holds the outcome of a short video operation (status, video id, video URL, cover URL, plus
 * optional duration, size, file path and cover path) and turns part of it into a JSON string.
 * Three constructors fill the four required fields and, optionally, the metadata. The json getter
 * reads the mutable properties at each call, so later assignments show up in its output, while
 * filePath and coverPath never reach the JSON.
 */
package cn.com.elrotor.mobile.common.rxbusevent

import android.text.TextUtils
import org.json.JSONObject

class ShortVideoCallbackEvent {
    var status: Int
    var videoId: String
    var videoUrl: String
    var coverUrl: String
    /**
     * An empty value means absent: the json getter leaves out the "duration" key, so an object
     * built by the four-argument constructor serialises to only four keys.
     */
    var duration: String = ""
    var videoSize: String = ""
    var filePath: String = ""
    var coverPath: String = ""

    constructor(status: Int, videoId: String, videoUrl: String, coverUrl: String) {
        this.status = status
        this.videoId = videoId
        this.videoUrl = videoUrl
        this.coverUrl = coverUrl
    }

    /**
     * Rebuilt on every read, with keys status, video_id, video_url and cover_url always present
     * and duration and size only when non-empty; for example videoSize "" gives no "size" key. An
     * exception from put is printed, and whatever was added before it is still returned.
     */
    val json: String
        get() {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("status", status)
                jsonObject.put("video_id", videoId)
                jsonObject.put("video_url", videoUrl)
                jsonObject.put("cover_url", coverUrl)
                if (!TextUtils.isEmpty(duration)) {
                    jsonObject.put("duration", duration)
                }
                if (!TextUtils.isEmpty(videoSize)) {
                    jsonObject.put("size", videoSize)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }

    constructor(
        status: Int,
        videoId: String,
        videoUrl: String,
        coverUrl: String,
        videoDuration: String,
        videoSize: String,
        filePath: String
    ) {
        this.status = status
        this.videoId = videoId
        this.videoUrl = videoUrl
        this.coverUrl = coverUrl
        // The videoDuration parameter is stored under the property name duration, which the json
        // getter writes as "duration".
        duration = videoDuration
        this.videoSize = videoSize
        this.filePath = filePath
        coverPath = ""
    }

    constructor(
        status: Int,
        videoId: String,
        videoUrl: String,
        coverUrl: String,
        videoDuration: String,
        videoSize: String,
        filePath: String,
        coverPath: String
    ) {
        this.status = status
        this.videoId = videoId
        this.videoUrl = videoUrl
        this.coverUrl = coverUrl
        duration = videoDuration
        this.videoSize = videoSize
        this.filePath = filePath
        this.coverPath = coverPath
    }
}
