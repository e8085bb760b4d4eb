package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

/**
 * 短视频尾部刷新请求协调器。
 *
 * 该类只负责“同一 token 只允许触发一次刷新请求”的互斥语义。
 */
class ShortVideoTailRefreshRequestCoordinator {
    /**
     * Keeps the last started token until it is reset or cleared, so that token is refused until
     * then.
     */
    private var activeRequestToken: String? = null

    /**
     * 清空旧 token。
     */
    fun resetActiveToken() {
        activeRequestToken = null
    }

    /**
     * 清空当前 token。
     */
    fun clearActiveToken() {
        activeRequestToken = null
    }

    /**
     * 尝试为当前 token 创建刷新请求。
     *
     * 判定规则：
     * 1) token 不能为空白；
     * 2) token 不能与 active token 相同（同一 token 的重复请求会被抑制）；
     * 3) [canStartRequest] 返回 true 才真正创建请求。
     */
    fun tryStartRequest(
        requestToken: String,
        canStartRequest: () -> Boolean = { true },
    ): Boolean {
        if (requestToken.isBlank()) return false
        if (activeRequestToken == requestToken) return false
        // If this returns false the token is not recorded, so a later call with it may still
        // start.
        if (!canStartRequest()) return false
        activeRequestToken = requestToken
        return true
    }
}
