/*
 * Holds the Compose-observable state of the witness detail pager: the item list, the selected
 * page, a loading flag and the load-more paging. The initial list and the starting selection come
 * from WitnessDetailParams. Like and comment updates write the new count both to the underlying
 * Witness source and to a copied UI model. Removals return a WitnessDetailRemoveResult, which the
 * action handler uses to decide whether to post an event or close the screen.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoLoadMoreState

class WitnessDetailComposeState(
    val params: WitnessDetailParams
) {
    val items = mutableStateListOf<WitnessDetailItemUiModel>()
    /**
     * Despite its name, this holds params.index as an Int and serves only as the starting
     * selection.
     */
    val totalCount = params.index.toInt()
    val showLikes = params.isFromManage
    val showAuthor = params.isFromNewsList

    private val selectedIndex = mutableIntStateOf(totalCount)
    private val loadingState = mutableStateOf(false)
    private val loadMoreState = ShortVideoLoadMoreState(params.page.toInt())

    init {
        items.addAll(params.videoList.map { it.toWitnessDetailItemUiModel(showAuthor) })
    }

    fun getSelectedIndex(): Int = selectedIndex.intValue

    /**
     * Clamps the selection into the list range, so a selection of 5 with 3 items gives 2; an empty
     * list gives 0 even though no item exists, so callers use getOrNull.
     */
    fun getSafeSelectedIndex(): Int = selectedIndex.intValue.coerceIn(0, (items.size - 1).coerceAtLeast(0))

    fun isLoading(): Boolean = loadingState.value

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun updateLoading(loading: Boolean) {
        setLoading(loading)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.intValue = index
    }

    fun onPageChanged(index: Int) {
        setSelectedIndex(index)
    }

    fun onPageSelected(index: Int) {
        setSelectedIndex(index)
    }

    fun isShowAuthor(): Boolean = showAuthor

    fun resetLoading() {
        setLoading(false)
    }

    fun incrementUpvote(witnessId: String) {
        val index = items.indexOfFirst { it.witnessId == witnessId }
        if (index < 0) {
            return
        }
        val current = items[index]
        if (current.isLiked) {
            return
        }

        // A count that is not a number counts as 0, so "abc" becomes "1" and "41" becomes "42".
        val nextCount = (current.likeCount.toIntOrNull() ?: 0) + 1
        current.source.upvote = nextCount.toString()
        // Putting a copied model back into the state list is what makes Compose redraw; writing
        // only to source would not.
        items[index] = current.copy(
            isLiked = true,
            likeCount = nextCount.toString()
        )
    }

    fun incrementCommentCount(witnessId: String) {
        val index = items.indexOfFirst { it.witnessId == witnessId }
        if (index < 0) {
            return
        }

        val current = items[index]
        val nextCount = (current.commentCount.toIntOrNull() ?: 0) + 1
        current.source.comment = nextCount.toString()
        items[index] = current.copy(commentCount = nextCount.toString())
    }

    fun resetLoadMore() {
        loadMoreState.reset()
    }

    fun getLoadMorePage(): Int? {
        // Returns null when checkHasMore, given params.isSingle, reports no further page to
        // request.
        return if (loadMoreState.checkHasMore(params.isSingle)) loadMoreState.page else null
    }

    fun appendWitnesses(witnesses: List<Witness>) {
        if (witnesses.isNotEmpty()) {
            items.addAll(witnesses.map { it.toWitnessDetailItemUiModel(showAuthor) })
        }
        // finishPage is called even for an empty result, so the paging state still records that
        // the page ended.
        loadMoreState.finishPage(witnesses.size, witnesses.size)
    }

    fun removeById(witnessId: String?): WitnessDetailRemoveResult? {
        // Removal by id never asks for an event, and an unknown id returns null instead of a
        // result.
        val index = items.indexOfFirst { it.witnessId == witnessId }
        if (index < 0) {
            return null
        }
        return removeAt(index, emitEvent = false)
    }

    // Removes the item and keeps the selection inside the remaining range; an empty list means the page should close
    fun removeAt(index: Int, emitEvent: Boolean): WitnessDetailRemoveResult {
        // An out-of-range index removes nothing, but it still asks to close the screen if the list
        // is already empty.
        if (index !in items.indices) {
            return WitnessDetailRemoveResult(
                shouldFinish = items.isEmpty(),
                shouldEmitEvent = false
            )
        }

        items.removeAt(index)
        if (items.isEmpty()) {
            return WitnessDetailRemoveResult(
                shouldFinish = true,
                shouldEmitEvent = emitEvent
            )
        }

        // Example: with 3 items, removing index 2 leaves 2 items and selects index 1; removing
        // index 0 keeps index 0, which now shows the former second item.
        setSelectedIndex(if (index > items.lastIndex) items.lastIndex else index)
        return WitnessDetailRemoveResult(
            shouldFinish = false,
            shouldEmitEvent = emitEvent
        )
    }
}
