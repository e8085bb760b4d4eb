/*
 * Parses the update check's JSON answer into an UpdateInfo by handing the fields of its data
 * object to GsonUtils; an answer without a data object gives a default UpdateInfo.
 */
package cn.com.elrotor.mobile.versionupdate

import cn.com.elrotor.composebase.utils.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader

/** Reads the update check's answer: the newest version in its data. */
object UpdateParser {
    @JvmStatic
    fun parse(input: InputStream): UpdateInfo {
        val answer = JsonParser.parseReader(InputStreamReader(input, Charsets.UTF_8)).asJsonObject
        // A missing, null or non-object data field returns an UpdateInfo whose versionCode is "0".
        val data = answer.get("data")?.takeIf { it.isJsonObject } as JsonObject? ?: return UpdateInfo()
        return GsonUtils.fromJson(data.toString(), UpdateInfo::class.java) ?: UpdateInfo()
    }
}
