/*
 * Window attachment drives the fragment. Attaching puts it into this view through the activity's
 * FragmentManager and detaching takes it out; the activity is found each time by unwrapping the
 * view's context.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 在 Compose 页面（AndroidView）中显示一个 Fragment：加入窗口时把 fragment 加到宿主 Activity 的
 * FragmentManager 中并以本 View 为容器，离开窗口时移除
 */
@SuppressLint("ViewConstructor")
class FragmentView(context: Context, private val fragment: Fragment) : FrameLayout(context) {
    init {
        // replace() needs a container id, and a generated one avoids clashing with other ids in
        // the window.
        id = View.generateViewId()
    }

    private val fragmentManager
        get() = findActivity(context).supportFragmentManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!fragment.isAdded) {
            // This runs at attach time because the manager looks the container up by id among the
            // activity's views. The isAdded check stops a second add on reattach.
            fragmentManager.beginTransaction().replace(id, fragment).commitNowAllowingStateLoss()
        }
    }

    override fun onDetachedFromWindow() {
        val manager = fragmentManager
        // A destroyed activity has already taken its fragments down with it.
        if (fragment.isAdded && !manager.isDestroyed) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Follows ContextWrapper base contexts until one is a FragmentActivity; a context that is
     * neither throws ClassCastException.
     */
    private fun findActivity(context: Context): FragmentActivity =
        context as? FragmentActivity ?: findActivity((context as ContextWrapper).baseContext)
}
