/*
 * Draws a 今日辣评 commentary as a news-list item and registers it for the lists.
 * JinRiLaPingComposable keeps three remembered values: whether the body is expanded, whether the
 * collapsed body overflows three lines, and the interaction source for the toggle. The body's
 * layout callback sets the overflow flag, and that flag decides whether the toggle appears.
 * Tapping the toggle flips the expanded flag, which recomposes the body with unlimited lines.
 */
package com.evnedor.wxhn.newslist.home.views.laping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.dimen.adaptiveSp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.IntentUtil
import com.google.auto.service.AutoService

/** 正文是否展开 */
fun provideFirstValue(): Any? = mutableStateOf(false)

/** 正文收起时是否超出三行（超出才显示“展开”） */
fun provideSecondValue(): Any? = mutableStateOf(false)

/** “展开/收起”的点击，无点击波纹 */
fun provideThirdValue(): Any? = MutableInteractionSource()

/**
 * 今日辣评：标题、正文（收起时三行，可展开）、作者与来源、评论数；点击标题打开评论文章（router）
 */
@Composable
fun JinRiLaPingComposable(item: JinRiLaPingItemModel) {
    val context = LocalContext.current
    // Keyed on item, so a new commentary in this slot gets fresh state from the provider instead
    // of the previous item's state.
    val expanded = remember(item, JinRiLaPingFirstProvider() as () -> MutableState<Boolean>)
    val overflow = remember(item, JinRiLaPingSecondProvider() as () -> MutableState<Boolean>)
    // Not keyed on item: one interaction source serves the toggle for as long as this composable
    // stays in the composition.
    val interactionSource = remember(JinRiLaPingThirdProvider() as () -> MutableInteractionSource)
    Column(Modifier.fillMaxWidth().padding(horizontal = 13.adaptiveDp, vertical = 12.adaptiveDp)) {
        VocText(
            text = item.title ?: "",
            modifier = Modifier.clickable { IntentUtil.navigate(context, item.router) },
            color = Color(0xFF222222),
            fontSize = 17.adaptiveSp,
            fontWeight = FontWeight.Bold
        )
        // Null or empty content hides both the body and the toggle.
        if (!item.content.isNullOrEmpty()) {
            // Collapsed, the body is capped at three lines and hasVisualOverflow is recorded. The
            // flag is updated only while collapsed, so it always describes the three-line layout
            // and never an unlimited one.
            VocText(
                text = item.content ?: "",
                modifier = Modifier.padding(top = 6.adaptiveDp),
                color = Color(0xFF555555),
                fontSize = 15.adaptiveSp,
                maxLines = if (expanded.value) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { if (!expanded.value) overflow.value = it.hasVisualOverflow }
            )
            // A body that needs five lines overflows when collapsed, so 展开 shows; tapping it sets
            // expanded, and the label becomes 收起. A two-line body never overflows and gets no
            // toggle.
            if (overflow.value || expanded.value) {
                // indication = null removes the ripple, and the tap only flips expanded.
                VocText(
                    text = if (expanded.value) "收起" else "展开",
                    modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) { expanded.value = !expanded.value },
                    color = Color(0xFFA67171),
                    fontSize = 13.adaptiveSp
                )
            }
        }
        // The meta line sits on the left and the comment count on the right; the weight lets the
        // joined text take the space the count leaves.
        Row(Modifier.padding(top = 6.adaptiveDp)) {
            // Null parts are dropped before joining with two spaces: author A, no source and date
            // D give "A  D". Empty strings are kept.
            VocText(
                text = listOfNotNull(item.author, item.source, item.date).joinToString("  "),
                modifier = Modifier.weight(1f),
                color = Color(0xFF999999),
                fontSize = 12.adaptiveSp
            )
            // The count gets a 评论 suffix, so "12" becomes 12评论; null or empty hides it.
            if (!item.reviewCount.isNullOrEmpty()) {
                VocText(text = "${item.reviewCount}评论", color = Color(0xFF999999), fontSize = 12.adaptiveSp)
            }
        }
    }
}

/** Draws JinRiLaPingItemModel items (a commentary of 今日辣评) in the news lists. */
@AutoService(INewsListComposableService::class)
class JinRiLaPingItemService : INewsListComposableService<JinRiLaPingItemModel> {
    override val content: @Composable (JinRiLaPingItemModel) -> Unit = { item -> JinRiLaPingComposable(item) }
    /**
     * The key is JinRiLaPingItemModel's fully qualified class name.
     */
    override fun getType(): String = JinRiLaPingItemModel::class.java.name
}
