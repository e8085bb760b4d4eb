/*
 * Inflates the float controller layout and drives its control layer from a bound PlayerActions and
 * the latest PlaybackSnapshot. Callers bind a controller and push snapshots; each snapshot updates
 * the play/pause button and seek bar, while the buttons and seek bar call start, pause and seekTo
 * on the controller and send close and skip to ActionListener. Tapping the content toggles the
 * control layer, which hides itself after five seconds without interaction through a main-thread
 * Handler. release clears bindings and resets the controls so the view can serve another session.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.core.PlayerActions

/**
 * 悬浮窗口内的最小控制层。
 */
class PipControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private var actionListener: ActionListener? = null
    private var playerActions: PlayerActions? = null
    private var snapshot: PlaybackSnapshot? = null

    /**
     * Posts the delayed hide on the main thread; pending hides are cancelled in
     * onDetachedFromWindow so none runs after the view is removed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideControlLayer() }
    private val pipContent: View
    private val controlLayer: View
    private val playPauseButton: ImageView
    private val seekBar: SeekBar
    /**
     * True while the thumb is held; updateProgress then skips snapshot updates so the thumb isn't
     * pulled back under the finger.
     */
    private var seeking = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_controller, this, true)
        // The layout's root child takes the taps that show or hide the controls.
        pipContent = getChildAt(0)
        controlLayer = findViewById(R.id.control_layer)
        playPauseButton = findViewById(R.id.start_play)
        seekBar = findViewById(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(this)

        pipContent.setOnClickListener {
            if (isControlsVisible()) hideControlLayer() else showControls()
        }
        // A tap on an empty part of the visible control layer hides it; its buttons handle their
        // own clicks.
        controlLayer.setOnClickListener {
            hideControlLayer()
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            actionListener?.onClose()
        }
        findViewById<View>(R.id.btn_skip).setOnClickListener {
            actionListener?.onSkip()
        }
        findViewById<View>(R.id.btn_rewind_15).setOnClickListener {
            seekBy(-SEEK_STEP_MS)
            scheduleAutoHide()
        }
        findViewById<View>(R.id.btn_forward_15).setOnClickListener {
            seekBy(SEEK_STEP_MS)
            scheduleAutoHide()
        }
        playPauseButton.setOnClickListener {
            togglePlayPause()
            scheduleAutoHide()
        }
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    fun bindController(controller: PlayerActions?) {
        playerActions = controller
    }

    fun bindSnapshot(snapshot: PlaybackSnapshot?) {
        this.snapshot = snapshot
        if (snapshot == null) {
            // With no snapshot the zero duration disables the seek bar and resets it to zero.
            updateProgress(0, 0)
            return
        }
        updatePlayState(snapshot)
        updateProgress(snapshot.durationMs.toInt(), snapshot.positionMs.toInt())
    }


    override fun onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seeking = true
        handler.removeCallbacks(hideRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration = getDuration()
        // Duration is a Long, so the product is Long; progress 500 of max 1000 on a 120000 ms
        // video seeks to 60000 ms. No seek is sent while the duration is unknown.
        val position = seekBar.progress * duration / this.seekBar.max
        if (duration > 0L) {
            playerActions?.seekTo(position)
        }
        seeking = false
        scheduleAutoHide()
    }

    fun release() {
        playerActions = null
        snapshot = null
        seeking = false
        hideControlLayer()
        seekBar.progress = 0
        seekBar.secondaryProgress = 0
    }

    private fun isControlsVisible(): Boolean {
        return controlLayer.visibility == View.VISIBLE
    }

    fun showControls() {
        controlLayer.visibility = View.VISIBLE
        // Raises the layer above the content view so its buttons get touches.
        controlLayer.bringToFront()
        scheduleAutoHide()
    }

    fun hideControlLayer() {
        handler.removeCallbacks(hideRunnable)
        controlLayer.visibility = View.GONE
    }

    private fun updatePlayState(snapshot: PlaybackSnapshot) {
        when (snapshot.state) {
            // PREPARING counts as selected here, but isPlaying does not count it, so a tap while
            // preparing calls start.
            PlaybackState.PLAYING,
            PlaybackState.PREPARING,
            PlaybackState.BUFFERING -> {
                playPauseButton.isSelected = true
                playPauseButton.visibility = View.VISIBLE
            }

            PlaybackState.IDLE,
            PlaybackState.RELEASED,
            PlaybackState.PAUSED,
            PlaybackState.PREPARED,
            PlaybackState.ERROR -> {
                playPauseButton.isSelected = false
                playPauseButton.visibility = View.VISIBLE
            }

            PlaybackState.COMPLETED -> {
                playPauseButton.isSelected = false
                playPauseButton.visibility = View.VISIBLE
                // 播放完成后seekbar重置
                seekBar.progress = 0
                seekBar.secondaryProgress = 0
                // Raises this whole control view within its parent.
                bringToFront()
            }
        }
    }

    private fun togglePlayPause() {
        val controller = playerActions ?: return
        if (isPlaying()) {
            controller.pause()
        } else {
            controller.start()
        }
    }

    private fun seekBy(offsetMs: Long) {
        val duration = getDuration()
        if (duration <= 0L) return
        val currentSnapshot = snapshot ?: return
        // Clamped to the video; at 10000 ms a 15 s rewind gives −5000 and seeks to 0.
        val targetPosition = (currentSnapshot.positionMs + offsetMs).coerceIn(0L, duration)
        playerActions?.seekTo(targetPosition)
    }

    fun updateProgress(duration: Int, position: Int) {
        if (seeking) return
        if (duration > 0) {
            seekBar.isEnabled = true
            // Scales position into the seek bar's range; 30000 of 120000 ms with max 100 gives 25.
            val progress = (position * 1.0 / duration * seekBar.max).toInt()
            seekBar.progress = progress
        } else {
            seekBar.isEnabled = false
            seekBar.progress = 0
        }
    }

    private fun getDuration(): Long {
        return snapshot?.durationMs ?: 0L
    }

    private fun isPlaying(): Boolean {
        val state = snapshot?.state ?: return false
        return state == PlaybackState.PLAYING || state == PlaybackState.BUFFERING
    }

    /**
     * Each call restarts the countdown, and nothing is posted while the layer is hidden.
     */
    private fun scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable)
        if (isControlsVisible()) {
            handler.postDelayed(hideRunnable, CONTROLS_HIDE_DELAY_MS)
        }
    }

    interface ActionListener {
        fun onClose()
        fun onSkip()
    }

    companion object {
        /**
         * Step used by the rewind and forward buttons, in milliseconds.
         */
        private const val SEEK_STEP_MS = 15_000L
        private const val CONTROLS_HIDE_DELAY_MS = 5_000L
    }
}
