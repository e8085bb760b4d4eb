/*
 * Shows a playback session's video in a floating overlay window with a small control layer on top,
 * and passes that layer's close and skip taps to the caller's Listener. attach sizes the FloatView
 * for the video's orientation, adds it to the window manager, moves the session's rendering into a
 * container, binds the session and its current snapshot to the controls, then stacks container and
 * controls. detach undoes these steps, and updateSnapshot refreshes the controls only while shown.
 * The showing flag stops a second attach or detach from running twice.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow

import android.content.Context
import android.widget.FrameLayout

import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.ViewHostPlaybackSession

class FloatVideoManager(
    context: Context,
    private val listener: Listener
) {

    interface Listener {
        fun onClose()
        fun onSkip()
    }

    private val floatView = FloatView(context)
    private val videoContainer = FrameLayout(context)
    private val controlView = PipControlView(context).apply {
        setActionListener(object : PipControlView.ActionListener {
            override fun onClose() {
                listener.onClose()
            }

            override fun onSkip() {
                listener.onSkip()
            }
        })
    }
    var showing = false
        private set

    fun attach(session: ViewHostPlaybackSession, portraitVideo: Boolean): Boolean {
        // Returns false without touching the session when already shown or when the window can't
        // be added, so the caller keeps its own video view.
        if (showing) return false
        floatView.updateLayoutSize(portraitVideo = portraitVideo)
        if (!floatView.addToWindow()) {
            return false
        }
        // Cleared first so the container holds only the view the session attaches next.
        videoContainer.removeAllViews()
        session.attachToView(videoContainer)
        controlView.bindController(session)
        controlView.bindSnapshot(session.snapshot)
        floatView.removeAllViews()
        floatView.addView(videoContainer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // Added after the video container, so the controls draw and receive touches above the
        // video.
        floatView.addView(controlView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        showing = true
        return true
    }

    fun detach(session: ViewHostPlaybackSession?) {
        if (!showing) return
        floatView.removeFromWindow()
        session?.detachFromView()
        videoContainer.removeAllViews()
        // Drops the controller and snapshot so a closed window can't seek or pause the session it
        // used to show.
        controlView.release()
        floatView.removeAllViews()
        showing = false
    }

    fun updateSnapshot(snapshot: PlaybackSnapshot) {
        if (!showing) return
        controlView.bindSnapshot(snapshot)
    }
}
