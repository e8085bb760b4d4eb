/*
 * Returns the screen width divided by the image file's pixel width, reading only the image bounds.
 * For example, a 540-pixel-wide image on a 1080-pixel screen gives 2.0, and a file with no
 * readable width gives 1.
 */
package cn.com.elrotor.mobile.xhnnews.gallery

import android.content.Context
import android.graphics.BitmapFactory

/**
 * 长图的初始缩放：让图片宽度铺满屏幕
 */
object LongPicUtils {
    @JvmStatic
    fun getInitImageScale(context: Context, imagePath: String): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val screenWidth = context.resources.displayMetrics.widthPixels
        return if (options.outWidth > 0) screenWidth.toFloat() / options.outWidth else 1f
    }
}
