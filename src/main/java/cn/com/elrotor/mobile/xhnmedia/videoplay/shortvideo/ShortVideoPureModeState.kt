/*
 * Bundles three things into one holder: the pure-mode switch, whether the comment sheet is shown,
 * and a seek position in milliseconds to restore, where null means there is nothing to restore.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Stable

/**
 * 纯净模式与播放位置快照状态。
 */
@Stable
class ShortVideoPureModeState(
    /** 纯净模式开关 */
    val isPureMode: MutableState<Boolean>,
    /** 评论底部 sheet 可见性 */
    val isShowSheet: MutableState<Boolean>,
    /** 待恢复的播放位置快照（毫秒） */
    val pendingSeekPositionMs: MutableState<Long?>,
)

/** 纯净模式状态：两个开关初始为 false，无待恢复的播放位置 */
@Composable
fun rememberShortVideoPureModeState(): ShortVideoPureModeState {
    val isPureMode = remember { mutableStateOf(false) }
    val isShowSheet = remember { mutableStateOf(false) }
    val pendingSeekPositionMs = remember { mutableStateOf<Long?>(null) }
    /**
     * Each state is remembered on its own and the holder is built once, so recomposition keeps the
     * same instances.
     */
    return remember { ShortVideoPureModeState(isPureMode, isShowSheet, pendingSeekPositionMs) }
}
