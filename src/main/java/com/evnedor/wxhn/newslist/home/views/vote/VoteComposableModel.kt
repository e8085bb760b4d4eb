package com.evnedor.wxhn.newslist.home.views.vote

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

/**
 * A vote (投票) shown in a list or a news page: its question, its options with their counts, how
 * many options one may choose (maxChoices), the options chosen, and whether this device voted
 * already (then the counts show).
 */
class VoteComposableModel : BaseViewModel() {
    var voteId: String = ""
    var title: String = ""
    var maxChoices: Int = 1
    val items: SnapshotStateList<VoteItem> = mutableStateListOf()
    val selected: SnapshotStateList<String> = mutableStateListOf()
    /** The options are shown (a list item shows only the question until tapped). */
    val expanded: MutableState<Boolean> = mutableStateOf(true)
    val isVoted: MutableState<Boolean> = mutableStateOf(false)

    /** The key the vote is remembered by on this device. */
    val votedKey: String get() = "vote_$voteId"

    /** Reads whether this device voted already. */
    fun refreshVoted() {
        isVoted.value = SharedPreferencesTools.getBoolean(VOTED_PREFIX + votedKey, false)
    }

    /** Chooses or unchooses an option; a single-choice vote keeps one. */
    fun toggle(itemId: String) {
        if (isVoted.value) return
        if (selected.contains(itemId)) {
            selected.remove(itemId)
        } else if (maxChoices <= 1) {
            selected.clear()
            selected.add(itemId)
        } else if (selected.size < maxChoices) {
            selected.add(itemId)
        }
    }

    val total: Int get() = items.sumOf { it.count.value }

    class VoteItem(val id: String, val title: String, count: Int) {
        val count: MutableState<Int> = mutableStateOf(count)
    }

    companion object {
        /** SharedPreferencesTools.markVoted's key prefix. */
        const val VOTED_PREFIX = "voted_"
    }
}
