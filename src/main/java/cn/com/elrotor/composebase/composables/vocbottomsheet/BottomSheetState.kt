package cn.com.elrotor.composebase.composables.vocbottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Where a BottomSheet rests: Collapsed shows only its peek height, Expanded shows all of it.
 */
enum class BottomSheetValue { Collapsed, Expanded }

/**
 * The state of a BottomSheet: its current value, changed through updateValue when
 * confirmValueChange accepts the new one.
 */
class BottomSheetState(
    initialValue: BottomSheetValue,
    val confirmValueChange: (BottomSheetValue) -> Boolean = { onValueChange(it); true },
) {
    var currentValue by mutableStateOf(initialValue)
        private set

    fun updateValue(value: BottomSheetValue) {
        if (confirmValueChange(value)) currentValue = value
    }

    companion object {
        /**
         * The default confirmValueChange accepts every value.
         */
        @JvmStatic
        fun onValueChange(value: BottomSheetValue) {
        }
    }
}

/**
 * The default confirmValueChange of rememberBottomSheetState accepts every value.
 */
fun onSheetValueChange(value: BottomSheetValue) {
}

fun SaverScope.saveState(state: BottomSheetState): Any = state.currentValue

fun restoreState(value: Any): BottomSheetState = BottomSheetState(value as BottomSheetValue)

/**
 * A BottomSheetState that survives recreation (its value is saved; a restored state accepts
 * every value).
 */
@Composable
fun rememberBottomSheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    confirmValueChange: (BottomSheetValue) -> Boolean = { onSheetValueChange(it); true },
): BottomSheetState = rememberSaveable(
    saver = Saver(save = { saveState(it) }, restore = { restoreState(it) })
) { BottomSheetState(initialValue, confirmValueChange) }
