/*
 * Hosts a Compose page that plays a compilation of short videos and wires four state holders
 * together. A content state reads the "benVideoParams" extra, owns the items and the selection,
 * and reports updates back through callbacks. An interaction state handles paging, header and item
 * clicks, and closing the overlay. A business state handles favorites, comments and sharing data.
 * A presentation state receives every update and the current position, and supplies the overlay
 * state to the Compose root. The three lazy states build each other on first use: business pulls
 * interaction, which pulls content.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager

class BenCompilationVideoActivity : BaseComposeActivity() {

    /**
     * Both services are loaded when the activity is constructed, and only the business state uses
     * them.
     */
    private val newsService =
        VocServiceLoader.load(INewsService::class.java)
    private val loginService =
        VocServiceLoader.load(ILoginService::class.java)
    /**
     * Unlike the three lazy states, this one is created eagerly, so callbacks and
     * ComposableContent can read it whenever they run.
     */
    private val presentationState = BenCompilationVideoPagePresentationState()

    private val pageContentState by lazy { createContentState() }
    private val pageInteractionState by lazy { createInteractionState() }
    /**
     * The first read here builds the interaction state and the content state too, because
     * createBusinessState reads pageInteractionState, which in turn reads pageContentState.
     */
    private val pageBusinessState by lazy { createBusinessState() }

    @Composable
    override fun ComposableContent() {
        val contentState = pageContentState
        val businessState = pageBusinessState
        val overlayState = presentationState.businessOverlayState

        BenCompilationVideoPageRoot(
            activity = this@BenCompilationVideoActivity,
            pageContentState = contentState,
            pageBusinessState = businessState,
            pageBusinessOverlayState = overlayState,
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            },
            onLoadMore = pageInteractionState::requestNextPage,
            onPageSelected = ::handlePlaybackPageSelected,
            onCompilationHeaderClick = pageInteractionState::handleHeaderClick,
            onCompilationItemClick = pageInteractionState::handleItemClick,
            onDismissCompilationPanel = pageInteractionState::dismissOverlay,
        )
    }

    /**
     * ADJUST_PAN is set before parsing. If initialization fails, the page shows the failure
     * message, or fixed fallback text when the message is null, and then finishes.
     */
    override fun validateIntentParams() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        when (
            val initializationResult = pageContentState.initialize(
                intent.getStringExtra("benVideoParams")
            )
        ) {
            BenCompilationVideoPageContentState.InitializationResult.Success -> Unit
            is BenCompilationVideoPageContentState.InitializationResult.Failed -> {
                MyToast.show(
                    this,
                    initializationResult.message ?: "数据错误"
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When initialization failed, the activity is already finishing, so view setup and loading
        // are skipped rather than run against empty content.
        if (!pageContentState.isInitialized) return
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)
        window?.navigationBarColor = Color.BLACK

        // Order matters here. The page content reaches presentationState first, then
        // notifySelectionChanged calls back into setCurrentPageAndStart, and only then is content
        // refreshed.
        initializeViews()
        pageContentState.notifySelectionChanged()
        pageContentState.refreshContent()
    }

    private fun handleContentUpdated(contentUpdate: BenCompilationVideoContentUpdate) {
        presentationState.applyContentUpdate(
            update = contentUpdate,
            topicTitle = pageContentState.topicTitle,
            collectionTitle = pageContentState.collectionTitle,
        )
    }

    /**
     * When the pager settles on a page, the position is recorded before the favorite state is
     * refreshed. This lets the refresh see the newly current video.
     */
    private fun handlePlaybackPageSelected(position: Int) {
        presentationState.applyItemPosition(position)
        pageBusinessState.refreshFavoriteState(this)
    }

    /**
     * Content-state callback. An index that presentationState does not accept as playable leaves
     * the overlay index unchanged.
     */
    private fun setCurrentPageAndStart(index: Int) {
        if (!pageContentState.isInitialized) return
        if (presentationState.isPlayableIndex(index)) {
            presentationState.setOverlayIndex(index)
        }
    }

    private fun sendPlaybackParams(paramsJson: String) {
        SPIInstance.mediaService.startBenCompilationVideoActivity(paramsJson)
    }

    override fun onDestroy() {
        // The shared registry is marked RELEASED before data is reloaded and before the base class
        // tears down.
        BenShortVideoPlaybackStateRegistry.setOverlayPlaybackState(PlaybackState.RELEASED)
        pageContentState.reloadData()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Accumulated play time is flushed on every stop, not only on destroy.
        VideoStatisticsManager.INSTANCE.flushPlayTime(this)
    }

    private fun initializeViews() {
        val pageState = pageContentState
        presentationState.applyPageContent(
            showTitleAndProfile = pageState.hasRecommendedTid(),
            isCid = pageState.hasCollection(),
            topicTitle = pageState.topicTitle,
            collectionTitle = pageState.collectionTitle,
            shouldTryShowDefaultVideoTitleHint = pageState.isCollectionWithVideoId(),
            currentIndex = pageState.selectedIndex,
            totalCount = pageState.pageState.getDisplayItems().size,
        )
        pageBusinessState.resetFavoriteState()

        // In collection mode only comments are requested. Otherwise the favorite state is
        // refreshed right away.
        if (pageContentState.hasCollection()) {
            pageBusinessState.requestComments()
        } else {
            pageBusinessState.refreshFavoriteState(this)
        }
    }

    private fun createContentState(): BenCompilationVideoPageContentState {
        return BenCompilationVideoPageContentState(
            getCurrentSelectedIndex = { getCurrentPageIndex() },
            onSelectionChanged = ::setCurrentPageAndStart,
            onContentUpdated = ::handleContentUpdated,
            onContentStateChanged = {}
        )
    }

    /**
     * A negative playback index is reported as 0. For example, -1 with nothing playing yields 0,
     * so content state always receives a non-negative selection.
     */
    private fun getCurrentPageIndex(): Int {
        val currentIndex = presentationState.currentPlaybackIndex()
        return if (currentIndex < 0) 0 else currentIndex
    }

    private fun createInteractionState(): BenCompilationVideoPageInteractionState {
        return BenCompilationVideoPageInteractionState(
            pageContentState = pageContentState,
            pagePresentationState = presentationState,
            onShowToast = MyToast::show,
            onOpenRecommendedCompilation = { paramsJson -> sendPlaybackParams(paramsJson) },
        )
    }

    /**
     * Each provider is a lambda, so the business state reads the current content values at call
     * time rather than values captured at construction.
     */
    private fun createBusinessState(): BenCompilationVideoPageBusinessState {
        val interactionState = pageInteractionState
        return BenCompilationVideoPageBusinessState(
            newsService = newsService,
            loginService = loginService,
            isCollectionModeProvider = { pageContentState.hasCollection() },
            newsIdProvider = { pageContentState.videoId },
            collectionTitleProvider = { pageContentState.collectionTitle },
            collectionShareImgProvider = { pageContentState.collectionPic },
            collectionUrlProvider = { pageContentState.collectionUrl },
            collectionShareDescProvider = { pageContentState.pageState.getParams().collectionTitle },
            currentVideoProvider = interactionState::currentVideoItem,
            onShowToast = MyToast::show,
            onShoucangUiChanged = { visible ->
                presentationState.businessOverlayState.updateOverlayVisible(visible)
            },
        )
    }
}
