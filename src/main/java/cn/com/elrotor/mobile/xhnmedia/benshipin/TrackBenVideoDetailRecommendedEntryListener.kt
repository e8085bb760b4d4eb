/*
 * Turns a model load result into one optional title for onTitleLoaded. A finished load passes the
 * first item's non-blank compose title text, and a failed load passes null. The paging results are
 * ignored in both cases.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel

internal class TrackBenVideoDetailRecommendedEntryListener(
    private val onTitleLoaded: (String?) -> Unit,
) : IBaseModelListener<List<BaseViewModel>> {
    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        list: List<BaseViewModel>?,
        vararg pageResult: PagingResult?
    ) {
        // Reports the first item's title, or null when it is missing or blank.
        onTitleLoaded(
            list
                ?.firstOrNull()
                ?.composeTitle
                ?.text
                ?.takeIf { it.isNotBlank() }
        )
    }

    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        response: VocBaseResponse?,
        vararg pageResult: PagingResult?
    ) {
        // A failure reports the same null as an empty or untitled list, so callers cannot tell
        // these cases apart.
        onTitleLoaded(null)
    }
}
