/*
 * Resolves a picked image Intent to a path, using the file scheme first and the media store's data
 * column second.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/**
 * 相册选图结果的文件路径：file 链接即其路径，content 链接从媒体库查出文件路径；取不到时为 null
 */
object UriUtils {
    fun getPath(context: Context, data: Intent): String? {
        val uri = data.data ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        // A null cursor, an empty result or a null column value each yield null; use closes the
        // cursor on every path.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(0)
            }
        }
        return null
    }
}
