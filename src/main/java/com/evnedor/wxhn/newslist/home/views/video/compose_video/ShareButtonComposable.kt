/*
 * Draws a share icon for a news or video item. A tap opens the share sheet with the item's router
 * data, and the sheet's favorite action is wired to ShareButtonUtils.toggleFavorite. The first tap
 * for each newsId also calls ShareButtonUtils.checkFavorite, so the favorite state is requested
 * before later toggles read router.isFavorite. Analytics events go through
 * SPIInstance.monitorService and are chosen by whether the button sits on a smart card or belongs
 * to a video.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R

/**
 * Renders nothing when model is null. An empty videoId turns off both the video_fav and
 * video_share events, and fromSmartCard switches the share event to the smart card one.
 */
@Composable
fun ShareButtonComposable(modifier: Modifier,
                model : BaseViewModel?,
                videoId: String = "",
                fromSmartCard: Boolean = false) {
    if (model != null) {
        val context = LocalContext.current
        // The favorite state is only checked once per news item
        var shared by remember(model.router?.newsId) {
            mutableStateOf(false)
        }

        AsyncImage(
            R.mipmap.ic_xs_share,
            contentDescription = null,
            modifier = modifier.clickable {
                // The check runs before share, so it is issued before the sheet appears. The flag
                // is set right after the request is made, not when the request completes.
                if (!shared) {
                    ShareButtonUtils.checkFavorite(model)
                    shared = true
                }
                // A missing url, title, newsId or classId is passed as an empty string. The
                // positional empty, null and 0 arguments are sent as written.
                SPIInstance.shareService.share(
                    context,
                    model?.router?.url?:"",
                    model?.router?.title?:"",
                    "",
                    "",
                    null, null, null, null, null, null,
                    0,
                    model?.router?.newsId?:"",model?.router?.classId?:"",
                    {
                        // 收藏
                        ShareButtonUtils.toggleFavorite(model)
                        // 收藏
                        if (videoId.length > 0) {
                            SPIInstance.monitorService.onEvent(
                                "video_fav",
                                MonitorParams
                                    .create()
                                    .apply {
                                        put("class_id", model?.router?.classId)
                                        put("news_id", model?.router?.newsId)
                                        put("video_id", videoId)
                                    }
                            )
                        }
                    }
                ) {
                    // This trailing lambda hands the share service the router's isFavorite holder,
                    // read when the service invokes it rather than at tap time.
                    model?.router?.isFavorite
                }
                // The smart card case wins. With fromSmartCard true and videoId "v1", only
                // smartcard_list_share is sent, never video_share. With fromSmartCard false and an
                // empty videoId, no share event is sent.
                if (fromSmartCard) {
                    SPIInstance.monitorService.onEvent(
                        "smartcard_list_share",
                        MonitorParams
                            .create()
                            .apply {
                                put("class_id", model?.router?.classId)
                                put("news_id", model?.router?.newsId)
                                put("title", model?.router?.title)
                            }
                    )
                } else if (videoId.length > 0) {
                    SPIInstance.monitorService.onEvent(
                        "video_share",
                        MonitorParams
                            .create()
                            .apply {
                                put("class_id", model?.router?.classId)
                                put("news_id", model?.router?.newsId)
                                put("video_id", videoId)
                            }
                    )
                }
            }
        )

    }
}
