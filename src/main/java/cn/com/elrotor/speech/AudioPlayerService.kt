/*
 * Plays lists of AudioItem in order on one ExoPlayer kept in the private Shared object, so every
 * service instance, including those created inside callbacks, drives the same player and state.
 * playAudioListAt loads a list and starts playback. Shared is registered as the player's listener:
 * it mirrors the playing flag and the current item into Compose state, updates the float view and
 * posts AudioPlayStateEvent. release tears the player down, so the next play builds a new one.
 */
package cn.com.elrotor.speech

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.services.audio.AudioItem
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager
import cn.com.elrotor.speech.floatview.AudioFloatView
import com.google.auto.service.AutoService

/**
 * 音频播放服务（SPIInstance.audioPlayerService）：按列表顺序播放音频，记住正在播放的一条，并以浮窗显示它；
 * 播放状态变化时发出 AudioPlayStateEvent，让视频等暂停。播放器只有一个：每个服务实例操作的都是它
 */
@AutoService(IAudioPlayerService::class)
class AudioPlayerService : IAudioPlayerService {

    override fun playAudioList(list: List<AudioItem>) = playAudioListAt(list, 0)

    override fun playAudioListAt(list: List<AudioItem>, index: Int) {
        // An index outside the list does nothing; for example, a next request from the last item.
        if (index !in list.indices) return
        Shared.list = list.toList()
        Shared.current.value = list[index]
        // The player is built once from the application instance with Shared registered as its
        // listener, and later calls reuse it.
        val player = Shared.player ?: ExoPlayer.Builder(ComposeBaseApplication.instance!!).build().also {
            it.addListener(Shared)
            Shared.player = it
        }
        // The whole list is loaded and playback starts at index from position 0, then runs on
        // through the following items.
        player.setMediaItems(list.map { MediaItem.fromUri(it.audioUrl) }, index, 0L)
        player.setPlaybackSpeed(Shared.speed.value)
        player.prepare()
        player.play()
        Shared.showFloat()
    }

    /**
     * Compares against the current item, which stays set while paused, so this is true for a
     * paused item as well.
     */
    override fun isPlaying(item: AudioItem): Boolean = Shared.current.value == item

    override fun isPlaying(): Boolean = Shared.playing.value

    override fun audioPlayingState(): State<Boolean> = Shared.playing

    override fun getPlaybackSpeed(): State<Float> = Shared.speed

    override fun stop() {
        Shared.player?.stop()
        // The player and the float view are kept, so the float view's play later finds the player
        // idle and restarts from its index.
        Shared.current.value = null
    }

    override fun release() {
        AudioFloatView.hide()
        Shared.player?.release()
        Shared.player = null
        Shared.current.value = null
        Shared.playing.value = false
    }

    companion object {
        /** 浮窗的“下一条”：从列表里的下一条播起 */
        @JvmStatic
        fun onViewClick(view: View) {
            val player = Shared.player ?: return
            // Next means the item after the player's current index; from the last item, index + 1
            // is out of range and nothing happens.
            AudioPlayerService().playAudioListAt(Shared.list, player.currentMediaItemIndex + 1)
        }
    }

    /** 应用里唯一的音频播放器及其状态 */
    private object Shared : androidx.media3.common.Player.Listener {
        var player: ExoPlayer? = null
        var list: List<AudioItem> = emptyList()
        val playing = mutableStateOf(false)
        val speed = mutableStateOf(1f)

        /** 正在播放（或准备播放）的一条 */
        val current = mutableStateOf<AudioItem?>(null)

        /** 浮窗显示在播的一条：暂停后接着播，停下后（出错、关闭）从这一条重新播 */
        fun showFloat() {
            val player = player ?: return
            val item = list.getOrNull(player.currentMediaItemIndex) ?: return
            // After stop or an error the player is idle or ended and needs its items and prepare
            // again, so play restarts the list at the current index; otherwise it simply resumes.
            AudioPlayerManager.attach(AiBroadcastViewModel(item.title, item.audioUrl),
                play = {
                    if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) AudioPlayerService().playAudioListAt(list, player.currentMediaItemIndex)
                    else player.play()
                },
                pause = { player.pause() },
                stop = { AudioPlayerService().stop() })
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playing.value = isPlaying
            AudioFloatView.setPlaying(isPlaying)
            RxBus.getDefault().post(AudioPlayStateEvent(isPlaying))
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // current follows the player's index into list, and showFloat then re-attaches the
            // float view with the new item's title.
            current.value = player?.currentMediaItemIndex?.let { list.getOrNull(it) }
            showFloat()
        }

        override fun onPlayerError(error: PlaybackException) {
            MyToast.show("资源加载失败，请检查网络连接")
            // Stopping leaves the player idle, so the float view's play restarts from the item
            // that failed.
            player?.stop()
            current.value = null
        }
    }
}
