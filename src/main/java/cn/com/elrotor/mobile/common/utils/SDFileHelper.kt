/*
 * Downloads an image by URL through Glide and writes it into shared storage via MediaStore,
 * toasting success or failure. The work finishes asynchronously in the CustomTarget callbacks, not
 * in saveImage itself.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.widget.MyToast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 把网络图片保存到系统相册（Pictures 目录）
 */
class SDFileHelper {
    companion object {
        @JvmStatic
        fun saveImage(url: String?) {
            // Throws if the application instance is not yet set.
            val context = ComposeBaseApplication.instance!!
            // A null or empty url gives the failure toast and starts no download.
            if (url.isNullOrEmpty()) {
                MyToast.show(context, "图片保存失败")
                return
            }
            // downloadOnly hands back the cached original file without decoding it, so the image's
            // bytes are copied unchanged.
            Glide.with(context).downloadOnly().load(url).into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    val values = ContentValues()
                    // The millisecond timestamp keeps names of successive saves distinct.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "xhn_" + System.currentTimeMillis() + ".jpg")
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // insert creates an empty media entry and returns its uri, or null when it
                    // cannot be created.
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (uri == null) {
                        MyToast.show(context, "图片保存失败")
                        return
                    }
                    try {
                        // use closes both streams even when the copy fails.
                        context.contentResolver.openOutputStream(uri)!!.use { out ->
                            resource.inputStream().use { it.copyTo(out) }
                        }
                    } catch (e: Exception) {
                        // Removes the partly written entry so no broken image stays in the
                        // gallery.
                        context.contentResolver.delete(uri, null, null)
                        MyToast.show(context, "图片保存失败")
                        return
                    }
                    MyToast.show(context, "图片已保存到相册")
                }

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    MyToast.show(context, "图片保存失败")
                }

                // Only a file is delivered and nothing is held, so there is nothing to release.
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
        }
    }
}
