/*
 * State and snapshot callbacks that default to no-ops, so an implementer overrides only what it
 * needs.
 */
package cn.com.elrotor.mobile.videoplayer.core

interface PlaybackObserver {

    fun onStateChanged(
        oldState: PlaybackState,
        newState: PlaybackState,
        snapshot: PlaybackSnapshot
    ) = Unit

    fun onSnapshotChanged(snapshot: PlaybackSnapshot) = Unit
}
