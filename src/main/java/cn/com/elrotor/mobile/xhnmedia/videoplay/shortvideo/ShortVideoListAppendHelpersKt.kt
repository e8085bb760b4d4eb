/*
 * Appends a video item only if no matching item exists, runs the hook just before adding, and
 * returns whether it was added.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import android.text.TextUtils
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

internal fun MutableList<VideoViewModel>.addUniqueItem(
    item: VideoViewModel,
    onBeforeAppend: (VideoViewModel) -> Unit = {}
): Boolean {
    if (containsDuplicate(item)) return false
    onBeforeAppend(item)
    add(item)
    return true
}

private fun List<VideoViewModel>.containsDuplicate(candidate: VideoViewModel): Boolean {
    val newsId = candidate.news_id
    return when {
        // A non-blank candidate news_id is the only key checked, so an item matching just by url
        // does not count as a duplicate.
        !newsId.isNullOrBlank() -> any { !it.news_id.isNullOrBlank() && TextUtils.equals(it.news_id, newsId) }
        !candidate.url.isNullOrBlank() -> any { !it.url.isNullOrBlank() && TextUtils.equals(it.url, candidate.url) }
        else -> any { it === candidate }
    }
}
