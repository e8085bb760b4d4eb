/*
 * Plugin hooks for a playback request, session start, end and removal, and state and snapshot
 * changes, each a no-op by default. The snapshot hook receives both the old and new snapshot, and
 * the request hook may receive no current snapshot.
 */
package cn.com.elrotor.mobile.videoplayer.core

interface PlaybackPlugin {

    val key: String

    fun onPlaybackRequested(
        request: PlaybackRequest,
        currentSnapshot: PlaybackSnapshot?
    ) = Unit

    fun onSessionStarted(session: PlaybackSession) = Unit

    fun onSessionEnded(session: PlaybackSession) = Unit

    fun onSessionRemoved(sessionId: String) = Unit

    fun onStateChanged(
        oldState: PlaybackState,
        newState: PlaybackState,
        snapshot: PlaybackSnapshot
    ) = Unit

    fun onSnapshotChanged(
        previousSnapshot: PlaybackSnapshot,
        newSnapshot: PlaybackSnapshot
    ) = Unit
}
