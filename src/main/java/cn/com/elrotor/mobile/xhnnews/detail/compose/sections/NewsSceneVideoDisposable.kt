/*
 * Disposal result that resets the shared NewsSceneVideoRuntime instance when its effect is
 * disposed.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.runtime.DisposableEffectResult
import cn.com.elrotor.mobile.xhnnews.video.NewsSceneVideoRuntime

private class NewsSceneVideoDisposable : DisposableEffectResult {
    override fun dispose() {
        NewsSceneVideoRuntime.INSTANCE.reset()
    }
}
