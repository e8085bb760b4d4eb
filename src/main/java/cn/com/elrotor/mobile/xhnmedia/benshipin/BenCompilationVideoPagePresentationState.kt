/*
 * Owns this page's UI sub-states: the title and panel chrome, the current playback page, and the
 * list counters. It pushes each derived result into businessOverlayState, which is the only
 * sub-state it exposes. Each method updates a sub-state first and then forwards what that update
 * produced. The list's total-count text is formatted by pageUiState.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal class BenCompilationVideoPagePresentationState {
    private val pageUiState = BenCompilationVideoPageUiState()
    /**
     * The playback page starts at 0 until applyPageContent or applyItemPosition changes it.
     */
    private val playbackUiState = BenCompilationVideoPagePlaybackUiState(0)
    private val listUiState = BenCompilationVideoPageListUiState(
        totalCountTextProvider = pageUiState::formatVideoCount,
    )
    val businessOverlayState = BenCompilationVideoPageBusinessOverlayState()

    fun applyPageContent(
        showTitleAndProfile: Boolean,
        isCid: Boolean,
        topicTitle: String,
        collectionTitle: String,
        shouldTryShowDefaultVideoTitleHint: Boolean,
        currentIndex: Int,
        totalCount: Int,
    ) {
        pageUiState.applyState(
            showRelated = showTitleAndProfile,
            useCollectionTitle = isCid,
            topicTitle = topicTitle,
            collectionTitle = collectionTitle,
            chromeReady = shouldTryShowDefaultVideoTitleHint,
        )
        // The page must be set before the list state is built on the next lines, because that
        // build reads currentPage.
        playbackUiState.setCurrentPage(currentIndex)
        businessOverlayState.updateChromeUiState(pageUiState.buildChromeState())
        businessOverlayState.updateListRenderState(
            listUiState.buildRenderStateAt(playbackUiState.currentPage, totalCount),
        )
    }

    fun updateChromeState(shouldShow: Boolean) {
        val chromeUiState = if (shouldShow) {
            pageUiState.showPanel()
        } else {
            pageUiState.hidePanel()
        }
        businessOverlayState.updateChromeUiState(chromeUiState)
    }

    fun noMoreRecommendedMessage(): String = pageUiState.getNoMoreRecommendText()

    fun applyDefaultChrome() {
        // Nothing is emitted when no pending chrome is waiting, so calling this again does nothing
        // unless new pending chrome has been stored.
        pageUiState.takePendingChrome()?.let(businessOverlayState::updateChromeUiState)
    }

    fun applyCollectionChrome() {
        businessOverlayState.updateChromeUiState(pageUiState.togglePanel())
    }

    fun applyItemPosition(position: Int) {
        // updatePage moves the playback page, and the list reuses the last total, so an item
        // change never changes the count text.
        businessOverlayState.updateListRenderState(
            listUiState.buildPlaybackRenderState(
                playbackUiState.updatePage(position),
            ),
        )
    }

    fun applyContentUpdate(
        update: BenCompilationVideoContentUpdate,
        topicTitle: String,
        collectionTitle: String,
    ) {
        businessOverlayState.updateChromeUiState(pageUiState.updateTitles(
            topicTitle,
            collectionTitle
        ))
        // The list keeps the current playback page even when the update carries a start position,
        // and that position is only requested as a scroll on the next line.
        businessOverlayState.updateListRenderState(
            listUiState.buildPagedRenderState(
                position = playbackUiState.currentPage,
                totalCount = update.totalCount,
                shouldNotifyAdapters = update.shouldNotifyListChanged,
            ),
        )
        update.startPlaybackPosition?.let(businessOverlayState::requestScrollTo)
        // The default panel is shown only when the update asks for it, and only if pageUiState
        // still holds pending chrome.
        if (update.shouldTryShowCompilationPanelOnFirstOpen) {
            applyDefaultChrome()
        }
    }

    fun currentPlaybackIndex(): Int = playbackUiState.currentPage

    fun isPlayableIndex(index: Int): Boolean = playbackUiState.isDifferentPage(index)

    fun setOverlayIndex(position: Int) {
        businessOverlayState.requestScrollTo(position)
    }
}
