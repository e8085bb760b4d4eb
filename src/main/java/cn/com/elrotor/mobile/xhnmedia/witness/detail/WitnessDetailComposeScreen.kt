/*
 * Renders a vertical short-video detail pager in which one player, bound to the selected item,
 * draws into a single shared video surface placed over the active page. The screen resolves the
 * current item from the state's selected index and builds a player bundle for it. It passes that
 * bundle's controller up to the host and reports the page as activated once a source URL exists.
 * Each pager page reports where its playback host sits, but only the active page's report is
 * stored and handed to the shared surface layer. That stored layout is reset whenever the selected
 * item changes. A separate bottom overlay shows the tag, the location and the tappable title and
 * body for one model.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.composables.VisibilityEffect
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimen
import cn.com.elrotor.composebase.dimen.spDimen
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoSurface
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeShortVideoPlaybackHost
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPlaybackVisibilityState
import cn.com.elrotor.mobile.xhnmedia.witness.detail.compose.WitnessDetailPagerItemTemplateComposable
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessContentDialog

// 底部信息覆层：首页标签、定位，以及可点击查看全文的标题与正文。
@Composable
fun WitnessDetailBottomOverlay(
    model: WitnessDetailItemUiModel?,
    modifier: Modifier = Modifier,
) {
    // A null model draws nothing, so callers can pass an item that is not yet available.
    if (model == null) {
        return
    }
    val context = LocalContext.current
    // True when either text has non-whitespace characters; for example, title "  " with empty
    // content gives false, and the text block is then not clickable.
    val clickEnable = model.title.isNotBlank() || model.content.isNotBlank()
    // The content is stacked from the bottom, with uneven side padding of 13 at the start and 45
    // at the end.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = 13.dimen,
                    end = 45.dimen,
                    bottom = 60.dimen,
                ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        if (model.showNewsTag) {
            // Clipping comes before the background so the translucent fill takes the 20-radius
            // pill shape, and the inner padding sits inside the fill.
            Row(
                modifier =
                    Modifier
                        .padding(bottom = 5.dimen)
                        .clip(RoundedCornerShape(20.dimen))
                        .background(color = Color(0x66222222))
                        .padding(start = 3.dimen, end = 8.dimen)
                        .height(20.dimen),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_witness_home_btn),
                    contentDescription = "witness_home_tag",
                    modifier = Modifier.size(20.dimen),
                )
                VocText(
                    text = stringResource(id = R.string.witness_home_name),
                    color = Color.White,
                    fontSize = 11.spDimen,
                )
            }
        }
        // Both the flag and non-blank text are needed, so a blank location hides the chip even
        // when showLocation is set.
        if (model.showLocation && model.location.isNotBlank()) {
            Row(
                modifier =
                    Modifier
                        .padding(bottom = 5.dimen)
                        .clip(RoundedCornerShape(20.dimen))
                        .background(color = Color(0x66222222))
                        .padding(
                            start = 6.dimen,
                            end = 6.dimen,
                            top = 4.dimen,
                            bottom = 4.dimen,
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.icon_witness_location),
                    contentDescription = "witness_location",
                    modifier =
                        Modifier.size(
                            width = 8.dimen,
                            height = 10.dimen,
                        ),
                )
                // A 2-unit gap separates the 8×10 pin icon from the location text, which is cut to
                // one line with an ellipsis.
                Spacer(modifier = Modifier.width(2.dimen))
                VocText(
                    text = model.location,
                    color = Color(0xFFBDBCBC),
                    fontSize = 9.spDimen,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The click handler is added through then() only when clickEnable holds; otherwise the
        // bare Modifier adds nothing, so empty text gets no touch target.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(
                        if (clickEnable) {
                            Modifier.clickable {
                                // The dialog receives the full title and content, while the inline
                                // texts below are cut to 2 and 4 lines with an ellipsis.
                                WitnessContentDialog.show(
                                    context,
                                    model.title,
                                    model.content,
                                )
                            }
                        } else {
                            Modifier
                        },
                    ),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title and content render independently, so either can appear alone; a content
            // with no title still keeps its 5-unit top padding.
            if (model.title.isNotBlank()) {
                VocText(
                    text = model.title,
                    color = Color.White,
                    fontSize = 15.spDimen,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (model.content.isNotBlank()) {
                VocText(
                    text = model.content,
                    modifier = Modifier.padding(top = 5.dimen),
                    color = Color.White,
                    fontSize = 13.spDimen,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
@UnstableApi
internal fun WitnessDetailComposeScreen(
    state: WitnessDetailComposeState,
    onPlaybackPageActivated: (Int) -> Unit,
    onRequestNextPage: () -> Unit,
    onDeleteClick: () -> Unit,
    onAvatarClick: (WitnessDetailItemUiModel) -> Unit,
    onLikeClick: (WitnessDetailItemUiModel) -> Unit,
    onCommentClick: (WitnessDetailItemUiModel) -> Unit,
    onShareClick: (WitnessDetailItemUiModel) -> Unit,
    playbackVisibilityState: ShortVideoPlaybackVisibilityState,
    onCurrentPlayerControllerChanged: (VideoPlayerController?) -> Unit,
) {
    // Returning before any remember or effect means no player bundle or controller handoff exists
    // until the item list is non-empty.
    if (state.items.isEmpty()) {
        return
    }
    // The selected index is clamped into 0..lastIndex, so with 5 items an index of 7 becomes 4 and
    // −1 becomes 0. The empty-list return above keeps lastIndex from being negative here.
    val currentItem = state.items.getOrNull(state.getSelectedIndex().coerceIn(0, state.items.lastIndex))
    val currentBundle =
        rememberWitnessDetailUnifiedPlayerBundle(
            model = currentItem,
            autoPlay = true,
        )
    val currentSource = currentBundle.source
    // Reading .value during composition subscribes this screen to player UI state, so playback
    // changes recompose the pager arguments.
    val currentVideoState = currentBundle.playerState.uiState.value
    // This holds the active page's surface rectangle and stays null until that page reports it.
    var currentSurfaceHostLayout by remember { mutableStateOf<WitnessPlaybackSurfaceHostLayout?>(null) }
    WitnessPlaybackPointsTrackerEffect(
        playerState = currentBundle.playerState,
    )
    // Keyed on the player state, so when a new bundle appears the old effect's dispose sends null
    // before the new controller is sent.
    DisposableEffect(currentBundle.playerState) {
        // 把当前页的播放控制器交给宿主，离开组合时清空。
        onCurrentPlayerControllerChanged(currentBundle.playerState.controller)
        onDispose {
            onCurrentPlayerControllerChanged(null)
        }
    }
    // This runs on every URL change, including a change to null, in which case nothing is
    // reported. It passes the raw selected index, not the clamped one.
    LaunchedEffect(currentSource?.url) {
        // 视频源可用时解除控制器的暂停标记，并把当前页索引回传给宿主。
        if (currentSource != null) {
            onPlaybackPageActivated(state.getSelectedIndex())
        }
    }
    // Clearing the layout when the item id changes makes the shared surface layer draw nothing
    // until the new active page reports its position.
    LaunchedEffect(currentItem?.witnessId) {
        currentSurfaceHostLayout = null
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black),
    ) {
        // Declared before the pager inside the Box, so the shared video surface is drawn
        // underneath the pager's pages.
        WitnessDetailSharedVideoSurfaceLayer(
            state = currentBundle.playerState,
            layout = currentSurfaceHostLayout,
        )
        // The pager keeps one page composed beyond the viewport. Its playback key, state and
        // controls all come from the current bundle, and autoplay follows the visibility state's
        // current value.
        ComposeShortVideoPlaybackHost(
            items = state.items,
            modifier = Modifier.fillMaxSize(),
            initialPage = state.totalCount,
            beyondViewportPageCount = 1,
            onPageSelected = state::onPageSelected,
            onLoadMore = onRequestNextPage,
            playbackSourceKey = currentSource?.url,
            playbackState = currentVideoState.playbackState,
            hasPlaybackSource = currentSource != null,
            autoPlay = playbackVisibilityState.visibleState.value,
            onPause = currentBundle.playerState.controller::pause,
            onPlay = currentBundle.playerState.controller::play,
            onReplay = currentBundle.playerState.controller::play,
            onRetry = currentBundle.playerState.controller::play,
            pageContent = { _, page, item ->
                val isCurrentPage = currentItem?.witnessId == item.witnessId
                WitnessDetailPagerItemTemplateComposable(
                    state = state,
                    item = item,
                    pageIndex = page,
                    isActive = isCurrentPage,
                    currentPlayUrl = currentSource?.url,
                    playbackState = currentVideoState.playbackState,
                    loadingShowDelayMs = currentBundle.posterConfig.loadingShowDelayMs,
                    hideDelayMs = currentBundle.posterConfig.hideDelayMs,
                    onPlaybackHostLayoutChanged = { hostLayout ->
                        // 只有当前页上报的位置才用于共享画面层。
                        if (isCurrentPage) {
                            // Reports from neighbouring pages that are composed but not current
                            // are dropped, so the surface follows only the active page.
                            currentSurfaceHostLayout = hostLayout
                        }
                    },
                    onTogglePlayback = currentBundle.playerState.controller::togglePlayPause,
                    onPlay = currentBundle.playerState.controller::play,
                    onAvatarClick = onAvatarClick,
                    onLikeClick = onLikeClick,
                    onCommentClick = onCommentClick,
                    onShareClick = onShareClick,
                )
            },
        )
        // The top-end menu icon appears only when showLikes is set, and tapping it calls
        // onDeleteClick.
        if (state.showLikes) {
            Image(
                painter = painterResource(id = R.drawable.icon_witness_menu),
                contentDescription = "witness_menu",
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .statusBarsPadding()
                        .padding(
                            top = 6.dimen,
                            end = 6.dimen,
                        ).size(40.dimen)
                        .clickable {
                            onDeleteClick()
                        },
            )
        }
    }
    // The callback given to VisibilityEffect, tagged with this screen's name, hides and pauses
    // playback through the shared visibility state.
    VisibilityEffect("WitnessDetailComposeScreen") {
        playbackVisibilityState.hideAndPause()
    }
}

// 共享的视频画面层，按当前页上报的位置和尺寸绘制。
@OptIn(UnstableApi::class)
@Composable
private fun WitnessDetailSharedVideoSurfaceLayer(
    state: VideoPlayerState,
    layout: WitnessPlaybackSurfaceHostLayout?,
) {
    // Without a reported layout no surface is composed, so video is not drawn at a stale or
    // default position.
    if (layout == null) {
        return
    }
    // The layout carries pixel values. Its size is turned into dp with the current density, so
    // 1080 px at density 3 becomes 360 dp. The offset lambda applies the pixel offset at placement
    // time.
    val density = LocalDensity.current
    Box(
        modifier =
            Modifier
                .offset {
                    layout.offset
                }.size(
                    width = with(density) { layout.size.width.toDp() },
                    height = with(density) { layout.size.height.toDp() },
                ).clipToBounds()
                .background(Color.Black),
    ) {
        // The surface fills the box, and clipToBounds keeps the video inside the reported page
        // rectangle.
        VideoSurface(
            state = state,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
