/*
 * Wraps content in a full-width Box whose pointer handler watches for two pressed pointers and,
 * once their spacing moves more than 80dp away from the first spacing seen, steps the stored word
 * size one level up or down. Spreading the fingers increases the size and pinching them closer
 * decreases it. Lifting down to fewer than two fingers resets the gesture. adjustWordSize keeps
 * the level within 0..3, saves it, posts a WordSizeEvent on RxBus and shows a toast.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent
import kotlin.math.abs

/**
 * description: 双指捏合改变字号（wrapper 模式，拦截包裹内容上的捏合手势）
 */
@Composable
fun NewsDetailPinchZoomWrapper(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // The same lambda is both the pointerInput key and its block, and a new instance restarts
    // gesture handling. Remembering it by density and context keeps one detector across
    // recompositions.
    val pinchWordSizeHandler = remember<suspend PointerInputScope.() -> Unit>(density, context) {
        {
            val pinchDistanceThresholdPx = with(density) { 80.dp.toPx() }
            var startDistance = 0f
            var wordSizeChanged = false
            // Events are only read and never consumed, so the wrapped content still receives the
            // same touches.
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // Only pointers that are still down count, and the first two in the list
                    // define the spacing.
                    val pressed = event.changes.filter { it.pressed }
                    if (pressed.size < 2) {
                        // 手指抬起后重置，下一次捏合重新计算
                        startDistance = 0f
                        wordSizeChanged = false
                        continue
                    }
                    val distance = (pressed[0].position - pressed[1].position).getDistance()
                    // A startDistance of 0 means no baseline yet. Example: fingers start 200px
                    // apart at density 2, so the threshold is 160px. A spacing of 361px gives 161
                    // > 160 and increases the size, while 39px decreases it.
                    if (startDistance == 0f) {
                        startDistance = distance
                    } else if (!wordSizeChanged && abs(distance - startDistance) > pinchDistanceThresholdPx) {
                        // 两指间距变化超过阈值时，每次捏合只调整一档字号
                        adjustWordSize(context, distance > startDistance)
                        // Set even when adjustWordSize hits a bound and changes nothing, so each
                        // pinch makes at most one attempt.
                        wordSizeChanged = true
                    }
                }
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(key1 = pinchWordSizeHandler, block = pinchWordSizeHandler),
    ) {
        content()
    }
}

private fun adjustWordSize(context: Context, isIncrease: Boolean) {
    val current = SharedPreferencesTools.getWordSize(context)
    val next =
        if (isIncrease) {
            if (current < 3) current + 1 else current
        } else {
            if (current > 0) current - 1 else current
        }
    // At a bound nothing is saved, posted or toasted. For example, increasing from 3 computes 3
    // and returns here.
    if (next == current) return
    SharedPreferencesTools.setWordSize(context, next)
    RxBus.getDefault().post(WordSizeEvent(next))
    MyToast.showChangeSize(next)
}
