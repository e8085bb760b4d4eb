package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.DislikeEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPlaybackVisibilityState

class WitnessDetailActivity : BaseComposeActivity() {

    private var invalidData = false

    private lateinit var pageState: WitnessDetailComposeState
    private lateinit var pageActions: WitnessDetailComposeActionHandler
    private lateinit var pageDataLoader: WitnessDetailComposeDataLoader
    /**
     * Built when the activity object is created, before the intent is parsed, and starts visible.
     * Its pause callback goes through pausePlayerForPageLifecycle, so a pause does nothing until
     * the screen has reported a controller into videoPlayer.
     */
    private val playbackVisibilityState = ShortVideoPlaybackVisibilityState(
        initialVisible = true,
        onPausePlayback = ::pausePlayerForPageLifecycle
    )

    /**
     * Holds the controller the screen last reported through onCurrentPlayerControllerChanged.
     * Lifecycle pauses and audio-bus events act on this reference only.
     */
    private var videoPlayer: VideoPlayerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pageDataLoader is lateinit and is assigned only in initPageState. When the intent had no
        // videos it was never set, so touching it here would throw
        // UninitializedPropertyAccessException.
        if (invalidData) return
        pageDataLoader.loadFirstPage()
    }

    override fun onDestroy() {
        // The three lateinit page objects exist only when invalidData is false. Cleanup resets
        // visibility, closes any dialog the action handler opened and clears the loading flag.
        if (!invalidData) {
            playbackVisibilityState.reset()
            pageActions.dismissDialog()
            pageState.setLoading(false)
        }
        // The player reference is released even when the page was invalid, so the activity keeps
        // no controller after destruction.
        videoPlayer = null
        super.onDestroy()
    }

    override fun onPause() {
        if (!invalidData) {
            // Hiding and pausing happens before super.onPause, so the video stops while the
            // activity is still in its resumed state.
            playbackVisibilityState.hideAndPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (invalidData) return
        // Marking playback visible again lets the screen resume the current page after a return
        // from the background.
        playbackVisibilityState.show()
    }

    override fun setupWindow() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // initPageState runs here, and it is the only place the lateinit page objects are
        // assigned.
        initPageState()
    }

    private fun initPageState() {
        val parsedParams = WitnessDetailParams.fromIntent(
            intent = intent,
            ignoreUidFromIntent = resources.getBoolean(cn.com.elrotor.mobile.common.R.bool.isBenShiPin)
        )
        // An empty video list means there is nothing to show. The flag is set before finish() so
        // that every later callback and composition skips the page objects.
        if (parsedParams.videoList.isEmpty()) {
            invalidData = true
            MyToast.show(this, "数据错误")
            finish()
            return
        }

        invalidData = false
        pageState = WitnessDetailComposeState(parsedParams)
        // The bridge gives the action handler access to this activity. Here, showLoading only
        // shows a "waiting" toast.
        pageActions = WitnessDetailComposeActionHandler(
            state = pageState,
            bridge = object : WitnessDetailComposeActionHandler.Bridge {
                override fun getContext(): Context = this@WitnessDetailActivity

                override fun finish() {
                    this@WitnessDetailActivity.finish()
                }

                override fun showLoading() {
                    MyToast.show(this@WitnessDetailActivity, getString(R.string.waiting))
                }

                override fun showToast(message: String) {
                    MyToast.show(this@WitnessDetailActivity, message)
                }

                override fun hideLoading() {
                }
            }
        )
        // The loader and the action handler share the same pageState instance, so loaded pages and
        // user actions update one source of state.
        pageDataLoader = WitnessDetailComposeDataLoader(
            pageState = pageState,
            onShowToast = { MyToast.show(this, it) }
        )
    }

    @OptIn(UnstableApi::class)
    @Composable
    override fun ComposableContent() {
        // While an invalid page is finishing, nothing is composed, so no composable reads the
        // uninitialized state.
        if (invalidData) return

        WitnessDetailPageRoot()
    }

    @Composable
    @UnstableApi
    fun WitnessDetailPageRoot() {
        ImmerseComposable(false, true, 0, false) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {
                // Page activation goes to the action handler through handlePlaybackPageActivated.
                // The visibility state passed here is the same one the lifecycle callbacks drive.
                WitnessDetailComposeScreen(
                    state = pageState,
                    onPlaybackPageActivated = ::handlePlaybackPageActivated,
                    onRequestNextPage = { pageDataLoader.requestNextPageIfNeeded() },
                    onDeleteClick = { pageActions.showDeleteDialog() },
                    onAvatarClick = { pageActions.openPersonalHomePage(it) },
                    onLikeClick = { pageActions.onZanClicked(it) },
                    onCommentClick = { pageActions.showComments(it) },
                    onShareClick = { pageActions.shareWitness(it) },
                    playbackVisibilityState = playbackVisibilityState,
                    onCurrentPlayerControllerChanged = { videoPlayer = it }
                )
                // 返回按钮
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_white),
                    contentDescription = "back_btn",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(start = 8.scaledDp, top = 7.scaledDp)
                        .size(41.scaledDp)
                        .clickable { finish() },
                    contentScale = ContentScale.Inside,
                )
            }
        }
        // These subscriptions live inside composition, so they are active only while this content
        // is composed.
        ObserveRxBusEvents {
            on<AudioPlayStateEvent> {
                // The event payload is not read. The current state of the audio service decides,
                // and the video pauses only if that service exists and reports that it is playing.
                SPIInstance.audioPlayerService?.let {
                    if (it.isPlaying()) {
                        videoPlayer?.pause()
                    }
                }
            }

            on<WitnessAddCommentEvent> {
                // The comment count is raised for the item whose id matches the event's id.
                if (!invalidData) {
                    pageState.incrementCommentCount(it.id)
                }
            }

            on<DislikeEvent> {
                // removeById yields a nullable result, and only a non-null result reaches the
                // action handler's onRemoveResult.
                if (!invalidData) {
                    pageState.removeById(it.id)
                        ?.let { removeResult ->
                            pageActions.onRemoveResult(removeResult)
                        }
                }
            }
        }
    }

    /**
     * The newly active page index goes to the action handler's onIndexChanged.
     */
    private fun handlePlaybackPageActivated(index: Int) {
        pageActions.onIndexChanged(index)
    }

    /**
     * This is the visibility state's pause hook. With no controller reported yet, it does nothing.
     */
    private fun pausePlayerForPageLifecycle() {
        videoPlayer?.pause()
    }
}
