/*
 * Starts image downloads before the images are displayed, through Coil or Glide, using the
 * application context held by ComposeBaseApplication.
 */
package cn.com.elrotor.composebase.composables

import cn.com.elrotor.composebase.ComposeBaseApplication
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide

/**
 * 预加载图片到 Coil 的图片缓存，之后 Compose 中显示该图片时直接取缓存
 */
fun preloadImage(url: String) {
    // Throws if ComposeBaseApplication.instance is still null, so call this only after the
    // application object exists.
    val context = ComposeBaseApplication.instance!!
    // enqueue returns at once; the request runs in the background and nothing waits for it.
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .build()
    )
}

/**
 * 用 Glide 下载并缓存图片
 */
fun glideCache(url: String?) {
    Glide.with(ComposeBaseApplication.instance!!)
        .load(url)
        .preload()
}
