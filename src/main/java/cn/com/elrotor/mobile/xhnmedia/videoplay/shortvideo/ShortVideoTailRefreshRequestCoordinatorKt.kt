/*
 * Creates a coordinator that is remembered per composition and gates tail-refresh submissions
 * through it. submitTailRefreshRequest runs requestBlock only after tryStartRequest accepts the
 * token. A repeated token stays suppressed until the coordinator's token is reset or cleared.
 */
@file:JvmName("ShortVideoTailRefreshRequestCoordinatorKt")

package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Compose 入口：创建并记住“尾部刷新请求协调器”。
 */
@Composable
fun rememberShortVideoTailRefreshRequestCoordinator(): ShortVideoTailRefreshRequestCoordinator {
    // The same coordinator, and so its active token, survives recomposition. A new one is created
    // only after this call leaves the composition.
    return remember { ShortVideoTailRefreshRequestCoordinator() }
}

/**
 * 对一次尾部刷新事件进行“请求创建门槛”判定，并在命中后以 token 触发 [requestBlock]。
 *
 * 关键点：
 * - 只有当 [requestCoordinator.tryStartRequest] 返回 true，才会执行 [requestBlock]
 * - 这样能抑制“同一 token 事件的重复触发/重复发请求”
 *
 * @return 是否创建了新的请求。
 */
fun submitTailRefreshRequest(
    requestCoordinator: ShortVideoTailRefreshRequestCoordinator,
    requestToken: String,
    canStartRequest: () -> Boolean = { true },
    requestBlock: (String) -> Unit,
): Boolean {
    val shouldStart = requestCoordinator.tryStartRequest(
        requestToken = requestToken,
        canStartRequest = canStartRequest,
    )
    // This returns false for a blank token, a token equal to the active one, or a false
    // canStartRequest.
    if (!shouldStart) return false
    requestBlock(requestToken)
    return true
}
