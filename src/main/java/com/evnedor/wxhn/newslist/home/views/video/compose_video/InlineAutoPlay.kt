package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.mobile.common.utils.Tools
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** Whether videos play on their own in the lists (the user's auto-play setting). */
fun isAutoPlayEnabled(): Boolean = !Tools.isAutoPlayDisabled()

/** The key the shared list player knows the video by: its playback URL, or its news id without one. */
fun VideoViewModel.getVideoUniqueKey(): String = resolvePlaybackUrl().ifBlank { news_id }
