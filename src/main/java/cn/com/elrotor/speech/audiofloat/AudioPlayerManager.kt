/*
 * Holds the play, pause and stop actions of whichever player last called attach, for the float
 * control to run on click; until then each action does nothing.
 */
package cn.com.elrotor.speech.audiofloat

import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel
import cn.com.elrotor.speech.floatview.AudioFloatView

/**
 * 浮动音频控制背后的播放：开始播放的一方把在播的一条和它的播放、暂停、停止交到这里；
 * 浮窗的按钮在点下时取用（PlayerManagerProviderA/B/C），作用于当时在播的那一方
 */
object AudioPlayerManager {
    @JvmStatic
    var playAction: () -> Unit = {}
        private set

    @JvmStatic
    var pauseAction: () -> Unit = {}
        private set

    @JvmStatic
    var stopAction: () -> Unit = {}
        private set

    /** 正在播 [audio]：记下它的动作，浮窗显示它 */
    @JvmStatic
    fun attach(audio: AiBroadcastViewModel, play: () -> Unit, pause: () -> Unit, stop: () -> Unit) {
        playAction = play
        pauseAction = pause
        stopAction = stop
        // The actions are stored before the float view shows, so its buttons already act on this
        // audio.
        AudioFloatView.show(audio)
    }
}
