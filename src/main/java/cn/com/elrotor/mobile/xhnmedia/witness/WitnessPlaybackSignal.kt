package cn.com.elrotor.mobile.xhnmedia.witness

/** What the player's state change means for the play-time points (WitnessPlaybackPointsTracker). */
enum class WitnessPlaybackSignal {
    /** playback stopped or paused: a pending award is cancelled */
    STOP,
    /** playback started: the countdown to the award starts */
    START_PLAYING,
    /** nothing to do */
    NO_OP
}
