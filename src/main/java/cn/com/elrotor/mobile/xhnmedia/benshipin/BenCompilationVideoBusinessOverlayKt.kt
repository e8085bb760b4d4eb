/*
 * Draws a compilation overlay on top of a video page inside a Box: a tappable header bar at the
 * top and, while the panel is open, a dimming scrim plus a bottom panel. The panel holds a title
 * header, a lazily built episode list and, optionally, share and favorite actions. Visibility
 * flags and titles are read from the overlay state's chrome UI state and list render state on
 * every recomposition. User intents leave only through the callbacks passed in, so the caller owns
 * every state change, including closing the panel and loading more items. The list asks for more
 * items as it scrolls near its end, and the back key closes the open panel.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.clickAction
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Root of the overlay. The `visible` flag gates only the header bar; the scrim and the bottom
 * panel depend solely on the panel's own visibility flag, so the panel can stay open while
 * `visible` is false.
 */
@Composable
internal fun BoxScope.BenCompilationVideoBusinessOverlay(
    pageContentState: BenCompilationVideoPageContentState,
    pageBusinessState: BenCompilationVideoPageBusinessState,
    overlayState: BenCompilationVideoPageBusinessOverlayState,
    visible: Boolean = true,
    onCompilationHeaderClick: () -> Unit,
    onCompilationItemClick: (Int) -> Unit,
    onCompilationListTailReached: () -> Unit,
    onDismissCompilationPanel: () -> Unit
) {
    // Both states are read fresh on each recomposition instead of being remembered, so the
    // caller's updates show up on the next frame.
    val uiState = overlayState.getChromeUiState()
    val listRenderState = overlayState.getListRenderState()
    val panelVisible = uiState.panelUiState.isVisible
    // Enabled only while the panel is open, so at other times back presses fall through to other
    // handlers such as leaving the page.
    BackHandler(enabled = panelVisible) {
        onDismissCompilationPanel()
    }
    // Both conditions must hold. BenCompilationHeaderBar can still draw nothing if the compilation
    // title is blank.
    if (visible && uiState.headerUiState.showCompilationLayout) {
        BenCompilationHeaderBar(
            state = uiState.headerUiState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(
                    start = 52.scaledDp,
                    top = 52.scaledDp,
                    end = 15.scaledDp
                ),
            onClick = onCompilationHeaderClick
        )
    }
    // The full-size translucent scrim is emitted before the panel, so it sits beneath it in the
    // Box. Taps on the panel stay on the panel, and taps anywhere else close it.
    if (panelVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickAction {
                    onDismissCompilationPanel()
                }
        )
    }
    // Kept as a separate block after the scrim so that the panel is drawn on top of it and
    // anchored to the bottom edge.
    if (panelVisible) {
        BenCompilationBottomPanel(
            pageContentState = pageContentState,
            pageBusinessState = pageBusinessState,
            overlayState = overlayState,
            headerState = uiState.headerUiState,
            listRenderState = listRenderState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            onCompilationItemClick = onCompilationItemClick,
            onCompilationListTailReached = onCompilationListTailReached,
            onDismissCompilationPanel = onDismissCompilationPanel
        )
    }
}

/**
 * Pill-shaped header strip. It returns before drawing anything when compilationTitle is blank,
 * even if the layout flag asked for it. The title falls back to a fixed literal when blank. The
 * compilation title takes the leftover width and ellipsizes, which keeps the trailing arrow on
 * screen.
 */
