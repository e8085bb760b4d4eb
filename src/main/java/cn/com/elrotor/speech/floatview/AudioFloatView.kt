/*
 * A single float control is inflated on first show, added to the current activity's content frame
 * and moved to each activity as it resumes, through a lifecycle callback registered on the
 * application. The binding is the state: null means hidden, and hide drops it so the next show
 * inflates a new one. The play button's selected flag follows the player through setPlaying, and
 * onButtonClick uses that flag to choose which provider's action to run.
 */
package cn.com.elrotor.speech.floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel
import cn.com.elrotor.mobile.speech.databinding.AudioFloatViewBinding
import cn.com.elrotor.speech.PlayerClickListener
import cn.com.elrotor.speech.audiofloat.PlayerManagerProviderA
import cn.com.elrotor.speech.audiofloat.PlayerManagerProviderB
import cn.com.elrotor.speech.audiofloat.PlayerManagerProviderC
import speech.AudioFloatButtonClickListener
import speech.AudioFloatIconClickListener
import speech.AudioFloatPanelClickListener

/**
 * 浮动音频控制：播放音频时浮在页面右下角，换页面时跟到当前页面；显示在播的标题，
 * 播放/暂停、下一条、关闭（停止并收起浮窗）。点封面收起或展开控制条，点控制条收起
 */
object AudioFloatView {
    private var binding: AudioFloatViewBinding? = null
    /**
     * The application the follower is registered on, so registration happens once per application.
     */
    private var followed: Application? = null

    /** 跟随当前页面 */
    private val follower = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Does nothing while hidden, since binding is then null.
            binding?.let { attachTo(activity, it.root) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** 显示 [audio]（已显示时换成它） */
    @JvmStatic
    fun show(audio: AiBroadcastViewModel) {
        // Nothing shows when no activity is in front.
        val activity = ForegroundManager.getCurrentActivity() ?: return
        if (followed !== activity.application) {
            activity.application.registerActivityLifecycleCallbacks(follower)
            followed = activity.application
        }
        // Inflated once from the application context; the click listeners are wired only at that
        // point.
        val b = binding ?: AudioFloatViewBinding.inflate(LayoutInflater.from(activity.application)).also {
            it.coverImage.setOnClickListener(AudioFloatIconClickListener())
            it.audioContent.setOnClickListener(AudioFloatPanelClickListener())
            it.playButton.setOnClickListener(AudioFloatButtonClickListener())
            it.nextButton.setOnClickListener(PlayerClickListener())
            it.closeButton.setOnClickListener(AudioFloatButtonClickListener())
            binding = it
        }
        b.viewModel = audio
        b.titleView.text = audio.title
        attachTo(activity, b.root)
    }

    /** 播放/暂停按钮跟随播放状态 */
    @JvmStatic
    fun setPlaying(playing: Boolean) {
        binding?.playButton?.isSelected = playing
    }

    @JvmStatic
    fun hide() {
        binding?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        binding = null
    }

    private fun attachTo(activity: Activity, view: View) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // If the view is already in this activity there is nothing to do; otherwise it first
        // leaves its old parent, because a view may have only one parent.
        if (view.parent === content) return
        (view.parent as? ViewGroup)?.removeView(view)
        // This is 16dp in pixels, for example 48 at density 3; the bottom margin is five times
        // that, 240, above the lower edge.
        val margin = (16 * activity.resources.displayMetrics.density).toInt()
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END).apply { setMargins(margin, margin, margin, margin * 5) })
    }

    /** 播放/暂停与关闭：作用于当时在播的那一方 */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onButtonClick(view: View) {
        val b = binding ?: return
        // Close takes provider C, a selected (playing) button takes B, and anything else takes A;
        // the provider's result is cast to a function and run, and close then also hides the view.
        val action = when {
            view === b.closeButton -> PlayerManagerProviderC()
            view.isSelected -> PlayerManagerProviderB()
            else -> PlayerManagerProviderA()
        }
        (action.invoke() as () -> Unit).invoke()
        if (view === b.closeButton) hide()
    }

    @JvmStatic
    fun onIconClick(view: View) {
        val panel = binding?.audioContent ?: return
        // Toggles the control panel beside the cover.
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun onPanelClick(view: View) {
        // The clicked view, which is the panel, is hidden; a tap on the cover brings it back.
        view.visibility = View.GONE
    }
}
