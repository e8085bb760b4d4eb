/*
 * Stores the flags and titles that drive the compilation header and detail panel. Every mutator
 * except applyState returns a fresh chrome snapshot from buildChromeState. applyState resets the
 * panel to collapsed and marks chrome as pending when it is not ready. takePendingChrome then
 * hands out one expanded snapshot.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

/*
 * 视频合集页 UI 状态容器。
 * 负责业务文案计算、详情面板切换和控制栏状态同步。
 */
internal class BenCompilationVideoPageUiState {
    private var showRelated = false
    private var useCollectionTitle = false
    private var panelExpanded = false
    private var topicTitle: String = ""
    private var collectionTitle: String = ""
    /**
     * Starts true, so the first takePendingChrome call returns a snapshot even before applyState
     * runs.
     */
    private var chromePending = true

    fun getNoMoreRecommendText(): String = "没有更多推荐了"

    fun applyState(
        showRelated: Boolean,
        useCollectionTitle: Boolean,
        topicTitle: String,
        collectionTitle: String,
        chromeReady: Boolean,
    ) {
        this.showRelated = showRelated
        this.useCollectionTitle = useCollectionTitle
        this.topicTitle = topicTitle
        this.collectionTitle = collectionTitle
        panelExpanded = false
        chromePending = !chromeReady
    }

    /**
     * This returns null on later calls until applyState runs again with chromeReady false.
     */
    fun takePendingChrome(): BenCompilationPageChromeUiState? {
        if (!chromePending) {
            return null
        }
        chromePending = false
        panelExpanded = true
        return buildChromeState()
    }

    fun updateTitles(topicTitle: String, collectionTitle: String): BenCompilationPageChromeUiState {
        this.topicTitle = topicTitle
        this.collectionTitle = collectionTitle
        return buildChromeState()
    }

    fun buildHeaderState(): BenCompilationHeaderUiState {
        // With showRelated true and a blank topicTitle, the header gets the title "相关推荐". The
        // compilation layout and the share layout are both hidden.
        val currentTitle = if (useCollectionTitle) collectionTitle else topicTitle
        return BenCompilationHeaderUiState(
            title = if (showRelated) "相关推荐" else "",
            showCompilationLayout = currentTitle.isNotBlank(),
            showCollectionShareLayout = !showRelated,
            compilationTitle = currentTitle,
        )
    }

    fun formatVideoCount(totalItems: Int): String {
        // Negative counts are clamped, so -2 gives "/0个视频" and 12 gives "/12个视频".
        return "/${if (totalItems < 0) 0 else totalItems}个视频"
    }

    fun buildChromeState(): BenCompilationPageChromeUiState {
        return BenCompilationPageChromeUiState(
            headerUiState = buildHeaderState(),
            panelUiState = BenCompilationPanelUiState(
                panelExpanded,
            ),
        )
    }

    fun showPanel(): BenCompilationPageChromeUiState {
        panelExpanded = true
        return buildChromeState()
    }

    fun togglePanel(): BenCompilationPageChromeUiState {
        panelExpanded = !panelExpanded
        return buildChromeState()
    }

    fun hidePanel(): BenCompilationPageChromeUiState {
        panelExpanded = false
        return buildChromeState()
    }
}
