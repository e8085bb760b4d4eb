/*
 * Caches a title per news id in a snapshot map, so composables that read a title recompose when it
 * is stored; remember keeps one store per composition location.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

@Stable
class BenVideoDetailRecommendedEntryTitleStore {
    private val titleMap = SnapshotStateMap<String, String?>()

    fun getTitle(newsId: String): String? = titleMap[newsId]

    /**
     * Tells apart an id stored with a null title from one never stored, which getTitle cannot do.
     */
    fun containsTitle(newsId: String): Boolean = newsId in titleMap

    fun putTitle(
        newsId: String,
        title: String?,
    ) {
        titleMap[newsId] = title
    }
}

@Composable
fun rememberBenVideoDetailRecommendedEntryTitleStore(): BenVideoDetailRecommendedEntryTitleStore =
    remember { BenVideoDetailRecommendedEntryTitleStore() }
