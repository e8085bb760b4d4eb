/*
 * Renders a titled horizontal strip of cards from a JingXuanSmallViewModel, with a bordered "更多"
 * button in the header and a grey divider below. When looping is on and there are at least two
 * items, the LazyRow reports Int.MAX_VALUE positions and maps each one back to a real item by
 * modulo. It starts near the middle of that range, at item 0, so it can scroll a long way in
 * either direction. A LaunchedEffect keyed on loop, press, drag, list-scroll and lifecycle status
 * restarts on every change of them. When none of them blocks it, it waits one second and then
 * moves the list forward in back-to-back fixed-distance steps until cancelled.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.toDimenDp
import cn.com.elrotor.composebase.dimen.toDimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.radius
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.jingxuan.VideoTimeComposable
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsCommonBottomComposable
import com.evnedor.wxhn.newslist.home.views.newsnormal.TitleText
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil
import kotlinx.coroutines.delay

/**
 * Pause before the first auto-scroll step each time the effect (re)starts.
 */
private const val AUTO_SCROLL_DELAY_MILLIS = 1000L
/**
 * Length of one linear auto-scroll step, in milliseconds.
 */
private const val AUTO_SCROLL_DURATION_MILLIS = 600
/**
 * Pixels moved per step, since the value goes straight to scrollBy.
 */
private const val AUTO_SCROLL_DISTANCE = 36f

@Composable
fun JingXuanSmallComposable(
    item: JingXuanSmallViewModel,
) {
    val context = LocalContext.current
    val itemCount = item.items.size
    // A single item never loops. With zero items loop is false too, which keeps loopItemCount from
    // taking a modulo by zero.
    val loop = item.isLoop && itemCount > 1
    // Example with 5 items: Int.MAX_VALUE / 2 is 1073741823, and 1073741823 % 5 is 3, so the start
    // index is 1073741820, which maps to item 0.
    val initialVisibleIndex = if (loop) loopItemCount(loop, itemCount) else 0
    val listState =
        rememberLazyListState(initialFirstVisibleItemIndex = initialVisibleIndex)
    // Both flags come from the list's own interaction source, so touching the row changes an
    // effect key and cancels the running auto-scroll loop.
    val isPressed by listState.interactionSource.collectIsPressedAsState()
    val isDragged by listState.interactionSource.collectIsDraggedAsState()

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.toDimenDp(), top = 13.toDimenDp(), end = 13.toDimenDp(), bottom = 13.toDimenDp())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.toDimenDp()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitleText(
                    item.title.toString(),
                    15,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(bottom = 5.toDimenDp())
                        .border(0.5.dp, Color.LightGray)
                        .padding(start = 5.toDimenDp(), top = 2.toDimenDp(), end = 5.toDimenDp(), bottom = 2.toDimenDp())
                        .clickable {
                            handleItemClick(item, context)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VocText(
                        text = "更多",
                        color = Color(0xFF333333),
                        fontSize = 10.toDimenSp()
                    )
                    AsyncImage(
                        model = R.mipmap.icon_live_arrow,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 1.toDimenDp())
                            .width(4.toDimenDp())
                            .height(7.toDimenDp())
                    )
                }
            }
            // Without items, both the row and the auto-scroll effect are skipped, so
            // buildJingXuanRow never takes a modulo by zero.
            if (item.items.isNotEmpty()) {
                LazyRow(
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(8.toDimenDp()),
                ) {
                    buildJingXuanRow(loop, itemCount, item, context, this)
                }
                // The statuses are read during composition so that a change recomposes this and
                // restarts the effect through its keys.
                val listScrollStatus = item.isListScrollInProgress().value
                val composableStatus = item.getComposableStatus().value
                LaunchedEffect(
                    loop,
                    isPressed,
                    isDragged,
                    listScrollStatus,
                    composableStatus
                ) {
                    // The early return leaves scrolling stopped until some key changes again, for
                    // example when the finger lifts, the outer list stops scrolling, or the screen
                    // returns to ON_RESUMED.
                    if (!loop || isPressed || isDragged || listScrollStatus == ListScrollStatus.SCROLLING || composableStatus != ComposableStatus.ON_RESUMED) {
                        return@LaunchedEffect
                    }
                    delay(AUTO_SCROLL_DELAY_MILLIS)
                    // Each autoScroll suspends for the full animation, so the steps join into
                    // steady motion. The loop ends only when the effect is cancelled by a key
                    // change or by leaving composition.
                    while (true) {
                        listState.autoScroll()
                    }
                }
            }
        }
        // 底部分割线
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(9.toDimenDp())
                .background(Color(0xFFF8F8F8))
        )
    }
}

