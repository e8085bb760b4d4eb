package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

/**
 * 纯净模式与播放位置快照状态。
 */
@Stable
internal class ShortVideoPureModeState(
    /** 纯净模式开关 */
    val isPureMode: MutableState<Boolean>,
    /** 评论底部 sheet 可见性 */
    val isShowSheet: MutableState<Boolean>,
    /** 待恢复的播放位置快照（毫秒） */
    val pendingSeekPositionMs: MutableState<Long>,
)
