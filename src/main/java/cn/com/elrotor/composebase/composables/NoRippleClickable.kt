/*
 * Gives Modifier a click handler that draws no ripple or other press indication. It is offered
 * under several names, and all of them go through noRippleClickable.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * clickable without the ripple indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each use site its own remembered interaction source; a null indication means
    // presses draw nothing.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/*
 * The names the callers use for a click without ripple.
 */

fun Modifier.onClick(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/**
 * Behaves exactly like noRippleClickable, as do the names below, so a change there changes all of
 * them.
 */
fun Modifier.click(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.vocClickable(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.vocClick(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** modifier plus a click without ripple */
fun clickableModifier(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.noRippleClickable(onClick)
