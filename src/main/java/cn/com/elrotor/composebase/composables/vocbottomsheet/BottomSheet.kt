/*
 * A bottom sheet that animates between a collapsed offset and an expanded offset. BottomSheet
 * measures the sheet and keeps its height. A change in state.currentValue animates the vertical
 * offset to targetOffset, while a change in the sheet's size snaps it there through
 * onSheetSizeChanged. The offset pushes the sheet down from the bottom of its box, so an offset of
 * 0 shows all of it.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A sheet at the bottom of its box that slides between its peek height (Collapsed) and its full
 * height (Expanded), following state.currentValue.
 */
@Composable
fun BottomSheet(
    state: BottomSheetState,
    peekHeight: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val peekHeightPx = with(density) { peekHeight.toPx() }
    val offsetAnimatable = remember { Animatable(0f) }
    // A plain array, not Compose state, so writing the measured height triggers no recomposition.
    // It stays 0 until the first measure.
    val sheetHeight = remember { intArrayOf(0) }
    LaunchedEffect(state.currentValue) {
        // Before the first measure the height is unknown, so nothing animates; the size callback
        // places the sheet instead.
        if (sheetHeight[0] > 0) offsetAnimatable.animateTo(targetOffset(state, sheetHeight[0], peekHeightPx))
    }
    Box(modifier.fillMaxSize()) {
        // The offset lambda is read at layout time, so each animation frame moves the sheet
        // without recomposing.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .offset { IntOffset(0, offsetAnimatable.value.roundToInt()) }
                .onSizeChanged {
                    // The height is stored first, so later value changes animate using the new
                    // size.
                    sheetHeight[0] = it.height
                    // Snaps rather than animates on a size change; snapTo also stops any animation
                    // that is running.
                    onSheetSizeChanged(state, coroutineScope, density, peekHeightPx, offsetAnimatable, it)
                },
            content = content
        )
    }
}

/**
 * On a new sheet size, moves the sheet at once to where its current value puts it.
 */
@JvmName("onSheetSizeChanged")
fun onSheetSizeChanged(
    state: BottomSheetState,
    coroutineScope: CoroutineScope,
    density: Density,
    peekHeightPx: Float,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    size: IntSize,
): Job = coroutineScope.launch { offsetAnimatable.snapTo(targetOffset(state, size.height, peekHeightPx)) }

/**
 * Collapsed leaves peekHeightPx showing: a 600px sheet with a 120px peek sits 480px down. A sheet
 * shorter than its peek height is clamped to 0 and fully shown.
 */
private fun targetOffset(state: BottomSheetState, sheetHeight: Int, peekHeightPx: Float): Float =
    if (state.currentValue == BottomSheetValue.Expanded) 0f else (sheetHeight - peekHeightPx).coerceAtLeast(0f)
