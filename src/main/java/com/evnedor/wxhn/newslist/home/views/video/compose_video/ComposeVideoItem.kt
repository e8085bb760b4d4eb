package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.ComposeBaseApplication
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Chooses the video item layout: channel "122" shows the Ben style for plain items
 * and for single-column topic sub items, everything else uses the list style.
 */
@Composable
fun ComposeVideoItem(item: VideoViewModel) {
    // Topic sub items never take this branch, whatever their benType; the next branch picks them
    // by column layout alone.
    if (ComposeBaseApplication.instance!!.channelId.equals("122") && item.benType != 1 && !item.isZhuanTiReWenSub) {
        BenVideoComposable(item)
    } else if (ComposeBaseApplication.instance!!.channelId.equals("122") && item.isZhuanTiReWenSub && !item.isTwoComposableInOneColumn) {
        BenVideoComposable(item)
    } else {
        ListVideoComposable(item)
    }
}
