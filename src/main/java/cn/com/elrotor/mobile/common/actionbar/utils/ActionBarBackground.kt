/*
 * Two ways to set a view's background: from a URL, loaded by Glide into a target bound to the
 * view, or from a resource id.
 */
package cn.com.elrotor.mobile.common.actionbar.utils

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** 把图片 url 载入为 view 的背景 */
fun setViewBackground(url: String, view: View) {
    Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        // On failure, and on clear, nothing happens, so the view keeps its existing background.
        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}

/** 资源 res 作为 view 的背景；0 不改动 */
fun setViewBackground(res: Int, view: View) {
    if (res != 0) view.setBackgroundResource(res)
}
