/*
 * Hosts the floating video as a draggable overlay window. One WindowManager.LayoutParams is built
 * at construction: overlay type, translucent, not focusable, anchored top-left. addToWindow and
 * removeFromWindow return false when no window manager was obtained or the view is already in the
 * requested state. Size set by updateLayoutSize applies when the view is next added or its layout
 * updated, so it is called before adding. Touches pass to the children until a move exceeds the
 * touch slop, after which this view intercepts them and moves the window so the finger keeps its
 * place inside it.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout

import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.util.PlayerUiUtils
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class FloatView(context: Context) : FrameLayout(context) {


    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    private var downRawX: Int = 0
    private var downRawY: Int = 0
    /**
     * First used as the window's starting position in pixels, then overwritten on every
     * ACTION_DOWN with the finger's offset inside the window.
     */
    private var touchOffsetX = 15
    private var touchOffsetY = 40

    init {
        setBackgroundResource(R.drawable.shape_float_window_background)
        initLayoutParams()
    }

    fun addToWindow(): Boolean {
        val currentWindowManager = windowManager ?: return false
        if (isAttachedToWindow) return false
        currentWindowManager.addView(this, layoutParams)
        return true
    }

    fun removeFromWindow(): Boolean {
        val currentWindowManager = windowManager ?: return false
        if (!isAttachedToWindow) return false
        currentWindowManager.removeViewImmediate(this)
        return true
    }

    fun updateLayoutSize(portraitVideo: Boolean) {
        val largeEdge = context.resources.getDimensionPixelSize(R.dimen.x222)
        if (portraitVideo) {
            // Integer 16:9 sizing; if the dimension resolves to 320 px, portrait gives 180 × 320
            // and landscape 320 × 180.
            layoutParams.width = largeEdge * 9 / 16
            layoutParams.height = largeEdge
        } else {
            layoutParams.width = largeEdge
            layoutParams.height = largeEdge * 9 / 16
        }
    }

    /**
     * 设置全局唯一的 LayoutParams
     */
    private fun initLayoutParams() {
        windowManager = PlayerUiUtils.getWindowManager(context.applicationContext)
        layoutParams = WindowManager.LayoutParams().apply {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for such windows; older releases
            // use TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 安卓8.0以上的设备
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            format = PixelFormat.TRANSLUCENT
            // 不可获取焦点
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            windowAnimations = R.style.FloatWindowAnimation  // 添加窗口动画
            gravity = Gravity.START or Gravity.TOP
            // 初始点
            x = touchOffsetX
            y = touchOffsetY
        }
    }

    /**
     * 接管 touchEvent
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX.toInt()
                downRawY = ev.rawY.toInt()
                touchOffsetX = ev.x.toInt()
                // The status bar height is added because the window's y is measured from below the
                // status bar while rawY is measured from the screen top. Finger at rawY 500, ev.y
                // 30, bar 60 gives offset 90, window y 410, and a window top at screen 470, still
                // 30 px above the finger.
                touchOffsetY = (ev.y + Tools.getStatusBarHeight(context)).toInt()

            }
            MotionEvent.ACTION_MOVE -> {
                // 如果是移动操作的话，拦截事件传递给自己的 onTouchEvent
                // 否则只传递事件，不拦截
                val diffX = abs(ev.rawX - downRawX)
                val diffY = abs(ev.rawY - downRawY)
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Below the slop the gesture may still be a tap on the controls, so it isn't
                // taken.
                if (diffX > touchSlop || diffY > touchSlop) return true
            }
        }
        // Down events and small moves go on to the children, which keeps the control buttons
        // clickable.
        return false
    }

    /**
     * 接管 touchEvent
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // 修改全局唯一悬浮窗的位置
            val currentWindowManager = windowManager ?: return super.onTouchEvent(event)
            // Moves the window so the finger keeps the offset recorded on ACTION_DOWN.
            layoutParams.x = event.rawX.toInt() - touchOffsetX
            layoutParams.y = event.rawY.toInt() - touchOffsetY
            currentWindowManager.updateViewLayout(this, layoutParams)
        }
        return super.onTouchEvent(event)
    }

}
