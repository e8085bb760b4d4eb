/*
 * Routes user gestures on the compilation video page to the content and presentation states. The
 * current video comes from looking up the presentation state's playback index in the content
 * state. A header click may toggle the compilation panel, open a recommended compilation by
 * passing its params JSON to a callback, or do nothing. An item click scrolls to that item only if
 * it is not the page already playing. A next-page request shows a "no more" toast when the topic
 * cannot page.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

internal class BenCompilationVideoPageInteractionState(
    private val pageContentState: BenCompilationVideoPageContentState,
    private val pagePresentationState: BenCompilationVideoPagePresentationState,
    private val onShowToast: (String) -> Unit,
    private val onOpenRecommendedCompilation: (String) -> Unit,
) {

    fun handleHeaderClick() {
        val clickAction = pageContentState.resolveTitleClickAction(currentVideoItem())
        when (clickAction) {
            BenCompilationHeaderClickAction.ToggleCompilationPanel -> {
                pagePresentationState.applyCollectionChrome()
            }

            is BenCompilationHeaderClickAction.OpenRecommendedCompilation -> {
                onOpenRecommendedCompilation(clickAction.paramsJson)
            }

            BenCompilationHeaderClickAction.None -> Unit
        }
    }

    fun handleItemClick(index: Int) {
        // The chrome is hidden before the index check, so tapping the item that is already playing
        // still closes the panel.
        pagePresentationState.updateChromeState(shouldShow = false)
        // isPlayableIndex is true only for an index other than the current page, so tapping the
        // current page requests no scroll.
        if (!pagePresentationState.isPlayableIndex(index)) {
            return
        }
        pagePresentationState.setOverlayIndex(position = index)
    }

    fun dismissOverlay() {
        pagePresentationState.updateChromeState(shouldShow = false)
    }

    fun requestNextPage() {
        when (pageContentState.requestNextPage()) {
            BenCompilationVideoPageContentState.NextPageRequestResult.Requested -> Unit
            // The toast text comes from the presentation state, so callers need only supply a way
            // to show it.
            BenCompilationVideoPageContentState.NextPageRequestResult.UnsupportedTopic -> {
                onShowToast(pagePresentationState.noMoreRecommendedMessage())
            }
        }
    }

    fun currentVideoItem(): VideoViewModel? {
        return pageContentState.getVideoAt(pagePresentationState.currentPlaybackIndex())
    }
}
