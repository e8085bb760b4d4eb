/*
 * Keeps one shared, insertion-ordered map of playback sessions keyed by id, and pauses sessions
 * whose coordination clashes with a named one. onSessionChanged adds or replaces an entry,
 * onSessionStarted removes one, and onSessionStopped pauses conflicting sessions. A session is
 * only considered after onSessionChanged has stored it.
 */
package cn.com.elrotor.mobile.videoplayer.core

object DefaultPlaybackCoordinator : PlaybackCoordinator {

    private val sessions = linkedMapOf<String, PlaybackSession>()

    @Synchronized
    override fun onSessionStarted(sessionId: String) {
        sessions.remove(sessionId)
    }

    override fun onSessionStopped(activeSessionId: String) {
        // Conflicts are collected while holding the lock, and pause() runs after the lock is
        // released. An unknown id or an INDEPENDENT policy returns with nothing paused.
        val conflicts = synchronized(this) {
            val active = sessions[activeSessionId] ?: return
            val activeCoordination = active.profile.coordination
            if (activeCoordination.policy == PlaybackPolicy.INDEPENDENT) return

            sessions.values
                .filterNot { it.sessionId == activeSessionId }
                .filter { candidate ->
                    isConflicting(
                        active = activeCoordination,
                        candidate = candidate.profile.coordination
                    )
                }
        }

        conflicts
            .takeIf { it.isNotEmpty() }
            ?.forEach { session ->
                if (session.isPrepared) {
                    session.pause()
                }
            }
    }

    @Synchronized
    override fun onSessionChanged(session: PlaybackSession) {
        sessions[session.sessionId] = session
    }

    fun isConflicting(
        active: PlaybackCoordination,
        candidate: PlaybackCoordination
    ): Boolean =
        when (active.policy) {
            PlaybackPolicy.EXCLUSIVE_IN_GROUP -> active.group == candidate.group
            PlaybackPolicy.EXCLUSIVE_IN_TAG -> {
                // Both must match: active "a"/"x" conflicts with candidate "a"/"x" but not with
                // "a"/"y".
                active.group == candidate.group && active.tag == candidate.tag
            }

            PlaybackPolicy.EXCLUSIVE_GLOBAL -> true
            PlaybackPolicy.INDEPENDENT -> false
        }
}
