package cn.com.elrotor.mobile.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

class GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.p(context)
                .h(context)
                .p(url)
                .w1(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Glide.p(context).h(context).p(url).x0(maxWidth, maxHeight).w1(imageView)
    }

    /**
     * Grid images use the fixed values 180 and 180 and a RoundedCorners radius of 8 pixels.
     * loadImage instead takes maxWidth and maxHeight from the caller.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.p(context)
                .h(context)
                .t()
                .p(url)
                .x0(180, 180)
                .L0(0.5f)
                .V0(CenterCrop(), RoundedCorners(8))
                .w1(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        Glide.p(context)
                .h(context)
                .p(url)
                .x0(200, 200)
                .h()
                .w1(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.p(context).h(context)
                .S()
    }

    override fun resumeRequests(context: Context) {
        Glide.p(context).h(context)
                .U()
    }

    companion object {
        private var instance: GlideEngine? = null
        fun getInstance(): GlideEngine {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating separate instances.
                synchronized(GlideEngine::class.java) {
                    if (instance == null) {
                        instance = GlideEngine()
                    }
                }
            }
            // This is non-null here because one of the branches above has assigned it.
            return instance!!
        }
    }
}