@Composable
private fun BenCompilationHeaderBar(
    state: BenCompilationHeaderUiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (state.compilationTitle.isBlank()) return
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(2.scaledDp))
            .background(Color(0x46000000))
            .clickAction {
                onClick()
            }
            .padding(
                start = 13.scaledDp,
                top = 6.scaledDp,
                end = 13.scaledDp,
                bottom = 6.scaledDp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VocAsyncImage(
            data = R.mipmap.icon_compilation,
            contentDescription = null,
            modifier = Modifier.size(10.scaledDp, 12.scaledDp),
        )
        VocText(
            text = state.title.ifBlank { "合集" },
            modifier = Modifier.padding(start = 4.scaledDp),
            color = Color.White,
            fontSize = 9.scaledSp
        )
        Spacer(modifier = Modifier.width(5.scaledDp))
        VocText(
            text = state.compilationTitle,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 9.scaledSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(10.scaledDp))
        VocAsyncImage(
            data = R.mipmap.icon_arrow_right_celocation,
            contentDescription = null,
            modifier = Modifier.size(4.scaledDp, 8.scaledDp),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * One row of the episode list with a cropped cover, a title of up to two lines and the formatted
 * video duration. A selected row gets a lighter background than the panel colour, and the whole
 * row is clickable. If the cover fails to load, the common default picture is shown.
 */
@Composable
internal fun BenCompilationPanelItem(
    model: VideoViewModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(if (selected) 0xFF2C2C32 else 0xFF1E1E1E))
            .clickAction {
                onClick()
            }
            .padding(
                start = 13.scaledDp,
                top = 11.scaledDp,
                end = 13.scaledDp,
                bottom = 11.scaledDp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VocAsyncImage(
            data = model.pic,
            contentDescription = null,
            modifier = Modifier.size(47.scaledDp, 62.scaledDp),
            contentScale = ContentScale.Crop,
            errorDrawableRes = cn.com.elrotor.mobile.common.R.drawable.default_pic
        )
        Spacer(modifier = Modifier.width(9.scaledDp))
        Column(modifier = Modifier.weight(1f)) {
            VocText(
                text = model.title.toString(),
                color = Color.White,
                fontSize = 12.scaledSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            VocText(
                text = CommonTools.formatDuration(model.videoPackage.video.duration),
                modifier = Modifier.padding(top = 9.scaledDp),
                color = Color(0xFF8E8E8E),
                fontSize = 11.scaledSp
            )
        }
    }
}

/**
 * Top of the bottom panel, built as two rows. The first holds the title (with the same literal
 * fallback as the header bar), a thin divider, the ellipsized compilation title and a close icon.
 * The second shows the position line, made of a fixed prefix, the current index text in red and
 * the total count text. All of these texts come precomputed from listRenderState.
 */
@Composable
private fun BenCompilationBottomHeader(
    state: BenCompilationHeaderUiState,
    listRenderState: BenCompilationListRenderState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier
            .background(Color(0xFF1E1E1E))
            .padding(
                top = 13.scaledDp
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.scaledDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VocText(
                    text = state.title.ifBlank { "合集" },
                    color = Color.White,
                    fontSize = 14.scaledSp
                )
                Spacer(modifier = Modifier.width(10.scaledDp))
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(9.scaledDp)
                        .background(Color(0xFF414141))
                )
                VocText(
                    text = state.compilationTitle,
                    modifier = Modifier
                        .padding(start = 10.scaledDp)
                        .weight(1f),
                    color = Color.White,
                    fontSize = 14.scaledSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            VocAsyncImage(
                data = R.mipmap.icon_collection_close,
                contentDescription = null,
                modifier = Modifier
                    .size(11.scaledDp)
                    .clickAction {
                        onClose()
                    },
            )
        }
        // Bottom alignment lines up the 9sp and 10sp pieces of the position text along their lower
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 14.scaledDp,
                    top = 9.scaledDp,
                    bottom = 9.scaledDp
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            VocText(
                text = "第",
                color = Color(0xFFC9C9C9),
                fontSize = 9.scaledSp
            )
            VocText(
                text = listRenderState.currentIndexText,
                color = Color(0xFFFF3F3F),
                fontSize = 9.scaledSp
            )
            VocText(
                text = listRenderState.totalCountText,
                color = Color(0xFFC2C2C2),
                fontSize = 10.scaledSp
            )
        }
    }
}

/**
 * Assembles the open panel from the header, the scrollable list and, optionally, the action row.
 * It also drives paging: near the end of the list it calls onCompilationListTailReached and leaves
 * the actual loading to the caller.
 */
@Composable
private fun BenCompilationBottomPanel(
    pageContentState: BenCompilationVideoPageContentState,
    pageBusinessState: BenCompilationVideoPageBusinessState,
    overlayState: BenCompilationVideoPageBusinessOverlayState,
    headerState: BenCompilationHeaderUiState,
    listRenderState: BenCompilationListRenderState,
    modifier: Modifier = Modifier,
    onCompilationItemClick: (Int) -> Unit,
    onCompilationListTailReached: () -> Unit,
    onDismissCompilationPanel: () -> Unit
) {
    // The scroll state is remembered here, so it starts fresh each time the panel enters
    // composition.
    val listState = rememberLazyListState()
    // derivedStateOf recomputes on every scroll frame, but it only triggers recomposition when the
    // boolean flips.
    val showLoadingMore by remember { derivedStateOf { listState.isNearListEnd() } }
    // The display list size is used as an effect key, so a finished page load restarts the effect
    // even when showLoadingMore stays true.
    val totalItemCount = pageContentState.pageState.getDisplayItems().size
    // Example: with 5 items and row 3 as the last visible one, 3 >= 5 - 2 is true, so the callback
    // fires. If the load adds nothing, neither key changes and the callback is not repeated. If
    // the load grows the list to 10 while the last visible row is still 3, the flag turns false
    // and nothing fires.
    LaunchedEffect(showLoadingMore, totalItemCount) {
        if (showLoadingMore) {
            onCompilationListTailReached()
        }
    }
    Column(
        modifier = modifier
            .background(Color(0xFF1E1E1E))
            .padding(
                bottom = 8.scaledDp
            )
    ) {
        BenCompilationBottomHeader(
            state = headerState,
            listRenderState = listRenderState,
            modifier = Modifier.fillMaxWidth(),
            onClose = onDismissCompilationPanel
        )
        // Capped at 220 scaled dp. Shorter lists wrap their content, and longer ones scroll inside
        // the cap.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 220.scaledDp)
        ) {
            // The LazyColumn receiver is passed explicitly as lazyListScope, and the items are
            // emitted through it.
            buildCompilationItems(
                pageContentState = pageContentState,
                listRenderState = listRenderState,
                onCompilationItemClick = onCompilationItemClick,
                lazyListScope = this
            )
        }
        // The action row appears only when the header state allows it. Share and favorite are
        // bound directly to pageBusinessState.
        if (headerState.showCollectionShareLayout) {
            BenCompilationBottomActions(
                overlayState = overlayState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 14.scaledDp,
                        vertical = 12.scaledDp
                    ),
                onShare = pageBusinessState::share,
                onFavorite = pageBusinessState::toggleFavorite
            )
        }
    }
}

