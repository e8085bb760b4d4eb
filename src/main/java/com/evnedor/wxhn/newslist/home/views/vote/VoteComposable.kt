/*
 * Draws a vote from a VoteComposableModel and sends the reader's choice. VoteComposable reloads
 * isVoted from preferences whenever votedKey changes and shows the options while expanded. toggle
 * changes the selection until the vote is cast; after that the submit button gives way to counts
 * and percentages. submitVote posts the chosen ids with the vote id and channel id. On stateCode 1
 * it saves the vote with VoteSaveAction, adds one to each chosen option's count and sets isVoted.
 * applyVoteTransition flips the expanded state and turns two transition states and a row flag the
 * same way.
 */
@file:JvmName("VoteComposableKt")

package com.evnedor.wxhn.newslist.home.views.vote

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The red used for the chosen options' border and text and for the submit button.
 */
private val ACCENT = Color(0xFFE53935)

/** Shows the options of the vote. */
fun showVote(model: VoteComposableModel, context: Context) {
    // Only ever opens the options; tapping the question again leaves them open.
    model.expanded.value = true
}

/** Clears the options chosen. */
fun resetVote(model: VoteComposableModel, context: Context) {
    // Empties the selection only; isVoted and the counts stay as they are.
    model.selected.clear()
}

/**
 * Opens or closes the options: expandedState and the model follow each other, the transitions
 * run towards the new state, and the options' row is visible while open.
 */
fun applyVoteTransition(
    expandedState: MutableState<Boolean>,
    model: VoteComposableModel,
    revealTransition: MutableTransitionState<Boolean>,
    exitTransition: MutableTransitionState<Boolean>,
    rowVisibleState: MutableState<Boolean>,
): Any {
    // Flips the current state: for example, false becomes open = true, so the reveal target
    // becomes true, the exit target false and the row visible; calling again reverses all of them.
    val open = !expandedState.value
    expandedState.value = open
    model.expanded.value = open
    revealTransition.targetState = open
    exitTransition.targetState = !open
    rowVisibleState.value = open
    // Returns Unit typed as Any.
    return Unit
}

/**
 * Sends the options chosen. On success the vote is remembered on this device (VoteSaveAction),
 * the counts go up and show; a failure shows the server's message.
 */
fun submitVote(model: VoteComposableModel) {
    // An empty selection shows a prompt and never reaches the network.
    if (model.selected.isEmpty()) {
        MyToast.show("请选择投票项")
        return
    }
    val params = HashMap<String, String>().apply {
        put("appid", ComposeBaseApplication.instance!!.channelId)
        put("voteId", model.voteId)
        // The chosen ids are joined in selection order; for example, ["3", "7"] is sent as "3,7".
        put("itemId", model.selected.joinToString(","))
    }
    XhnRmtApi.getApiForRxJava(NewsListModuleXhnRmtApiInterface::class.java).vote(params)
        .subscribe(object : Observer<VocBaseResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: VocBaseResponse) {
                // Any stateCode other than 1 shows the server's message and leaves the selection,
                // the counts and isVoted unchanged.
                if (t.stateCode != 1) {
                    MyToast.show(t.message)
                    return
                }
                VoteSaveAction(model.votedKey).invoke(t)
                // Counts are raised locally from the selection, not read back from the server:
                // options at 4 and 6 with the second chosen become 4 and 7, total 11.
                model.items.filter { model.selected.contains(it.id) }.forEach { it.count.value++ }
                // Setting isVoted hides the submit button, shows the counts and makes toggle
                // ignore further taps.
                model.isVoted.value = true
                if (!t.message.isNullOrEmpty()) MyToast.show(t.message)
            }

            // A transport error shows the exception's message.
            override fun onError(e: Throwable) {
                MyToast.show(e.message)
            }

            override fun onComplete() {}
        })
}

/** A vote: the question, then its options; once voted, each option's count and share. */
@Composable
fun VoteComposable(voteModel: VoteComposableModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed by votedKey, so this runs again when the composable is reused for another vote id and
    // reloads that vote's flag.
    LaunchedEffect(voteModel.votedKey) { voteModel.refreshVoted() }
    Column(modifier.fillMaxWidth().padding(13.dp)) {
        VocText(text = voteModel.title, color = Color(0xFF222222), fontSize = 16.sp,
            modifier = Modifier.clickable { showVote(voteModel, context) })
        AnimatedVisibility(visible = voteModel.expanded.value) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 10.dp)) {
                // total is the sum of all option counts, read once for this pass and shared by
                // every row.
                val total = voteModel.total
                voteModel.items.forEach { item ->
                    val chosen = voteModel.selected.contains(item.id)
                    Row(
                        Modifier.fillMaxWidth()
                            .border(1.dp, if (chosen) ACCENT else Color(0xFFDDDDDD), RoundedCornerShape(4.dp))
                            .clickable { voteModel.toggle(item.id) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        VocText(text = item.title, color = if (chosen) ACCENT else Color(0xFF333333), fontSize = 14.sp)
                        if (voteModel.isVoted.value) {
                            // Integer division, with a guard against a zero total: 1 vote of 3
                            // shows 33%, and 0 votes in all show 0%.
                            val percent = if (total > 0) item.count.value * 100 / total else 0
                            VocText(text = "${item.count.value}票 $percent%", color = Color(0xFF999999), fontSize = 13.sp)
                        }
                    }
                }
                // The submit button shows before voting and the "already voted" notice after.
                if (!voteModel.isVoted.value) {
                    Box(
                        Modifier.fillMaxWidth().background(ACCENT, RoundedCornerShape(4.dp))
                            .clickable { submitVote(voteModel) }.padding(vertical = 10.dp)
                    ) {
                        VocText(text = "投票", color = Color.White, fontSize = 15.sp, modifier = Modifier.align(androidx.compose.ui.Alignment.Center))
                    }
                } else {
                    VocText(text = "您已投票", color = Color(0xFF999999), fontSize = 13.sp)
                }
            }
        }
    }
}
