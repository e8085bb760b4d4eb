/*
 * Hosts the compilation short-video page. initData builds pageContentState from the
 * "benVideoParams" extra; on failure it shows a toast and finishes. onCreate sets up the page only
 * when initialization succeeded: status bar, black navigation bar, pager reset to the current
 * index, playback start, then refresh. onDestroy marks pager playback RELEASED in the registry
 * before releasing content state.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager

/*
 * 合集短视频页入口 Activity。
 */
class BenVideoDetailActivity : BaseComposeActivity() {
    val presentationState = BenVideoDetailPagePresentationState()
    /**
     * The content state is built on first access. It reads the position from presentationState,
     * asks the pager to move through setCurrentPageAndStart, and shows load failures as a toast.
     */
    private val pageContentState by lazy {
        BenVideoDetailPageContentState(
            currentPlaybackPositionProvider = presentationState::getCurrentPage,
            onStartPlaybackAt = ::setCurrentPageAndStart,
            onLoadFailed = { message -> MyToast.show(message) },
        )
    }

    override fun initData() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        when (
            val result = pageContentState.initialize(intent.getStringExtra("benVideoParams"))
        ) {
            BenVideoDetailPageContentState.InitializationResult.Success -> Unit
            is BenVideoDetailPageContentState.InitializationResult.Failed -> {
                MyToast.show(this, result.message)
                finish()
            }
        }
    }

    @Composable
    override fun ComposableContent() {
        BenVideoDetailPageRoot(
            activity = this,
            pageContentState = pageContentState,
            pagePresentationState = presentationState,
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a failed initialization the setup steps below are skipped.
        if (!pageContentState.isInitialized()) {
            return
        }
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)
        window?.navigationBarColor = Color.BLACK
        presentationState.reset(pageContentState.currentIndex)
        pageContentState.notifyStartPlayback()
        pageContentState.refresh()
    }

    override fun onDestroy() {
        // This runs before release so the registry stops reporting pager playback once the page is
        // gone.
        BenShortVideoPlaybackStateRegistry.setPagerPlaybackState(PlaybackState.RELEASED)
        pageContentState.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Flushes the accumulated play time each time the page leaves the foreground.
        VideoStatisticsManager.INSTANCE.flushPlayTime(this)
    }

    private fun setCurrentPageAndStart(pageIndex: Int) {
        // 页面初始化完成后才同步 pager 页码。
        if (!pageContentState.isInitialized()) {
            return
        }
        // A scroll is requested only when the target differs from the current page.
        if (presentationState.isDifferentPage(pageIndex)) {
            presentationState.requestScroll(pageIndex)
        }
    }
}