/**
 * Favorite toggle with a fixed label. Only the icon changes with `favorited`, and the whole row is
 * the click target.
 */
@Composable
private fun BenCompilationShoucangButton(
    favorited: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickAction {
            onClick()
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VocAsyncImage(
            data = if (favorited) cn.com.elrotor.mobile.common.R.mipmap.ic_shoucanged else cn.com.elrotor.mobile.common.R.mipmap.icon_shoucang,
            contentDescription = null,
            modifier = Modifier.size(12.scaledDp),
        )
        VocText(
            text = "收藏合集",
            modifier = Modifier.padding(start = 4.scaledDp),
            color = Color(0xFFE1E1E1),
            fontSize = 10.scaledSp
        )
    }
}

/**
 * Two equal-weight buttons separated by a thin vertical divider. Each button hands the host
 * Activity to its callback.
 */
@Composable
private fun BenCompilationBottomActions(
    overlayState: BenCompilationVideoPageBusinessOverlayState,
    modifier: Modifier = Modifier,
    onShare: (Activity) -> Unit,
    onFavorite: (Activity) -> Unit
) {
    val context = LocalContext.current
    // Both callbacks require an Activity. If the composition's context is not one, the whole row
    // is skipped rather than shown with buttons that could not act.
    val activity = context as? Activity ?: return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BenCompilationActionButton(
            iconRes = cn.com.elrotor.mobile.common.R.mipmap.ic_collection_share,
            text = "分享合集",
            modifier = Modifier.weight(1f)
        ) {
            onShare(activity)
        }
        // A 1dp-wide spacer with a background serves as the divider between the two weighted
        // buttons.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(17.scaledDp)
                .background(Color(0xFF414141))
        )
        // The icon follows overlayState.isOverlayVisible(). The click only reports the activity, and any
        // change in favorite state has to come back through that state.
        BenCompilationShoucangButton(
            favorited = overlayState.isOverlayVisible(),
            modifier = Modifier.weight(1f)
        ) {
            onFavorite(activity)
        }
    }
}

/**
 * Generic icon-plus-label button used for share. It lays out like the favorite button, but with a
 * 13 scaled dp icon instead of 12.
 */
@Composable
private fun BenCompilationActionButton(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickAction {
            onClick()
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VocAsyncImage(
            data = iconRes,
            contentDescription = null,
            modifier = Modifier.size(13.scaledDp),
        )
        VocText(
            text = text,
            modifier = Modifier.padding(start = 4.scaledDp),
            color = Color(0xFFE1E1E1),
            fontSize = 10.scaledSp
        )
    }
}

/**
 * Emits one lazy item per display item. Entries that are not VideoViewModel still take a slot and
 * an index but draw nothing. So the index passed to onCompilationItemClick, and the one compared
 * with currentPosition, counts positions in the full display list.
 */
private fun LazyListScope.buildCompilationItems(
    pageContentState: BenCompilationVideoPageContentState,
    listRenderState: BenCompilationListRenderState,
    onCompilationItemClick: (Int) -> Unit,
    lazyListScope: LazyListScope
) {
    // Keys must be unique within a lazy list, since Compose throws on duplicates. Two entries with
    // the same non-blank news_id therefore cannot appear together, while entries keyed by the
    // fallback are kept apart by their index prefix.
    lazyListScope.itemsIndexed(
        items = pageContentState.pageState.getDisplayItems(),
        key = { index, item -> computeItemKey(index, item) }
    ) { index, item ->
        if (item is VideoViewModel) {
            // Exactly one row, the one whose index equals currentPosition, is marked selected. A
            // position outside the list marks no row.
            BenCompilationPanelItem(
                model = item,
                selected = index == listRenderState.currentPosition,
                onClick = {
                    onCompilationItemClick(index)
                }
            )
        }
    }
}

// Prefers the news id; falls back to position and title when the id is missing or blank.
private fun computeItemKey(index: Int, item: BaseViewModel): Any =
    (item as? VideoViewModel)?.news_id?.takeIf { it.isNotBlank() } ?: "${index}_${item.composeTitle}"

// True when the last visible item is within the final two items of a non-empty list.
private fun LazyListState.isNearListEnd(): Boolean {
    // When nothing is visible, -1 stands in for the last visible index, so the check cannot pass
    // on the index alone.
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    // Example: with 10 items, a last visible index of 8 gives 8 >= 8, which is true, while 7 gives
    // false. An empty list always yields false because of the count guard.
    return layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 2
}
