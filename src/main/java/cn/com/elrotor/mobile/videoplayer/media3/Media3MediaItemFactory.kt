/*
 * Turns a PlaybackRequest into a Media3 MediaItem whose metadata carries a title, a subtitle for
 * the scene and artwork. buildMediaItem puts these together. Artwork comes from the request's
 * artwork URL or, when that is absent, from PNG bytes of the host app icon. The icon is drawn and
 * encoded once, then kept in a volatile field that every later call shares.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import java.io.ByteArrayOutputStream

@StabilityInferred(parameters = 0)
internal object Media3MediaItemFactory {
    /**
     * Used for a side when the icon drawable reports no positive intrinsic size.
     */
    private const val DEFAULT_ICON_SIZE = 192

    // 应用图标首次加载后长期复用，避免每个播放请求都重复从 PackageManager 解码 Drawable。
    @Volatile
    private var cachedAppIcon: ByteArray? = null

    /**
     * 将业务层播放请求转换为 Media3 MediaItem。
     * - 优先使用调用方传入的封面 URL。
     * - 若未传封面，则回退到宿主 App 图标位图。
     */
    fun buildMediaItem(
        context: Context,
        request: PlaybackRequest,
    ): MediaItem {
        // Null, empty or whitespace-only titles all fall back to the same label that sceneLabel
        // gives UNKNOWN.
        val displayTitle = request.title?.takeIf { it.isNotBlank() } ?: "视频播放"
        val mediaMetadata =
            MediaMetadata.Builder()
                .apply {
                    setTitle(displayTitle)
                    setDisplayTitle(displayTitle)
                    setSubtitle(sceneLabel(request.scene))
                    // setArtworkUri returns the non-null builder, so the icon branch after ?: runs
                    // only when the URL is null or blank; if the icon also fails to load, the item
                    // has no artwork.
                    request.artworkUrl?.takeIf { it.isNotBlank() }?.let { setArtworkUri(Uri.parse(it)) }
                        ?: loadAppIconBytes(context)?.let { setArtworkData(it, MediaMetadata.PICTURE_TYPE_FRONT_COVER) }
                }
                .build()

        // The media id falls back to the URL only when cacheKey is null; an empty cacheKey is kept
        // as is.
        return MediaItem.Builder()
            .setUri(request.url)
            .setMediaId(request.cacheKey ?: request.url)
            .setMediaMetadata(mediaMetadata)
            .build()
    }

    /**
     * 加载宿主应用图标字节数组。
     * - 首次加载后写入缓存，后续直接复用。
     * - 若加载失败则返回 null。
     */
    private fun loadAppIconBytes(context: Context): ByteArray? {
        // Double-checked locking: the unsynchronized read skips the lock once the icon is cached,
        // and the second check stops a waiting thread from decoding again.
        if (cachedAppIcon == null) {
            synchronized(this) {
                if (cachedAppIcon == null) {
                    // Failures are swallowed and leave the cache null, so the next request tries
                    // again and gets null meanwhile.
                    runCatching {
                        val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
                        drawableToPng(drawable)
                    }.onSuccess { iconBytes ->
                        cachedAppIcon = iconBytes
                    }
                }
            }
        }
        return cachedAppIcon
    }

    /**
     * 将 Drawable 转成 PNG 字节数组。
     * - 优先使用图标自身尺寸，若缺失则回退默认尺寸。
     * - 保持透明通道。
     */
    private fun drawableToPng(drawable: Drawable): ByteArray {
        // A drawable reporting -1 for its size, for example, becomes a 192 by 192 bitmap.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: DEFAULT_ICON_SIZE
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: DEFAULT_ICON_SIZE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds match the whole canvas, so the drawable is scaled to fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        // PNG is lossless, so the quality value 100 has no effect on the output.
        return ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.toByteArray()
        }
    }

    /**
     * 根据播放场景映射展示文案。
     * - 该文案用于 metadata.subtitle 字段。
     */
    private fun sceneLabel(scene: PlaybackScene): String =
        when (scene) {
            // This when is an expression with no else branch, so it compiles only while every
            // PlaybackScene value has a label here.
            PlaybackScene.BANNER -> "Banner"
            PlaybackScene.AD -> "广告"
            PlaybackScene.NEWS_LIST -> "新闻视频"
            PlaybackScene.NEWS_DETAIL -> "新闻详情视频"
            PlaybackScene.MEDIA_HOME -> "媒体首页"
            PlaybackScene.SHORT_VIDEO -> "短视频"
            PlaybackScene.LIVE -> "直播"
            PlaybackScene.FLOAT_WINDOW -> "悬浮播放"
            PlaybackScene.WITNESS -> "拍客"
            PlaybackScene.UNKNOWN -> "视频播放"
        }
}
