/*
 * Adds a red "+1" label at the center of the foreground activity's decor view. The label floats
 * 200 px up over 800 ms while fading out and growing to 1.5 times its size, and the end action
 * then removes it. Each call adds its own label.
 */
package cn.com.elrotor.mobile.common.views

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.elrotor.composebase.foreground.ForegroundManager

/**
 * 点赞后在当前页面中央飘起一个“+1”
 */
object ZanAnimPopupView {
    @JvmStatic
    fun showAnimation() {
        // When there is no foreground activity, nothing is shown.
        val activity = ForegroundManager.getCurrentActivity() ?: return
        val decor = activity.window.decorView as ViewGroup
        val view = TextView(activity)
        view.text = "+1"
        view.textSize = 28f
        // The ARGB literal is larger than Int, so Kotlin types it as Long. toInt keeps its 32 bits
        // as a color int.
        view.setTextColor(0xFFE53935.toInt())
        decor.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        view.animate().translationY(-200f).alpha(0f).scaleX(1.5f).scaleY(1.5f).setDuration(800)
            .withEndAction { decor.removeView(view) }
            .start()
    }
}
