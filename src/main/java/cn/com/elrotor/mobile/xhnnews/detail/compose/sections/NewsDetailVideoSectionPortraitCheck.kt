/*
 * Reads a video's width and height metadata from its URL and reports whether the video is
 * portrait, meaning taller than wide.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import android.media.MediaMetadataRetriever
import android.net.Uri
import java.util.HashMap

/**
 * 检查视频是否为竖屏
 * @param url 视频地址
 */
private suspend fun checkPortraitVideo(url: String): Boolean = runCatching {
    MediaMetadataRetriever().use {
        val uri = Uri.parse(url)
        it.setDataSource(uri.toString(), HashMap())
        val width = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toIntOrNull()
            ?: 0
        val height = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toIntOrNull()
            ?: 0
        // Missing or non-numeric metadata becomes 0 and yields false. A square video also yields
        // false. Any exception inside runCatching falls back to false.
        width > 0 && height > 0 && width < height
    }
}.getOrDefault(false)
