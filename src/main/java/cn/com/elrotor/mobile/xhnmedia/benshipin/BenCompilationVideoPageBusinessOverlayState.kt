/*
 * Owners replace whole values through the update methods, and readers use the getters. Because
 * each value sits in Compose state, reads during composition recompose when it changes. A scroll
 * request is one-shot. The consumer scrolls, then calls clearScrollRequestIfMatches with the
 * request's id, so a newer request made in the meantime survives.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.mutableStateOf

/**
 * 保存页面的以下状态：
 * 1. 页面 chrome UI state
 * 2. 页面列表渲染 state
 * 3. 详情浮层可见性
 * 4. 单次滚动请求
 */
internal class BenCompilationVideoPageBusinessOverlayState {
    private val chromeState = mutableStateOf(
        BenCompilationPageChromeUiState(
            BenCompilationHeaderUiState("", false, false, ""),
            BenCompilationPanelUiState(false)
        )
    )
    private val listRenderState = mutableStateOf(
        BenCompilationListRenderState(0, "1", "/0个视频", false)
    )
    private val overlayVisibleState = mutableStateOf(false)
    private val scrollRequestState = mutableStateOf<BenCompilationScrollRequest?>(null)
    private var scrollRequestSeq = 0L

    fun updateChromeUiState(uiState: BenCompilationPageChromeUiState) {
        chromeState.value = uiState
    }

    fun updateOverlayVisible(visible: Boolean) {
        overlayVisibleState.value = visible
    }

    fun updateListRenderState(uiState: BenCompilationListRenderState) {
        listRenderState.value = uiState
    }

    fun requestScrollTo(position: Int) {
        // The rising id makes a repeat request to the same position a distinct value, so observers
        // see it again.
        scrollRequestSeq += 1
        scrollRequestState.value = BenCompilationScrollRequest(
            position.coerceAtLeast(0),
            scrollRequestSeq
        )
    }

    fun clearScrollRequestIfMatches(requestId: Long) {
        if (scrollRequestState.value?.requestId == requestId) {
            scrollRequestState.value = null
        }
    }

    fun getChromeUiState(): BenCompilationPageChromeUiState = chromeState.value

    fun getListRenderState(): BenCompilationListRenderState = listRenderState.value

    fun getScrollRequest(): BenCompilationScrollRequest? = scrollRequestState.value

    fun isOverlayVisible(): Boolean = overlayVisibleState.value
}
