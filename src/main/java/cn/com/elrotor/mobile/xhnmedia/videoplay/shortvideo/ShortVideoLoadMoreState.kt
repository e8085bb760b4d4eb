package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

/**
 * 短视频列表分页状态：当前页码、是否正在加载、是否还有更多。[nextPage] 为下一次加载的页码（列表已加载到它的前一页）。
 */
class ShortVideoLoadMoreState(nextPage: Int = 1) {
    var page = nextPage - 1

    var isLoading = false
        private set
    var hasMore = true
        private set

    fun updatePage(page: Int) {
        this.page = page
    }

    /** Single-video pages never load more. */
    fun canLoadMore(isSingle: Boolean): Boolean = !isSingle && hasMore && !isLoading

    /** Starts loading the next page when allowed; false when it is not. */
    fun checkHasMore(isSingle: Boolean): Boolean {
        if (!canLoadMore(isSingle)) return false
        startLoading()
        return true
    }

    fun startLoading() {
        isLoading = true
        page++
    }

    /** A page that returned nothing ends the list. */
    fun updateState(pageDataCount: Int, addCount: Int) {
        isLoading = false
        hasMore = pageDataCount > 0
    }

    fun finishPage(pageDataCount: Int, addCount: Int) {
        updateState(pageDataCount, addCount)
    }

    /** A failed load may be retried: the page goes back and loading stops. */
    fun reset() {
        if (isLoading) page--
        isLoading = false
    }

    fun resetPage() {
        page = 0
        isLoading = false
        hasMore = true
    }
}
