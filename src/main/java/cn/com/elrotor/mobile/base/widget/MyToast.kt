/*
 * Shows short toasts through the application context, falling back to the app instance when no
 * context is given.
 */
package cn.com.elrotor.mobile.base.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * 短时提示
 */
object MyToast {

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        show(context, text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?, duration: Int) {
        // With both context and ComposeBaseApplication.instance null, the !! throws
        // NullPointerException.
        Toast.makeText((context ?: ComposeBaseApplication.instance)!!.applicationContext, text, duration).show()
    }

    /**
     * 使用 Application 显示提示
     */
    @JvmStatic
    fun show(text: CharSequence?) {
        show(ComposeBaseApplication.instance, text)
    }

    /**
     * 以图片提示（如订阅/取消订阅的图标）
     */
    @JvmStatic
    fun showWithResId(context: Context, resId: Int) {
        val toast = Toast(context.applicationContext)
        // The toast shows only the image, centered on screen.
        toast.view = ImageView(context).apply { setImageResource(resId) }
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 字号等级 0..3 变化后的提示
     */
    @JvmStatic
    fun showChangeSize(sizeLevel: Int) {
        // Levels 1 and any value outside 0..3 map to the standard name; for example, 2 shows the
        // large label.
        val name = when (sizeLevel) {
            0 -> "小"
            2 -> "大"
            3 -> "超大"
            else -> "标准"
        }
        show("字号：$name")
    }
}
