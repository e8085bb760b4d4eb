/*
 * Calls the given action with a view and its window insets, adding nothing else.
 */
package cn.com.elrotor.mobile.videorecord.record.camera2.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** 窗口边衬区到达时交给 action（视图与边衬区） */
fun invokeInsetsCallback(action: (View, WindowInsetsCompat) -> Unit, view: View, insets: WindowInsetsCompat) {
    action(view, insets)
}
