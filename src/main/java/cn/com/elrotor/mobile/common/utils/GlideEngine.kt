/*
 * Implements the picture selector's ImageEngine with Glide, binding each request to the given
 * Context. Plain loads keep source size unless bounds are passed, grid and album images use fixed
 * sizes with cropping, and pausing is forwarded to Glide. One shared instance is built lazily via
 * getInstance.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

class GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
                .load(url)
                .into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /**
     * The 180×180 override is halved by sizeMultiplier, so about 90×90 pixels are decoded, then
     * center-cropped and given 8-pixel rounded corners.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context)
                .pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context)
                .resumeRequests()
    }

    companion object {
        private var instance: GlideEngine? = null
        fun getInstance(): GlideEngine {
            if (instance == null) {
                synchronized(GlideEngine::class.java) {
                    // Rechecking under the lock stops two threads that both saw null from each
                    // creating an instance.
                    if (instance == null) {
                        instance = GlideEngine()
                    }
                }
            }
            return instance!!
        }
    }
}
