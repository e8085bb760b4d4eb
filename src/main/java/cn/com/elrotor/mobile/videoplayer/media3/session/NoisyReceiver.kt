/*
 * Handles the broadcast registered by Media3SystemSessionManager: on ACTION_AUDIO_BECOMING_NOISY
 * it pauses tracked, prepared sessions whose entry has isSystemSessionDisabled set, and ignores
 * any other or null intent.
 */
package cn.com.elrotor.mobile.videoplayer.media3.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * BroadcastReceiver，监听音频输出即将变得嘈杂（如耳机拔出）的广播，暂停符合条件的会话。
 */
internal class NoisyReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (intent?.action != AudioManager.ACTION_AUDIO_BECOMING_NOISY) return
        Media3SystemSessionManager.pauseSessionsMatching(reason = "audio_becoming_noisy") { session ->
            session.entry.isSystemSessionDisabled
        }
    }
}
