/*
 * Describes how a session shares playback with others. By default it uses group "global" and tag
 * "default", with an exclusive global policy and exclusive audio focus.
 */
package cn.com.elrotor.mobile.videoplayer.core

data class PlaybackCoordination(
    val group: String = GLOBAL_GROUP,
    val tag: String = DEFAULT_TAG,
    val policy: PlaybackPolicy = PlaybackPolicy.EXCLUSIVE_GLOBAL,
    val audioFocusPolicy: PlaybackAudioFocusPolicy = PlaybackAudioFocusPolicy.EXCLUSIVE
) {
    companion object {
        const val GLOBAL_GROUP = "global"
        const val DEFAULT_TAG = "default"

        val DEFAULT = PlaybackCoordination()
    }
}
