/*
 * Function2 that captures every argument needed to draw one short video home page and, when
 * invoked with a composer and an Integer, passes them all to
 * ShortVideoHomeComposableKt.showShortVideoHomePage. The ten fields are final and set only by the
 * constructor, so every invoke draws from the same captured values.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import androidx.compose.runtime.Composer;

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState;
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 捕获参数后以 (composer, changed) 调用 ShortVideoHomeComposableKt.showShortVideoHomePage。
 */
public final class ShortVideoHomeRenderer implements Function2 {

    /**
     * Captured fields, passed to showShortVideoHomePage in declaration order.
     */
    public final VideoViewModel videoViewModel;
    public final boolean showControls;
    public final VideoPlayerState playerState;
    public final ShortVideoPureModeState pureModeState;
    public final VideoCollectionInfo collectionInfo;
    public final String newsId;
    /**
     * The two long fields are passed through unchanged, with no range or order check here.
     */
    public final long startPositionMs;
    public final long endPositionMs;
    public final Function1 onSwipe;
    public final int index;

    /**
     * Parameter order must match field order, since each value is stored into the field of the
     * same name.
     */
    public ShortVideoHomeRenderer(
            VideoViewModel videoViewModel,
            boolean showControls,
            VideoPlayerState playerState,
            ShortVideoPureModeState pureModeState,
            VideoCollectionInfo collectionInfo,
            String newsId,
            long startPositionMs,
            long endPositionMs,
            Function1 onSwipe,
            int index) {
        this.videoViewModel = videoViewModel;
        this.showControls = showControls;
        this.playerState = playerState;
        this.pureModeState = pureModeState;
        this.collectionInfo = collectionInfo;
        this.newsId = newsId;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.onSwipe = onSwipe;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; the
        // captured values always come first in the argument list.
        return ShortVideoHomeComposableKt.showShortVideoHomePage(
                this.videoViewModel,
                this.showControls,
                this.playerState,
                this.pureModeState,
                this.collectionInfo,
                this.newsId,
                this.startPositionMs,
                this.endPositionMs,
                this.onSwipe,
                this.index,
                (Composer) p1,
                (Integer) p2);
    }
}