/**
 * Picks a target in order: a non-empty moreUrl is first offered to SchemeUtil and otherwise opened
 * as a URL with the application instance. Next comes a non-empty collection_id, and finally the
 * model's router, opened with the composable's context.
 */
private fun handleItemClick(
    model: JingXuanSmallViewModel,
    context: Context
) {
    when {
        !TextUtils.isEmpty(model.moreUrl) -> {
            if (SchemeUtil.handleScheme(model.moreUrl).not()) {
                SPIInstance.urlService.openUrl(
                    ComposeBaseApplication.instance,
                    model.moreUrl
                )
            }
        }
        !TextUtils.isEmpty(model.collection_id) -> {
            VideoColletionUtil.openCollection(
                model.collection_id,
                model.collection_title,
                model.collection_url
            )
        }
        else -> {
            IntentUtil.navigate(context, model.router)
        }
    }
}

private fun buildJingXuanRow(
    loop: Boolean,
    itemCount: Int,
    model: JingXuanSmallViewModel,
    context: Context,
    lazyListScope: LazyListScope
) {
    // With 5 items, virtual position 1073741827 gives 1073741827 % 5 = 2, so the third item is
    // shown.
    lazyListScope.items(if (loop) Int.MAX_VALUE else itemCount) { itemIndex ->
        val index = itemIndex % itemCount
        val item = model.items[index]
        Column(
            modifier = Modifier
                .width(123.toDimenDp())
                .clickable {
                    // Each card navigates by its own router, independent of the header's routing
                    // order.
                    IntentUtil.navigate(context, item.router)
                }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(81.toDimenDp())
            ) {
                VocAsyncImage(
                    data = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                VideoTimeComposable(
                    videoDurationString = item.videoTimeViewModel,
                    modifier = radius(2, Modifier.padding(4.toDimenDp()))
                        .padding(horizontal = 5.toDimenDp(), vertical = 3.toDimenDp())
                        .align(Alignment.BottomEnd)
                )
            }
            Spacer(modifier = Modifier.height(6.toDimenDp()))
            NewsCommonBottomComposable(
                item,
                fontSize = 13,
                lineSpacingDp = 2,
                lineHeight = 18,
                fontColor = Color(0xFF131516),
                modifier = Modifier
                    .defaultMinSize(minHeight = if (item.title.length > 9) 36.toDimenDp() else 20.toDimenDp()),
                columnScope = this,
                maxLines = 2
            )
        }
    }
}

/**
 * Returns the largest multiple of itemCount not above half of Int.MAX_VALUE, so the first visible
 * card is item 0 with room to scroll both ways. It returns 0 when not looping, and it needs a
 * non-zero itemCount.
 */
private fun loopItemCount(loopItemCount: Boolean, itemCount: Int): Int =
    if (loopItemCount) {
        Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % itemCount
    } else {
        0
    }

/**
 * Moves the state forward by AUTO_SCROLL_DISTANCE over one tween. It runs inside scroll at
 * UserInput priority, so a later scroll request of equal or higher priority, such as a user drag,
 * cancels it mid-step.
 */
private suspend fun ScrollableState.autoScroll(
    animationSpec: AnimationSpec<Float> = tween(
        durationMillis = AUTO_SCROLL_DURATION_MILLIS,
        easing = LinearEasing
    )
) {
    // animate reports absolute values starting at 0, so each frame scrolls only the difference
    // from the last frame. Adding the amount scrollBy actually consumed, rather than the amount
    // requested, carries any unconsumed remainder into the next frame's delta.
    var previousValue = 0f
    scroll(MutatePriority.UserInput) {
        animate(
            initialValue = 0f,
            targetValue = AUTO_SCROLL_DISTANCE,
            animationSpec = animationSpec,
        ) { value, _ ->
            previousValue += scrollBy(value - previousValue)
        }
    }
}
